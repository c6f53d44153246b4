/*
 * Drives an outer RecyclerView with a fixed three rows, each a child RecyclerView inflated from
 * inner_recyclerview and wrapped in a RecyclerViewHolder. Only positions other than 0 and 1 get
 * content, which with three rows means row 2. That row gets a grid layout manager, built once per
 * holder from the first MovieCategory's grid settings, and a ViralAdapterBottom over that
 * category's viral array. Rows 0 and 1 are bound with nothing set on them.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.news.fatafat.R;
import com.news.fatafat.model.MovieCategory;

import java.util.ArrayList;

public class RecyclerParentAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private static final int VIEW_NORMAL = 1;
    private Activity activity;
    private int datasetSize;
    private Context context;
    private ArrayList<MovieCategory> movieItems;

    public RecyclerParentAdapter(Context context, Activity activity, ArrayList<MovieCategory> movieItems) {
        this.context = context;
        this.activity = activity;
        // The row count is fixed at 3 whatever the size of movieItems.
        datasetSize = 3;
        this.movieItems = movieItems;
    }

    public int getItemCount() {
        return this.datasetSize;
    }

    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView childRecyclerView = (RecyclerView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inner_recyclerview, viewGroup, false);
        // Each new holder gets its own three-entry string list, built the same way for every view
        // type.
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data.add("Player " + i);
        }
        return new RecyclerViewHolder(childRecyclerView, data);
    }

    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, int position) {
        if (position == 0) {
            this.movieItems.size();
        } else if (position != 1 && this.movieItems.size() != 0) {
            Log.e("sf", "onBindViewHolder at position : " + position);
            // The layout manager is created only on a holder's first bind and then kept in the
            // holder, so rebinding reuses it.
            if (recyclerViewHolder.layoutManager == null) {
                GridLayoutManager gridLayoutManager;
                try {
                    // The span count comes from getViralGrid; any exception thrown while reading
                    // it falls back to 3 columns.
                    gridLayoutManager = new GridLayoutManager(this.context, this.movieItems.get(0).getViralGrid());
                } catch (Exception e) {
                    gridLayoutManager = new GridLayoutManager(this.context, 3);
                }
                // The first cell spans getViralFirst columns, or 2 if that throws, and every other
                // cell spans 1. With 3 columns and a first span of 2, the first grid row holds
                // item 0 plus one more item.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public int getSpanSize(int position) {
                        if (position != 0) {
                            return 1;
                        }
                        try {
                            return movieItems.get(0).getViralFirst();
                        } catch (Exception e) {
                            return 2;
                        }
                    }
                });
                recyclerViewHolder.layoutManager = gridLayoutManager;
                recyclerViewHolder.layoutManager.onSaveInstanceState();
            }
            recyclerViewHolder.childRecyclerView.setLayoutManager(recyclerViewHolder.layoutManager);
            recyclerViewHolder.childRecyclerView.setNestedScrollingEnabled(true);
            // A new child adapter is created on every bind, replacing the one from the last bind.
            recyclerViewHolder.adapter = new ViralAdapterBottom(this.context, this.activity, this.movieItems.get(0).getViralArray());
            recyclerViewHolder.childRecyclerView.setAdapter(recyclerViewHolder.adapter);
            recyclerViewHolder.adapter.notifyDataSetChanged();
            // Nested scrolling is turned back off after the adapter is attached, so the child
            // finally does not take part in nested scrolling.
            recyclerViewHolder.childRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Positions 0, 1 and 2 map to the same numbers and any other position maps to 1;
     * onCreateViewHolder builds the same view for every type.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        if (position == 2) {
            return 2;
        }
        return 1;
    }
}
