/*
 * Supplies rows for an AdapterView from a list of Movie items. It inflates list_row_actual only
 * when no recycled view is handed in, then fills the title, rating, year, detail text, source name
 * and time for the position. Two images per row load through Glide when an Activity is present.
 * The inflater is fetched on the first getView call and kept for later calls.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.R;
import com.news.fatafat.app.AppController;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.Movie;

import java.util.List;

public class NewsFeedListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Movie> movieItems;
    private Context context;
    /**
     * Taken from the AppController singleton when the adapter is created, and fetched again in
     * getView if still null; the rows themselves load their images with Glide.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    public NewsFeedListAdapter(Activity activity, List<Movie> movieItems) {
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    @Override
    public Object getItem(int location) {
        // The location indexes the list directly, so an out-of-range value throws
        // IndexOutOfBoundsException.
        return movieItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as it is, so every field below must be set on each call, or the
        // previous row's values would show.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_row_actual, null);

         if (imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();

        // Views are looked up on every call because no holder caches them.
        ImageView thumbNail = convertView
                .findViewById(R.id.thumbnail);
        ImageView newsNail = convertView.findViewById(R.id.newsThumbnail);
        TextView title = convertView.findViewById(R.id.title);
        TextView rating = convertView.findViewById(R.id.rating);
        TextView newsName = convertView.findViewById(R.id.newsName);
        TextView newsTime = convertView.findViewById(R.id.newsTime);
        TextView releaseYear = convertView.findViewById(R.id.releaseYear);
        TextView detailNews = convertView.findViewById(R.id.detailNews);
        // getting movie data for the row
        Movie m = movieItems.get(position);


        // Uses the same Glide settings for both images; without an Activity, a recycled row keeps
        // its old images.
        if (this.activity != null) {
            GlideApp.with(this.activity).load(Uri.parse(m.getThumbnailUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(thumbNail);
            GlideApp.with(activity).load(Uri.parse(m.getnewsUrl()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(newsNail);
        }


        // detail news
        detailNews.setText(String.valueOf(m.getDetailNews()));

        // release year
        releaseYear.setText(String.valueOf(m.getYear()));

        // title
        title.setText(m.getTitle());

        // rating
        rating.setText("Rating: " + String.valueOf(m.getRating()));

        // news Name
        newsName.setText(String.valueOf(m.getnewsName()));

        // news Time
        newsTime.setText(String.valueOf(m.getnewsTime()));


        return convertView;
    }

}
