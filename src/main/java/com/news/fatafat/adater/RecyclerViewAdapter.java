/*
 * Feeds a RecyclerView of shorts: the number of rows comes from a list of name strings changed
 * through add and remove, while each row's image, title and time are read from the ShortsModel
 * list given to storeArray, at the same position. Row 0 uses its own layout and every later row
 * uses the common one. Tapping a row's shorts_click frame opens ShortsActivity with that item's
 * video id. Tapping anywhere else on the row goes to the registered OnItemClickListener.
 * storeArray has to be called before rows bind, with at least as many models as there are names,
 * because binding indexes global_home_first by row position.
 */
package com.news.fatafat.adater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.news.fatafat.R;
import com.news.fatafat.ShortsActivity;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.ShortsModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemHolder> {
    /**
     * Only the size of this list is read. It sets getItemCount, and the row content comes from
     * global_home_first.
     */
    private List<String> itemsName;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference from storeArray. Both binding and the tap handler index it by adapter
     * position.
     */
    public ArrayList<ShortsModel> global_home_first;
    private Context context;
    /**
     * May be null. ItemHolder.onClick checks for that before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        itemsName = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;


        // viewType comes from getItemViewType. For example, position 0 gives 0 and the
        // layout_horizontal_item0 layout, while position 3 gives 1 and falls to the default
        // layout.
        switch(viewType){

            case 0:
                view = layoutInflater.inflate(R.layout.layout_horizontal_item0,parent,false);
                return new ItemHolder(view,this);

            default:
                view = layoutInflater.inflate(R.layout.layout_horizontal_item,parent,false);
                return new ItemHolder(view,this);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        holder.getItemViewType();
        // The holder is passed to itself, so the views setItemName reaches through holder and
        // through its own fields are the same views.
        holder.setItemName(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemsName.size();
    }

    @Override
    public int getItemViewType(int position) {

        if(position == 0){

            return 0;
        }else {

            return 1;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textItemName,time,amount;
        ImageView shorts_image;
        FrameLayout shorts_click;
        private RecyclerViewAdapter parent;

        public ItemHolder(@NonNull View itemView, RecyclerViewAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.parent = parent;
            textItemName = itemView.findViewById(R.id.item_name);
            time = itemView.findViewById(R.id.time);
            shorts_image = itemView.findViewById(R.id.shorts_image);
            shorts_click = itemView.findViewById(R.id.shorts_click);
        }

        /**
         * Each bind sets a new click listener on shorts_click, which replaces the one left by an
         * earlier bind of this recycled holder.
         */
        public void setItemName(@NonNull ItemHolder holder, int position){

            RequestOptions requestOptions = new RequestOptions();
            // The transforms run in order, so the image is first cropped to fill the view and the
            // cropped result then gets 16-pixel rounded corners.
            requestOptions = requestOptions.transforms(new CenterCrop(),new RoundedCorners(16));
            GlideApp.with(context)
                    .load(global_home_first.get(position).getVideo_image())
                    .apply(requestOptions)
                    .into(holder.shorts_image);

            textItemName.setText(global_home_first.get(position).getVideo_title());
            time.setText(global_home_first.get(position).getTime_created());

            // The row's position is read at the tap, so a row shifted by add or remove without a
            // new bind opens its own item.
            shorts_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is NO_POSITION when the item has been removed or the
                    // holder is no longer bound. Returning here keeps -1 from being used as a list
                    // index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    Intent intent = new Intent(context, ShortsActivity.class);
                    Bundle args = new Bundle();
                    args.putString("key", global_home_first.get(getAdapterPosition()).getVideo_id().toString());
                    intent.putExtras(args);
                    context.startActivity(intent);
                }
            });


        }

        public CharSequence getItemName(){
            return textItemName.getText();
        }

        @Override
        public void onClick(View view) {
            // The listener is looked up at click time, so one set after holders were created still
            // receives clicks.
            final OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this, getPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener =listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder holder, int pos);
    }

    public RecyclerViewAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The position must lie between 0 and the current size, or ArrayList throws.
     * notifyItemInserted moves the later rows down by one. global_home_first is left as it is.
     */
    public void add(int position, String name){
        itemsName.add(position, name);
        notifyItemInserted(position);
    }

    /**
     * The list is kept as given and nothing is notified, so rows already bound show their old
     * content until they are bound again.
     */
    public void storeArray(ArrayList<ShortsModel> temp){
    this.global_home_first = temp;
    }

    public void remove(int position){
        // A position at or past the end is ignored. A negative one reaches ArrayList.remove, which
        // throws IndexOutOfBoundsException.
        if(position >= itemsName.size()){
            return;
        }else{
            itemsName.remove(position);
            notifyItemRemoved(position);
        }
    }
}
