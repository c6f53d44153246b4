/*
 * Holds a child RecyclerView as its item view, along with the adapter and layout manager the
 * parent adapter stores on it, so both stay with the holder across rebinds.
 */
package com.news.fatafat.adater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    RecyclerView.Adapter adapter;
    RecyclerView childRecyclerView;
    final ArrayList<String> data;
    RecyclerView.LayoutManager layoutManager;

    public RecyclerViewHolder(View view, ArrayList<String> data) {
        super(view);
        // The cast requires the item view itself to be a RecyclerView.
        this.childRecyclerView = (RecyclerView) view;
        this.data = data;
    }
}
