/*
 * Binds a mixed home feed of MovieHome items and native ad views into a RecyclerView.
 * getItemViewType turns each item's coding into a view type, onCreateViewHolder inflates that
 * type's layout into the one shared MyViewHolder, and onBindViewHolder hands the holder to a
 * configure method that fills text, loads images with Glide and wires taps. Taps end in OpenLogic,
 * which picks a Fragment_home navigation call from getOpen; in fragmentJump, which opens an
 * activity or an in-app web view based on the rating; or in fragment share, state-picker and rate
 * callbacks. Ad rows take a MaxNativeAdView from a second list indexed by the same position and
 * move it into the row's frame, and currentAdVisible records the last such move.
 */
package com.news.fatafat.adater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.Fragment_home;
import com.news.fatafat.Main2Activity;
import com.news.fatafat.MainActivity;
import com.news.fatafat.R;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.MovieHome;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds the caller's two lists by reference rather than copying them. getItemCount follows
 * movieItems alone, so after editing that list the caller must notify the adapter, and
 * movieListMopub must have an entry, even a null one, at every position whose coding makes it an
 * ad row.
 */
public class CustomListAdapter_home extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to start Main2Activity in fragmentJump. Image loads and the web view go through
     * activity instead.
     */
    private Context context;
    /**
     * Same object as activity. fragmentJump casts it to MainActivity to call showAds, and a failed
     * cast is swallowed there.
     */
    private Activity ac;
    /**
     * Feed rows. Each item's getCoding selects its view type, and its index is also the index read
     * from movieListMopub for ad rows.
     */
    private List<MovieHome> movieItems;
    /**
     * Parallel to movieItems. An ad row reads the entry at its own position, and a null entry
     * means that row has no ad to show.
     */
    private List<MaxNativeAdView> movieListMopub;
    /**
     * Checked before every Glide request. When it is null, rows still get their text and listeners
     * but load no pictures.
     */
    private Activity activity;
    /**
     * Receives every navigation, share, state-picker and rate callback. The tap listeners call it
     * directly when they fire.
     */
    private Fragment_home fragment;

    /**
     * Position of the ad row whose native view was attached last. The value -1 means none, and
     * resetCurrentAdVisible() restores it.
     */
    private int currentAdVisible = -1;
    private final WeakHashMap<Integer, View> mNativeViewMap = new WeakHashMap<>();


    /**
     * mac is stored twice, as ac and as activity. The lists are kept as given, so changes the
     * caller makes to them later are seen here once the adapter is notified.
     */
    public CustomListAdapter_home(Context context,Activity mac,List<MovieHome> movieItems,Fragment_home fragment_home,List<MaxNativeAdView> movieListMopub) {
        this.ac = mac;
        this.context = context;
        this.activity = mac;
        this.movieItems = movieItems;
        this.fragment = fragment_home;
        this.movieListMopub = movieListMopub;
    }

    /**
     * One holder type serves every layout. Every lookup below runs for every holder, and
     * findViewById returns null for an id the inflated layout lacks, so each configure method may
     * touch only the views its own layout contains.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbNail,newsNail,shareIcon,shareHomefb,shareHomeWa,shareHome,gifView,rashifalImage,rashifalFullImage,
                imageView7,imageView8,shareQuotesText,stateChangeIcon,breaking_image;
        public TextView title,rating,genre,detailNews,newsName,newsTime,jokesTitle,share_quotes,quotesTitle;

        public LinearLayout shareQuotesWrapper,layout_to_hide;
        public Button cta;
        public CardView cc;
        public FrameLayout ad_holder,quotesbgc;



        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            jokesTitle = view.findViewById(R.id.jokesTitle);
            share_quotes = view.findViewById(R.id.shareQuotes);
            quotesTitle = view.findViewById(R.id.quotesTitle);
            gifView = view.findViewById(R.id.gifView);
            breaking_image = view.findViewById(R.id.breaking_image);
            layout_to_hide = view.findViewById(R.id.layout_to_hide);
            // ad_holder is the frame that receives the native ad view. layout_to_hide is the
            // wrapper the type 57 ad row hides when it has no ad.
            ad_holder = view.findViewById(R.id.ad_holder);
            // Looked up from the jokesbackground id. The newer quotes row paints this frame with
            // the item's background color.
            quotesbgc = view.findViewById(R.id.jokesbackground);
            shareQuotesWrapper = view.findViewById(R.id.shareQuotesWrapper);
            rating = view.findViewById(R.id.rating);
            genre = view.findViewById(R.id.genre);
            detailNews = view.findViewById(R.id.detailNews);
            newsName = view.findViewById(R.id.newsName);
            newsTime = view.findViewById(R.id.newsTime);
            thumbNail = view.findViewById(R.id.thumbnail);
            shareQuotesText = view.findViewById(R.id.shareQuotesText);
            imageView8 = view.findViewById(R.id.imageView8);
            imageView7 = view.findViewById(R.id.imageView7);
            // newsNail receives the publisher or quote logo, while thumbNail receives the main
            // article or greeting picture.
            newsNail = view.findViewById(R.id.newsThumbnail);
            shareHomefb= view.findViewById(R.id.shareHomefb);
            shareHomeWa= view.findViewById(R.id.shareHomeWa);
            shareHome = view.findViewById(R.id.shareHome);
            shareIcon = view.findViewById(R.id.shareIcon);
            rashifalFullImage = view.findViewById(R.id.rashifalFullImage);
            rashifalImage = view.findViewById(R.id.rashifalImage);
            // Taken from the editState id. In the state header row it opens the state picker.
            stateChangeIcon = view.findViewById(R.id.editState);
            // cta is the call-to-action button and cc the clickable card. Most promo rows attach
            // their main tap to cc, while news cards use the whole itemView instead.
            cta =  view.findViewById(R.id.call_to_action);
            cc = view.findViewById(R.id.card_action);

        }
    }

    /**
     * Passes the item's coding through as the view type when it is one of the listed codes, and
     * maps any other coding to 5. Example: coding 57 returns 57, which inflates list_home_adholder
     * and binds in configureViewHolderAdsHolder. Coding 12 returns 5, which inflates
     * list_home_no_element and has no bind case. Adding a row type needs a branch here, a layout
     * case in onCreateViewHolder and a bind case in onBindViewHolder. Each branch fetches the item
     * again, so the position must be valid for movieItems.
     */
    @Override
    public int getItemViewType(int position) {
        // 99 and 98 are logged under the tag fe before returning. They inflate the loader and
        // offline layouts.
        if (movieItems.get(position).getCoding()==99){
            Log.d("fe","getItemViewType: ");
            return 99;
        }
        else if (movieItems.get(position).getCoding()==98){
            Log.d("fe","getItemViewType: ");
            return 98;
        }
        else if (movieItems.get(position).getCoding()==20) {
            return 20;
        } else if (movieItems.get(position).getCoding()==21) {
            return 21;
        } else if (movieItems.get(position).getCoding()==22) {
            return 22;
        }else if (movieItems.get(position).getCoding()==31) {
            return 31;
        }else if (movieItems.get(position).getCoding()==43) {
            return 43;
        } else if (movieItems.get(position).getCoding()==23) {
            return 23;
        } else if (movieItems.get(position).getCoding()==24) {
            return 24;
        } else if (movieItems.get(position).getCoding()==25) {
            return 25;
        } else if (movieItems.get(position).getCoding()==26) {
            return 26;
        } else if (movieItems.get(position).getCoding()==27) {
            return 27;
        }else if (movieItems.get(position).getCoding()==39) {
            return 39;
        } else if (movieItems.get(position).getCoding()==28) {
            return 28;
        }else if (movieItems.get(position).getCoding()==40) {
            return 40;
        } else if (movieItems.get(position).getCoding()==29) {
            return 29;
        } else if (movieItems.get(position).getCoding()==30) {
            return 30;
        }else if (movieItems.get(position).getCoding()==32) {
            return 32;
        } else if (movieItems.get(position).getCoding()==33) {
            return 33;
        } else if (movieItems.get(position).getCoding()==34) {
            return 34;
        }  else  if (movieItems.get(position).getCoding()==36) {
            return 36;
        } else if (movieItems.get(position).getCoding()==37) {
            return 37;
        }
        else if (movieItems.get(position).getCoding()==41) {
            return 41;
        }
        else if (movieItems.get(position).getCoding()==38) {
            return 38;
        }
        else if (movieItems.get(position).getCoding()==42) {
            return 42;
        } else if (movieItems.get(position).getCoding()==44) {
            return 44;
        } else if (movieItems.get(position).getCoding()==45) {
            return 45;
        } else if (movieItems.get(position).getCoding()==46) {
            return 46;
        } else if (movieItems.get(position).getCoding()==47) {
            return 47;
        } else if (movieItems.get(position).getCoding()==48) {
            return 48;
        }  else if (movieItems.get(position).getCoding()==49) {
            return 49;
        } else if (movieItems.get(position).getCoding()==50) {
            return 50;
        } else if (movieItems.get(position).getCoding()==51) {
            return 51;
        } else if (movieItems.get(position).getCoding()==52) {
            return 52;
        } else if (movieItems.get(position).getCoding()==53) {
            return 53;
        }else if (movieItems.get(position).getCoding()==57) {
            return 57;
        }else if (movieItems.get(position).getCoding()==59) {
            return 59;
        } else {
            return 5;
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the view itself. Several
     * types share a layout: 1 and 22 use list_home_morning, 0 and 28 list_home_brief_card, 3 and
     * 36 list_home_fullwidth_news, 6 and 25 list_home_image_full_height, 7 and 32
     * list_home_brief_footer, and 5 and 47 list_home_no_element. Their bind methods can still
     * differ. Any type without a case gets list_row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        switch (viewType) {
            case 1:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_morning, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 20:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_share_app, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 21:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rate_app, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 99:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_loader, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 98:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_offline, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 22:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_morning, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 0:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 3:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 6:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 7:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_footer, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 23:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_quotes, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 24:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rashifal_action, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 25:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 26:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_add_state, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 27:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_big, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 39:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_big_without, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 28:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 40:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_without, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 29:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_footer, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 30:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_header, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 31:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_header, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 32:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_footer, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 33:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_change_state_brief, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 34:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_change_state, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 36:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 37:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_last, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 41:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_without_last, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 38:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_last, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 42:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_without_last, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 43:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_header_noborder, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 44:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_without, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 45:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rashifal, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 46:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_state_header, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 47:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_element, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 48:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_more, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 49:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_quotes_new, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 50:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height_new, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 51:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_breaking, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 52:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_streaming, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 53:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_full_coverage, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 57:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_adholder, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 59:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_adholder_top, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            case 5:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_element, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);
            default:
                itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                return new CustomListAdapter_home.MyViewHolder(itemView);

        }

    }

    /**
     * Switches on holder.getItemViewType(), the type the holder was created for. The cast to
     * MyViewHolder holds in every case because onCreateViewHolder builds nothing else. Holders are
     * recycled, so each configure method sets its listeners again, and each setOnClickListener
     * replaces the listener left from the row this holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                configureViewGoodMorning((MyViewHolder) holder, position);
                break;
            case 20:
                configureViewHolderShare((MyViewHolder) holder, position);
                break;
            case 21:
                configureViewHolderRate((MyViewHolder) holder, position);
                break;
            case 99:
                configureViewHolderLoader((MyViewHolder) holder, position);
                break;
            case 98:
                configureViewHolderOffline((MyViewHolder) holder, position);
                break;
            case 22:
                configureViewHolderMorning((MyViewHolder) holder, position);
                break;
            case 23:
                configureViewHolderQuotes((MyViewHolder) holder, position);
                break;
            case 24:
                configureViewHolderRashifalAction((MyViewHolder) holder, position);
                break;
            case 25:
                configureViewHolderRashifalFull((MyViewHolder) holder, position);
                break;
            case 26:
                configureViewHolderGetState((MyViewHolder) holder, position);
                break;
            case 27:
                configureViewHolderActualCard((MyViewHolder) holder, position);
                break;
            case 39:
                configureViewHolderActualCardWithout((MyViewHolder) holder, position);
                break;
            case 28:
                configureViewHolderBriefNews((MyViewHolder) holder, position);
                break;
            case 40:
                configureViewHolderBriefNewsWithout((MyViewHolder) holder, position);
                break;
            case 29:
                configureViewHolderFullWidthFooter((MyViewHolder) holder, position);
                break;
            case 30:
                configureViewHolderFullWidthHeader((MyViewHolder) holder, position);
                break;
            case 31:
                configureViewHolderBriefHeader((MyViewHolder) holder, position);
                break;
            case 32:
                configureViewHolderBriefFooter((MyViewHolder) holder, position);
                break;
            case 33:
                configureViewHolderChangeState((MyViewHolder) holder, position);
                break;
            case 34:
                configureViewHolderChangeStateFullWidth((MyViewHolder) holder, position);
                break;
            case 36:
                configureViewHolderFullWidthNews((MyViewHolder) holder, position);
                break;
            case 37:
                configureViewHolderBriefNewsLast((MyViewHolder) holder, position);
                break;
            case 41:
                configureViewHolderBriefNewsWithoutLast((MyViewHolder) holder, position);
                break;
            case 38:
                configureViewHolderFullWidthNewsLast((MyViewHolder) holder, position);
                break;
            case 42:
                configureViewHolderFullWidthNewsWithoutLast((MyViewHolder) holder, position);
                break;
            case 43:
                configureViewHolderBriefHeaderNoBorder((MyViewHolder) holder, position);
                break;
            case 44:
                configureViewHolderFullWidthNewsWithout((MyViewHolder) holder, position);
                break;
            case 45:
                configureViewHolderRashifalShare((MyViewHolder) holder, position);
                break;
            case 46:
                configureViewHolderStateHeader((MyViewHolder) holder, position);
                break;
            // Types 47 and 48, like type 5 and the default, show static layouts and have nothing
            // to bind.
            case 47:

                break;
            case 48:

                break;
            case 49:
                configureViewHolderQuotesNew((MyViewHolder) holder, position);
                break;
            case 50:
                configureViewHolderRashifalFullNew((MyViewHolder) holder, position);
                break;
            case 51:
                configureViewHolderBreaking((MyViewHolder) holder, position);
                break;
            case 52:
                configureViewHolderStreaming((MyViewHolder) holder, position);
                break;
            case 53:
                configureViewHolderFullCoverage((MyViewHolder) holder, position);
                break;
            case 57:
                configureViewHolderAdsHolder((MyViewHolder) holder, position);
                break;
            case 59:
                configureViewHolderAdsHolderTopNews((MyViewHolder) holder, position);
                break;
        }
    }

    private void configureViewHolder6(MyViewHolder holder, int position) {
        MovieHome movieHome = movieItems.get(position);

    }


    /**
     * Type 23 quote card. It loads the logo, shows the styled joke text, sends card taps to
     * OpenLogic and wires three share targets. The share ids here are fixed strings, whereas
     * configureViewHolderQuotesNew takes them from the item.
     */
    private void configureViewHolderQuotes(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (activity != null) {
            // Loads the logo at its original pixel size. dontAnimate drops the cross-fade,
            // dontTransform skips scale-type transformations, ARGB_8888 gives full-color decoding,
            // and RESOURCE caches the decoded result on disk. GlideApp.with(activity) ties the
            // request to the activity's lifecycle, and loading into a recycled view cancels that
            // view's earlier request.
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }
        // fromHtml followed by toString strips the markup and keeps plain text for sharing, while
        // the line below displays the styled spans.
        String shareText = Html.fromHtml(movie.getJoke_text()).toString();

        holder.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        // The listener captures this item rather than the position. A tap therefore acts on the
        // item this holder was last bound to, whatever happened to the list since.
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        // share_quotes and shareQuotesWrapper both call shareHtmlWA, while shareQuotesText calls
        // shareHtml. The ids 22, 23 and 24 tell the three taps apart.
        holder.share_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtmlWA(shareText,"22");
            }
        });
        holder.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtml(shareText,"23");
            }
        });
        holder.shareQuotesWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtmlWA(shareText,"24");
            }
        });
    }

    /**
     * Type 49 quote card. It works like configureViewHolderQuotes but adds a header, a count on
     * the share text, colors taken from the item, and the item's social id for every share call.
     */
    private void configureViewHolderQuotesNew(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        String shareText = Html.fromHtml(movie.getJoke_text()).toString();
        holder.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        holder.share_quotes.setText(movie.getWhatsAppCount());
        holder.quotesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, so #FF0000 gives opaque
        // red. An unparsable or null string throws, the catch swallows it, and the layout's colors
        // stay. Both calls share one try, so a bad text color also skips the background color.
        try {
            holder.jokesTitle.setTextColor(Color.parseColor(movie.getquotecolor()));
            holder.quotesbgc.setBackgroundColor(Color.parseColor(movie.getquotebgc()));
        }catch (Exception e){

        }

        // Read once at bind time and captured by all three share listeners.
        String shareId = movie.getSocialId();
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.share_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtmlWA(shareText,shareId);
            }
        });
        holder.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtml(shareText,shareId);
            }
        });
        holder.shareQuotesWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareHtmlWA(shareText,shareId);
            }
        });
    }

    /**
     * Type 51 breaking row. The header goes into jokesTitle and the joke text into quotesTitle,
     * the reverse of the full-coverage row. The bundled live drawable goes into gifView, and every
     * tappable part runs OpenLogic for the item.
     */
    private void configureViewHolderBreaking(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.jokesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        holder.quotesTitle.setText(Html.fromHtml(movie.getJoke_text()));


        if (activity != null) {
            // Loads a local drawable, so no URL parsing is involved. Unlike the URL loads, this
            // request omits dontAnimate, an option that in Glide also stops GIF playback.
            GlideApp.with(activity).load(R.drawable.live)
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.gifView);
        }

        // Card, share text and both titles all lead to the same OpenLogic call, so the whole row
        // behaves as one link.
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.jokesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.quotesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 1 row. The header and the image are each set only when non-null, which keeps a null out
     * of Html.fromHtml and Uri.parse. A card tap runs OpenLogic.
     */
    private void configureViewGoodMorning(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (movie.getHeader_text()!=null)
            holder.jokesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        if (activity != null && movie.getImage()!=null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
        }
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 52 streaming row. It binds like the breaking row and adds a preview picture from
     * getImage_url in breaking_image.
     */
    private void configureViewHolderStreaming(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.jokesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        holder.quotesTitle.setText(Html.fromHtml(movie.getJoke_text()));


        if (activity != null) {
            GlideApp.with(activity).load(R.drawable.live)
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.gifView);
            // A second, independent request. When activity is null, both requests are skipped
            // together.
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.breaking_image);
        }


        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.jokesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.quotesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 53 full-coverage row. The header goes into quotesTitle, the joke text into jokesTitle
     * and the footer into title, plus the image_url picture. Only the card takes taps.
     */
    private void configureViewHolderFullCoverage(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.quotesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        holder.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        holder.title.setText(Html.fromHtml(movie.getFooter_text()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.breaking_image);
        }


        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });

    }

    /**
     * Dispatches a promo or section tap by getOpen. 1 opens a section by entity id and title, 3
     * opens content by content id and news link, 2 opens an in-app web page, 7 opens the web view
     * app call, 4 an external browser, 5 TV news by entity id, and 6 a social category. Any other
     * value, such as 0, does nothing. Cases 1, 3 and 2 skip the call when their id or URL is null,
     * while 4 to 7 pass their values as they are.
     */
    public void OpenLogic(MovieHome movie){
        if(movie.getOpen()==1){
            // Example: open 1 with a null entity id leaves the tap without effect, and the title
            // is not checked.
            if (movie.getEntity_id()!=null)
                fragment.openSectionActivity(movie.getEntity_id(),movie.getTitle());
        }else if(movie.getOpen()==3  ){
            // Needs only the content id to be non-null. The news link is passed even when it is
            // null.
            if (movie.getContent_id()!=null)
                fragment.openContentActivity(movie.getContent_id(),movie.getnewsLink());
        }else if(movie.getOpen()==7 ){
            fragment.openWebviewApp(movie.getWebviewOpen());
        } else if(movie.getOpen()==2 ){
            if (movie.getWebviewOpen()!=null)
                fragment.openWebActivity(movie.getWebviewOpen());
        }else if(movie.getOpen()==4 ){
            fragment.openExternalBrowser(movie.getWebviewOpen());
        }else if(movie.getOpen()==5 ){
            fragment.openTVNews(movie.getEntity_id());
        }else if(movie.getOpen()==6 ){
            fragment.openSocialCat(movie.getEntity_id(),movie.getTitle());
        }
    }

    /**
     * Type 24 row. The footer text goes into title and the image_url picture into rashifalImage,
     * and both the picture and the card run OpenLogic.
     */
    private void configureViewHolderRashifalAction(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getFooter_text()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.rashifalImage);
        }
        holder.rashifalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 45 row. It shows the image_url picture with three share buttons using the fixed ids 41,
     * 42 and 43, and a tap on the picture runs OpenLogic.
     */
    private void configureViewHolderRashifalShare(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.rashifalImage);
        }
        // The ImageView itself is captured, not a bitmap. The fragment therefore receives whatever
        // the view shows when the delayed runnable runs, 400 ms after the tap.
        ImageView imageToShare = holder.rashifalImage;
        holder.rashifalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.shareHomefb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new Handler() binds to the looper of the calling thread, here the main thread
                // that delivers clicks, so the share call also runs on it. Each tap posts its own
                // runnable, so two quick taps queue two share calls.
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagefb(imageToShare,"41");

                    }
                }, 400);
            }
        });
        // The shareHomeWa button goes to shareRashifalImagewa, shareHomefb to the fb variant and
        // shareHome to the plain one, all with the same 400 ms delay.
        holder.shareHomeWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagewa(imageToShare,"42");

                    }
                }, 400);
            }
        });
        holder.shareHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImage(imageToShare,"43");

                    }
                }, 400);
            }
        });
    }


    /**
     * Type 25 row. It matches configureViewHolderRashifalShare except that the picture goes into
     * rashifalFullImage and the share ids are 31, 32 and 33.
     */
    private void configureViewHolderRashifalFull(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.rashifalFullImage);
        }
        ImageView imageToShare = holder.rashifalFullImage;
        holder.rashifalFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.shareHomefb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagefb(imageToShare,"31");

                    }
                }, 400);
            }
        });
        holder.shareHomeWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagewa(imageToShare,"32");

                    }
                }, 400);
            }
        });
        holder.shareHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImage(imageToShare,"33");

                    }
                }, 400);
            }
        });

    }

    /**
     * Type 50 row. It works like configureViewHolderRashifalFull, but all three share buttons pass
     * the item's social id.
     */
    private void configureViewHolderRashifalFullNew(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.rashifalFullImage);
        }
        ImageView imageToShare = holder.rashifalFullImage;
        // Captured by the three delayed runnables, so they share the id read at bind time.
        String socialID = movie.getSocialId();
        holder.rashifalFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        holder.shareHomefb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagefb(imageToShare,socialID);

                    }
                }, 400);
            }
        });
        holder.shareHomeWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImagewa(imageToShare,socialID);

                    }
                }, 400);
            }
        });
        holder.shareHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareRashifalImage(imageToShare,socialID);

                    }
                }, 400);
            }
        });

    }

    /**
     * Type 31 header. It shows only the styled header text and sets no tap handler.
     */
    private void configureViewHolderBriefHeader(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getHeader_text()));
    }

    /**
     * Type 43. Same binding as the brief header, on the borderless layout.
     */
    private void configureViewHolderBriefHeaderNoBorder(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getHeader_text()));
    }

    private void configureViewHolder7(MyViewHolder holder, int position) {
        MovieHome movieHome = movieItems.get(position);

    }

    /**
     * Type 26 row. Both the button and the card open the state picker through fragment.showState.
     */
    private void configureViewHolderGetState(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showState();
            }
        });

        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showState();
            }
        });

    }

    /**
     * Type 27 news card on list_home_big. Types 39, 28, 40, 36, 37, 41, 38, 42 and 44 use the same
     * body and differ only in layout. Each shows title, rating, picture, publisher logo, detail,
     * publisher and time, shares the link after a delay from shareIcon, and sends a whole-row tap
     * to fragmentJump rather than OpenLogic.
     */
    private void configureViewHolderActualCard(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        // The displayed rating also selects fragmentJump's target: 0 opens Main2Activity, 991
        // opens the web view with the extra argument, and anything else opens the plain web view.
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            // Two independent Glide requests: the article picture into thumbNail and the publisher
            // logo into newsNail.
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        // For an object value, String.valueOf turns null into the text null instead of throwing.
        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        // Posts shareNewsLink with the item's share link 400 ms after the tap, on the main looper.
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        // The row view takes the tap. A tap on shareIcon is handled by shareIcon's own listener
        // instead, because the clickable child consumes it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 39 on list_home_big_without. It binds exactly like the type 27 card.
     */
    private void configureViewHolderActualCardWithout(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        // The publisher name shown here is also used as the web view title in fragmentJump.
        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 28 on list_home_brief_card. It binds exactly like the type 27 card.
     */
    private void configureViewHolderBriefNews(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        // Routes through fragmentJump, so the rating rather than getOpen decides the target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 40 on list_home_brief_card_without. It binds exactly like the type 27 card.
     */
    private void configureViewHolderBriefNewsWithout(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 29 footer. The footer text goes into title, and a card tap runs OpenLogic, so the
     * item's getOpen value decides where the footer leads.
     */
    private void configureViewHolderFullWidthFooter(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getFooter_text()));
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 30 header. It shows the header text only, with no tap handler.
     */
    private void configureViewHolderFullWidthHeader(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getHeader_text()));
    }

    /**
     * Type 32. Same binding as the full-width footer, on list_home_brief_footer.
     */
    private void configureViewHolderBriefFooter(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getFooter_text()));
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 34. Only cta opens the state picker; unlike type 26, the card itself takes no tap.
     */
    private void configureViewHolderChangeStateFullWidth(MyViewHolder holder, int position) {
        holder.cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showState();
            }
        });
    }

    /**
     * Type 33. Same binding as type 34, on the brief layout.
     */
    private void configureViewHolderChangeState(MyViewHolder holder, int position) {
        holder.cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showState();
            }
        });
    }

    /**
     * Type 46. It shows the header text, and the editState icon opens the state picker.
     */
    private void configureViewHolderStateHeader(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getHeader_text()));
        holder.stateChangeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showState();
            }
        });
    }

    /**
     * Type 36 on list_home_fullwidth_news. It binds exactly like the type 27 card.
     */
    private void configureViewHolderFullWidthNews(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 37 on list_home_brief_card_last. It binds exactly like the type 27 card.
     */
    private void configureViewHolderBriefNewsLast(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 41 on list_home_brief_card_without_last. It binds exactly like the type 27 card.
     */
    private void configureViewHolderBriefNewsWithoutLast(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 38 on list_home_fullwidth_news_last. It binds exactly like the type 27 card.
     */
    private void configureViewHolderFullWidthNewsLast(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 42 on list_home_fullwidth_news_without_last. It binds exactly like the type 27 card.
     */
    private void configureViewHolderFullWidthNewsWithoutLast(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Type 44 on list_home_fullwidth_news_without. It binds exactly like the type 27 card.
     */
    private void configureViewHolderFullWidthNewsWithout(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        fragment.shareNewsLink(movie.getshareLink());

                    }
                }, 400);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Binds the news-card fields and the fragmentJump row tap, but sets no listener on shareIcon.
     */
    private void configureViewHolder1(MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        holder.title.setText(Html.fromHtml(movie.getTitle()));
        holder.rating.setText("Rating: " + String.valueOf(movie.getRating()));

        if (activity != null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.newsNail);
        }

        holder.detailNews.setText(String.valueOf(movie.getDetailNews()));
        holder.newsName.setText(String.valueOf(movie.getPublisher_name()));
        holder.newsTime.setText(String.valueOf(movie.getTime_created()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });

    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed before
     * it. RecyclerView relies on these ids only when setHasStableIds(true) is set.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts movieItems only. Ad rows read movieListMopub at the same index, so that list has to
     * reach the last ad position by itself.
     */
    @Override
    public int getItemCount() {
        return movieItems.size();
    }

    /**
     * Opens a news item according to its rating. 0 starts Main2Activity with the content id and
     * news link. 991 opens the news link in FinestWebView through the three-argument show, with
     * 991 as its last argument. Any other value, such as 4.5, uses the one-argument show. After
     * each branch it tries MainActivity.showAds.
     */
    public void fragmentJump(MovieHome movieModel){
        Log.d("TAG", "fragmentJump: qwed");
        // Exact equality test: 0.0 and -0.0 both match, while 0.5 falls through to the later
        // branches.
        if (movieModel.getRating()==0d){
            String content_id = movieModel.getContent_id();
            Intent i = new Intent(activity , Main2Activity.class);
            Bundle b = new Bundle();
            // Main2Activity must read these exact keys, key for the content id and publishersURL
            // for the link. A null value is stored as null.
            b.putString("key", content_id);
            b.putString("publishersURL",movieModel.getnewsLink());
            //Add data to bundle
            i.putExtras(b);
            // Started from the adapter's context, through the helper that ignores a null intent.
            safedk_Context_startActivity(context, i);
        }
        else  if (movieModel.getRating()==991d){
            String publishersURL =  movieModel.getnewsLink();
            String title = movieModel.getPublisher_name();
            // The web view runs with JavaScript on and app colors for the bars, title, icons and
            // progress. It uses a progress bar of height 12, no swipe-refresh, no divider, a fixed
            // toolbar and custom open and close animations. The publisher name is the default
            // title.
            new FinestWebView.Builder(activity).titleDefault(title)
                    .webViewJavaScriptEnabled(true)
                    .statusBarColorRes(R.color.colorPrimaryDark)
                    .toolbarColorRes(R.color.colorPrimary)
                    .titleColorRes(R.color.finestWhite)
                    .urlColorRes(R.color.white_smoke)
                    .iconDefaultColorRes(R.color.finestWhite)
                    .progressBarColorRes(R.color.colorAccent)
                    .progressBarHeight(12)
                    .showSwipeRefreshLayout(false)
                    .dividerHeight(0)
                    .gradientDivider(false)
                    .toolbarScrollFlags(0)
                    .setCustomAnimations(R.anim.activity_open_enter,
                            R.anim.activity_open_exit,
                            R.anim.activity_close_enter,
                            R.anim.activity_close_exit)
                    .show(publishersURL,null,"991");
        }else{
            // Same builder settings as the 991 branch; only the show call differs.
            String publishersURL =  movieModel.getnewsLink();
            String title = movieModel.getPublisher_name();
            new FinestWebView.Builder(activity).titleDefault(title)
                    .webViewJavaScriptEnabled(true)
                    .statusBarColorRes(R.color.colorPrimaryDark)
                    .toolbarColorRes(R.color.colorPrimary)
                    .titleColorRes(R.color.finestWhite)
                    .urlColorRes(R.color.white_smoke)
                    .iconDefaultColorRes(R.color.finestWhite)
                    .progressBarColorRes(R.color.colorAccent)
                    .progressBarHeight(12)
                    .showSwipeRefreshLayout(false)
                    .dividerHeight(0)
                    .gradientDivider(false)
                    .toolbarScrollFlags(0)
                    .setCustomAnimations(R.anim.activity_open_enter,
                            R.anim.activity_open_exit,
                            R.anim.activity_close_enter,
                            R.anim.activity_close_exit)
                    .show(publishersURL);
        }
        // If ac is not a MainActivity, the ClassCastException is swallowed, and so is any failure
        // inside showAds, so the open above is never undone.
        try {
            ((MainActivity)ac).showAds();
        }catch (Exception e){

        }
    }

    /**
     * Logs the call through the imported Logger, returns quietly on a null intent and otherwise
     * starts it. Android requires FLAG_ACTIVITY_NEW_TASK on the intent when context is not an
     * Activity, and this helper adds no flag.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Type 22. Same binding as configureViewGoodMorning, on the shared list_home_morning layout.
     */
    private void configureViewHolderMorning(CustomListAdapter_home.MyViewHolder holder, int position) {
        MovieHome movie = movieItems.get(position);

        if (movie.getHeader_text()!=null)
            holder.jokesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        if (activity != null && movie.getImage()!=null) {
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(holder.thumbNail);
        }
        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
    }

    /**
     * Type 20. Both the button and the card call fragment.shareTheApp.
     */
    private void configureViewHolderShare(CustomListAdapter_home.MyViewHolder holder, int position) {

        holder.cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareTheApp();
            }
        });

        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.shareTheApp();
            }
        });

    }

    /**
     * Type 99 shows the static loader layout; there is nothing to bind.
     */
    private void configureViewHolderLoader(CustomListAdapter_home.MyViewHolder holder, int position) {

    }

    /**
     * Type 98 shows the static offline layout; there is nothing to bind.
     */
    private void configureViewHolderOffline(CustomListAdapter_home.MyViewHolder holder, int position) {

    }

    /**
     * Type 21. Both the button and the card call fragment.rateTheApp.
     */
    private void configureViewHolderRate(CustomListAdapter_home.MyViewHolder holder, int position) {

        holder.cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.rateTheApp();
            }
        });

        holder.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.rateTheApp();
            }
        });

    }

    /**
     * Type 57 ad row. The MaxNativeAdView at this position in movieListMopub moves into this row's
     * ad_holder, and a null entry hides layout_to_hide and returns. get throws
     * IndexOutOfBoundsException when movieListMopub is shorter than the position.
     */
    private void configureViewHolderAdsHolder(CustomListAdapter_home.MyViewHolder holder, int position) {

        FrameLayout ad_holder = holder.ad_holder;
        MaxNativeAdView view = movieListMopub.get(position);

        // Recycled holders keep the visibility they had, so the path below must set VISIBLE again
        // after an earlier row hid the wrapper.
        if (view == null) {
            holder.layout_to_hide.setVisibility(View.GONE);
            return;
        }

        // Add the ad view to your view hierarchy
        holder.layout_to_hide.setVisibility(View.VISIBLE);
        // Skips the re-attach only when this position was the last one attached and the ad already
        // sits in this holder's frame. Example: position 4 is attached to holder A, A is recycled
        // to position 12, and position 4 is later bound to holder B. The parent is then A's frame,
        // so the ad moves to B and currentAdVisible becomes 4.
        if (currentAdVisible == position && view.getParent() == ad_holder) {

        }else {
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that already has one. The ad is therefore detached first from its old frame,
            // which may belong to another holder.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }

            // Clears any ad this recycled frame showed for another position before adding this
            // one.
            ad_holder.removeAllViews();
            ad_holder.addView(view);

            // Set after the add, so the check above can match on the next bind of the same
            // position.
            currentAdVisible = position;
        }

    }

    /**
     * Type 59 ad row on list_home_adholder_top. It performs the same move as type 57, but a null
     * entry returns without touching visibility, and this method does not change layout_to_hide.
     */
    private void configureViewHolderAdsHolderTopNews(CustomListAdapter_home.MyViewHolder holder, int position) {

        FrameLayout ad_holder = holder.ad_holder;
        // Indexed by adapter position, so the list needs an entry at this index just as for type
        // 57.
        MaxNativeAdView view = movieListMopub.get(position);
        if (view == null) {
            return;
        }

        // Add the ad view to your view hierarchy
        if (currentAdVisible == position && view.getParent() == ad_holder) {
        }else {

            // Detaches the ad from any other frame first, for the same single-parent rule as the
            // type 57 row.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }

            ad_holder.removeAllViews();
            ad_holder.addView(view);

            currentAdVisible = position;
        }

    }

    /**
     * After this call, the next bind of any ad row re-attaches its view even if it already sits in
     * the same frame.
     */
    public void resetCurrentAdVisible(){
        currentAdVisible = -1;
    }

    /**
     * Empties mNativeViewMap; currentAdVisible is left as it is.
     */
    public void clearNativeViewMap(){
        mNativeViewMap.clear();
    }

}
