/*
 * Turns a list of MovieHome items into the rows of a RecyclerView feed, choosing a separate row
 * layout for each item's coding value. getItemViewType maps the coding to a view type,
 * onCreateViewHolder inflates the layout for that type into a shared MyViewHolder, and
 * onBindViewHolder sends the holder to the configure method for that type. The configure methods
 * fill text and images, and attach click handlers that call back into the hosting SocialActivity
 * through the context field or open content via fragmentJump and OpenLogic. A new row type must be
 * added consistently in getItemViewType, onCreateViewHolder and onBindViewHolder.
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

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.news.fatafat.Main2Activity;
import com.news.fatafat.R;
import com.news.fatafat.SocialActivity;
import com.news.fatafat.app.GlideApp;
import com.news.fatafat.model.MovieHome;
import com.news.fatafat.util.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

/**
 * View type numbers are the item's coding values themselves, so the same number has to appear in
 * getItemViewType, in the inflating switch and in the binding switch. RecyclerView pools holders
 * by view type, so a holder created for one type is only ever rebound to items of that same type.
 */
public class CustomListAdapter_social extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

/**
 * Every click handler casts this to SocialActivity before calling it, so the adapter must be built
 * with a SocialActivity as its context, or the first click throws ClassCastException; fragmentJump
 * also starts Main2Activity through it.
 */
private Context context;
/**
 * activity is the Glide request owner and the source for the Intent and web view builder in
 * fragmentJump; each image load is skipped when it is null, leaving the layout's own drawable in
 * place.
 */
private Activity fragment, activity;
/**
 * The adapter keeps this list reference and indexes it directly by adapter position, so whoever
 * changes the list must notify the adapter before the next layout pass, or get(position) can go
 * past the end.
 */
private List<MovieHome> movieItems;

    /**
     * Returns the item's coding as the view type when it is one of the 33 recognised codes, and 5
     * otherwise. For example coding 23 gives type 23, which inflates list_home_quotes and binds
     * through configureViewHolderQuotes, while coding 35, which is not tested here, gives 5.
     * getCoding is read again for every comparison, so it must return the same value on each call.
     */
    @Override
        public int getItemViewType(int position) {
        // Codes 99 and 98 also write a debug log line each time their type is looked up, which
        // happens on every bind of such a row.
        if (movieItems.get(position).getCoding() == 99) {
        Log.d("fe", "getItemViewType: ");
        return 99;
        } else if (movieItems.get(position).getCoding() == 98) {
        Log.d("fe", "getItemViewType: ");
        return 98;
        } else if (movieItems.get(position).getCoding() == 20) {
        return 20;
        } else if (movieItems.get(position).getCoding() == 21) {
        return 21;
        } else if (movieItems.get(position).getCoding() == 22) {
        return 22;
        } else if (movieItems.get(position).getCoding() == 31) {
        return 31;
        } else if (movieItems.get(position).getCoding() == 43) {
        return 43;
        } else if (movieItems.get(position).getCoding() == 23) {
        return 23;
        } else if (movieItems.get(position).getCoding() == 24) {
        return 24;
        } else if (movieItems.get(position).getCoding() == 25) {
        return 25;
        } else if (movieItems.get(position).getCoding() == 26) {
        return 26;
        } else if (movieItems.get(position).getCoding() == 27) {
        return 27;
        } else if (movieItems.get(position).getCoding() == 39) {
        return 39;
        } else if (movieItems.get(position).getCoding() == 28) {
        return 28;
        } else if (movieItems.get(position).getCoding() == 40) {
        return 40;
        } else if (movieItems.get(position).getCoding() == 29) {
        return 29;
        } else if (movieItems.get(position).getCoding() == 30) {
        return 30;
        } else if (movieItems.get(position).getCoding() == 32) {
        return 32;
        } else if (movieItems.get(position).getCoding() == 33) {
        return 33;
        } else if (movieItems.get(position).getCoding() == 34) {
        return 34;
        } else if (movieItems.get(position).getCoding() == 36) {
        return 36;
        } else if (movieItems.get(position).getCoding() == 37) {
        return 37;
        } else if (movieItems.get(position).getCoding() == 41) {
        return 41;
        } else if (movieItems.get(position).getCoding() == 38) {
        return 38;
        } else if (movieItems.get(position).getCoding() == 42) {
        return 42;
        } else if (movieItems.get(position).getCoding() == 44) {
        return 44;
        } else if (movieItems.get(position).getCoding() == 45) {
        return 45;
        } else if (movieItems.get(position).getCoding() == 46) {
        return 46;
        } else if (movieItems.get(position).getCoding() == 47) {
        return 47;
        } else if (movieItems.get(position).getCoding() == 48) {
        return 48;
        }else if (movieItems.get(position).getCoding() == 49) {
        return 49;
        }else if (movieItems.get(position).getCoding() == 50) {
        return 50;
        }else if (movieItems.get(position).getCoding() == 51) {
        return 51;
        }
        // Fallback for any coding not tested above; type 5 inflates list_home_no_element and has
        // no binding case, so such rows show the layout exactly as inflated.
        return 5;
        }

         /**
          * One holder class serves every layout; it looks up all known view ids at creation, and
          * findViewById returns null for ids that the inflated layout does not contain, so most
          * fields are null in any given holder.
          */
         public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, rating, genre, detailNews, newsName, newsTime, jokesTitle, quotesTitle, share_quotes;
        public FrameLayout quotesbgc;
        public LinearLayout shareQuotesWrapper;
        public ImageView thumbNail, shareQuotesText,imageView8, imageView7, newsNail, shareHomefb, shareHomeWa, shareHome, shareIcon, rashifalFullImage, rashifalImage, stateChangeIcon;

        public Button cta;
        public CardView cc;

        /**
         * Because absent ids leave fields null, each configure method may only touch the fields
         * its own layout defines; binding an item to a method written for another layout ends in a
         * NullPointerException on the first missing view.
         */
        public MyViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        jokesTitle = view.findViewById(R.id.jokesTitle);
        share_quotes = view.findViewById(R.id.shareQuotes);
        quotesTitle = view.findViewById(R.id.quotesTitle);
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
        newsNail = view.findViewById(R.id.newsThumbnail);
        rashifalFullImage = view.findViewById(R.id.rashifalFullImage);
        rashifalImage = view.findViewById(R.id.rashifalImage);
        shareHomefb = view.findViewById(R.id.shareHomefb);
        shareHomeWa = view.findViewById(R.id.shareHomeWa);
        shareHome = view.findViewById(R.id.shareHome);
        shareIcon = view.findViewById(R.id.shareIcon);
        stateChangeIcon = view.findViewById(R.id.editState);
        cta = view.findViewById(R.id.call_to_action);
        cc = view.findViewById(R.id.card_action);

        }
        }

/**
 * The four arguments are stored as given; context drives SocialActivity callbacks and
 * startActivity, while activity drives Glide and fragmentJump, so the two may be the same object.
 */
public CustomListAdapter_social(Context context, Activity activity,List<MovieHome> movieItems, Activity fragment) {
        this.context = context;
        this.activity = activity;
        this.movieItems = movieItems;
        this.fragment = fragment;
        }

        /**
         * Chooses the layout purely from viewType and wraps it in a MyViewHolder; inflating with
         * attachToRoot false lets RecyclerView add the view itself while the parent's layout
         * params still apply.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder;
            switch (viewType) {
                case 6: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 20: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_share_app, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 0: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 1: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_morning, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 3: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 5: {
                    // Type 5 is the value getItemViewType returns for every unrecognised coding,
                    // so this no_element layout is what those items render as.
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_element, parent, false);
                    holder = new MyViewHolder(v2);
                    break;
                }
                case 7: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_footer, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }

                case 21: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rate_app, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 98: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_offline, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 48: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_more_social, parent, false);
                    holder = new MyViewHolder(v1);
                    break;
                }
                case 22: {
                    // Type 22 reuses list_home_morning, and its binding method leaves the inflated
                    // layout untouched.
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_morning, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 23: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_quotes, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 24: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rashifal_action, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 25: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 50: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_image_full_height_new, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 26: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_add_state, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 27: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_big, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 28: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 29: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_footer, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 30: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_header, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 31: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_header, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 32: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_footer, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 33: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_change_state_brief, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 34: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_change_state, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 44: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_without, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 45: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_rashifal, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }

                case 36: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 37: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_last, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 38: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_last, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 39: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_big_without, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 40: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_without, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 41: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_card_without_last, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 42: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_fullwidth_news_without_last, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 43: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_brief_header_noborder, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 46: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_state_header, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 47: {
                    // Type 47 shares list_home_no_element with type 5; neither has a case in
                    // onBindViewHolder, so the row stays as inflated.
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_no_element, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 49: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_quotes_new, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 51: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_breaking, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                case 99: {
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_loader, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
                }
                default:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                    holder = new MyViewHolder(v1);

                    break;
            }

            return holder;
        }

        /**
         * Dispatches on the holder's own view type, which is the type it was created with, so the
         * configure method always matches the layout that was inflated; types without a case here,
         * such as 5, 47 and 48, are left unbound.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every branch of onCreateViewHolder builds a MyViewHolder, which is why the casts to
            // MyViewHolder in the cases below succeed.
            int type = holder.getItemViewType();

            switch (type) {
                case 50:
                    configureViewHolderRashifalFullNew((MyViewHolder) holder, position);
                    break;
                case 20:
                    configureViewHolderShare((MyViewHolder) holder, position);
                    break;

                case 21:
                    configureViewHolderRate((MyViewHolder) holder, position);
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
                case 98:
                    configureViewHolderOffline((MyViewHolder) holder, position);
                    break;
                case 99:
                    configureViewHolderLoader((MyViewHolder) holder, position);
                    break;
                case 25:
                    configureViewHolderRashifalFull((MyViewHolder) holder, position);
                    break;
                case 49:
                    configureViewHolderQuotesNew((MyViewHolder) holder, position);
                    break;
                case 26:
                    configureViewHolderGetState((MyViewHolder) holder, position);
                    break;
                case 27:
                    configureViewHolderActualCard((MyViewHolder) holder, position);
                    break;
                case 28:
                    configureViewHolderBriefNews((MyViewHolder) holder, position);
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
                case 38:
                    configureViewHolderFullWidthNewsLast((MyViewHolder) holder, position);
                    break;
                case 39:
                    configureViewHolderActualCardWithout((MyViewHolder) holder, position);
                    break;
                case 40:
                    configureViewHolderBriefNewsWithout((MyViewHolder) holder, position);
                    break;
                case 41:
                    configureViewHolderBriefNewsWithoutLast((MyViewHolder) holder, position);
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

                case 51:
                    configureViewHolderBreaking((MyViewHolder) holder, position);
                    break;

            }
        }

        /**
         * The row count is the list size at call time; an empty list gives zero rows and no calls
         * to the methods above.
         */
        @Override
        public int getItemCount() {
        return movieItems.size();
        }

        /**
         * Ids equal the adapter position, so an item's id changes whenever items are inserted or
         * removed before it.
         */
        @Override
        public long getItemId(int position) {
        return position;
        }

        private void configureViewHolder6(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);

        }

        /**
         * Both the call-to-action button and the card forward to shareTheApp; setOnClickListener
         * replaces any earlier listener, so rebinding a recycled holder leaves a single handler on
         * each view.
         */
        private void configureViewHolderShare(MyViewHolder vh1, int position) {
        vh1.cta.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).shareTheApp();
        }
        });
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).shareTheApp();
        }
        });

        }

        /**
         * Same wiring as the share row, with both the button and the card calling rateTheApp on
         * the hosting activity.
         */
        private void configureViewHolderRate(MyViewHolder vh1, int position) {
        vh1.cta.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).rateTheApp();
        }
        });
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).rateTheApp();
        }
        });

        }

        private void configureViewHolder7(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        }

        private void configureViewHolderLoader(MyViewHolder vh1, int position) {
        }

        private void configureViewHolderOffline(MyViewHolder vh1, int position) {
        }

        /**
         * Routes a tap on an item according to its open value: 1 opens a section by entity id and
         * title, 2 an in-app web page, 3 a content page with its news link, 4 an external browser,
         * 5 the TV news screen and 6 a social category. Any other value does nothing. Values 1, 2
         * and 3 are skipped when their identifier is null, while 4, 5 and 6 pass their values on
         * unchecked.
         */
        public void OpenLogic(MovieHome mList) {
        // For example an item with open 2 and a null webview URL falls through this block with no
        // call at all, whereas open 4 with the same null value still calls openExternalBrowser
        // with null.
        if (mList.getOpen() == 1) {
        if (mList.getEntity_id() != null) {
        ((SocialActivity)context).openSectionActivity(mList.getEntity_id(), mList.getTitle());
        }
        } else if (mList.getOpen() == 2) {
        if (mList.getWebviewOpen() != null) {
        ((SocialActivity)context).openWebActivity(mList.getWebviewOpen());
        }
        } else if (mList.getOpen() == 3) {
        if (mList.getContent_id() != null) {
        ((SocialActivity)context).openContentActivity(mList.getContent_id(), mList.getnewsLink());
        }
        } else if (mList.getOpen() == 4) {
        ((SocialActivity)context).openExternalBrowser(mList.getWebviewOpen());
        } else if (mList.getOpen() == 5) {
        ((SocialActivity)context).openTVNews(mList.getEntity_id());
        } else if (mList.getOpen() == 6) {
        ((SocialActivity)context).openSocialCat(mList.getEntity_id(),mList.getTitle());
        }
        }

        /**
         * Shows the footer text, parsed as HTML so tags become styling, and loads image_url into
         * rashifalImage; both the image and the card run OpenLogic for the same item.
         */
        private void configureViewHolderRashifalAction(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getFooter_text()));
        // The Glide chain loads at the image's original pixel size rather than the view's size,
        // decodes to ARGB_8888, skips fade and transformations, and caches only the decoded
        // resource on disk; the chain runs only while activity is non-null.
        if (activity != null)
GlideApp.with(activity)
        .load(Uri.parse(movie.getImage_url()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.rashifalImage);
        // The listener closes over the final movie from this bind, so after recycling the rebind
        // installs a new listener pointing at the new item.
        vh1.rashifalImage.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });


        }

        /**
         * Loads image_url into rashifalImage, makes a tap on the image run OpenLogic, and wires
         * three share buttons that each pass the loaded ImageView to a different SocialActivity
         * share method with the fixed id "111".
         */
        private void configureViewHolderRashifalShare(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        if (activity != null)
GlideApp.with(activity)
        .load(Uri.parse(movie.getImage_url()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.rashifalImage);
        // The ImageView itself is captured, not a copy of its picture, so each share receives
        // whatever the view holds when the delayed runnable fires.
        final ImageView image = vh1.rashifalImage;
        vh1.rashifalImage.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        // new Handler() binds to the looper of the thread running the click, which is the main
        // thread, so the share call runs there 400 ms after the tap rather than during the click.
        vh1.shareHomefb.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImagefb(image,"111");
        }
        }, 400);

        }
        });
        vh1.shareHomeWa.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImagewa(image,"111");
        }
        }, 400);
        }
        });
        vh1.shareHome.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImage(image,"111");
        }
        }, 400);
        }
        });


        }

        /**
         * Same layout of image plus three share buttons as the share row, but targets
         * rashifalFullImage and passes a different fixed id to each share method ("101", "102" and
         * "103").
         */
        private void configureViewHolderRashifalFull(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        if (activity != null)
GlideApp.with(activity)
        .load(Uri.parse(movie.getImage_url()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.rashifalFullImage);
        final ImageView image = vh1.rashifalFullImage;
        vh1.rashifalFullImage.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        // Each share is posted 400 ms after the tap on the main thread, receiving the ImageView as
        // it is when the runnable fires.
        vh1.shareHomefb.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImagefb(image,"101");
        }
        }, 400);

        }
        });
        vh1.shareHomeWa.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImagewa(image,"102");
        }
        }, 400);
        }
        });
        vh1.shareHome.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareRashifalImage(image,"103");
        }
        }, 400);
        }
        });

        }

    /**
     * Variant of the full-image row where all three share buttons pass the item's own socialId
     * instead of a fixed string, so the value sent depends on the bound item.
     */
    private void configureViewHolderRashifalFullNew(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        if (activity != null)
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage_url()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh1.rashifalFullImage);
        final ImageView image = vh1.rashifalFullImage;
        // socialId is read once at bind time into a final local, so later changes to the item are
        // not seen by these listeners until the row is rebound.
        final String socId = movie.getSocialId();
        vh1.rashifalFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        vh1.shareHomefb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SocialActivity)context).shareRashifalImagefb(image,socId);
                    }
                }, 400);

            }
        });
        vh1.shareHomeWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SocialActivity)context).shareRashifalImagewa(image,socId);
                    }
                }, 400);
            }
        });
        vh1.shareHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SocialActivity)context).shareRashifalImage(image,socId);
                    }
                }, 400);
            }
        });

    }

        /**
         * Header rows only set their title from header_text parsed as HTML and attach no click
         * handler.
         */
        private void configureViewHolderBriefHeader(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getHeader_text()));


        }


        /**
         * Loads the logo into newsNail and shows joke_text with its HTML styling; the card runs
         * OpenLogic, and three share controls send the plain text with the fixed ids "11", "12"
         * and "13".
         */
        private void configureViewHolderQuotes(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        if (activity != null)
GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        // The HTML is flattened to a plain String for sharing, so tags are stripped from the
        // shared text while the on-screen copy keeps its spans.
        final String text = Html.fromHtml(movie.getJoke_text()).toString();
        vh1.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        // share_quotes and shareQuotesWrapper both call shareHtmlWA and differ only in the id
        // string passed, while shareQuotesText below calls shareHtml instead.
        vh1.share_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtmlWA(text,"11");

            }
        });
        vh1.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtml(text,"12");

            }
        });
        vh1.shareQuotesWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtmlWA(text,"13");

            }
        });

        }
    /**
     * Newer quote row: like configureViewHolderQuotes, but it also fills quotesTitle from
     * header_text, puts the WhatsApp count on share_quotes, applies per-item text and background
     * colours, and passes the item's socialId to every share.
     */
    private void configureViewHolderQuotesNew(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        if (activity != null)
            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh1.newsNail);
        final String text = Html.fromHtml(movie.getJoke_text()).toString();
        final String socialId = movie.getSocialId();
        // share_quotes is both the count label and a share button; its click handler is set
        // further down in this method.
        vh1.share_quotes.setText(movie.getWhatsAppCount());
        vh1.quotesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws for anything
        // else; the catch leaves the layout's colours in place. Both calls share one try, so if
        // the text colour fails to parse, the background colour is not applied even when it is
        // valid.
        try{
            vh1.jokesTitle.setTextColor(Color.parseColor(movie.getquotecolor()));
            vh1.quotesbgc.setBackgroundColor(Color.parseColor(movie.getquotebgc()));
        }catch(Exception e){

        }
        vh1.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        vh1.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });
        vh1.share_quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtmlWA(text,socialId);

            }
        });
        vh1.shareQuotesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtml(text,socialId);

            }
        });
        vh1.shareQuotesWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SocialActivity)context).shareHtmlWA(text,socialId);

            }
        });

    }
    /**
     * Shows joke_text in jokesTitle and header_text in quotesTitle, both as HTML, and makes the
     * card run OpenLogic for the item.
     */
    private void configureViewHolderBreaking(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.jokesTitle.setText(Html.fromHtml(movie.getJoke_text()));
        vh1.quotesTitle.setText(Html.fromHtml(movie.getHeader_text()));
        vh1.cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenLogic(movie);
            }
        });

    }


        private void configureViewHolderMorning(MyViewHolder vh1, int position) {
        }

        /**
         * Same as the brief header, bound to the layout without a border.
         */
        private void configureViewHolderBriefHeaderNoBorder(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getHeader_text()));
        }

        /**
         * Both the call-to-action button and the card open the state picker through showState; the
         * item itself is read but not used.
         */
        private void configureViewHolderGetState(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);

        vh1.cta.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).showState();
        }
        });
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        ((SocialActivity)context).showState();
        }
        });
        }

        /**
         * Fills a news card: title as HTML, a "Rating: " label, the main image into thumbNail and
         * the logo into newsNail, detail text, publisher name and creation time; the share icon
         * and the whole row each get their own action.
         */
        private void configureViewHolderActualCard(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        // String.valueOf makes the label read, for example, "Rating: 0.0" for an item whose rating
        // is zero, which is also the value that sends a tap to Main2Activity in fragmentJump.
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        // Both image loads sit inside one null check, so with no activity neither the thumbnail
        // nor the logo is requested.
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        // String.valueOf turns a null field into the text "null" rather than throwing, so these
        // three labels always receive some text.
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));
        // A tap on the share icon posts shareNewsLink with the item's share link to the main
        // thread 400 ms later.
        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        // The listener goes on itemView, so a tap anywhere in the row that no child handles, the
        // share icon included, opens the story through fragmentJump.
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        /**
         * Binds exactly like configureViewHolderActualCard, but for the list_home_big_without
         * layout used by type 39.
         */
        private void configureViewHolderActualCardWithout(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));
        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });


        }

        /**
         * Brief news card (type 28, list_home_brief_card) with the same fields, share delay and
         * row tap as the big card.
         */
        private void configureViewHolderBriefNews(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        /**
         * Footer rows show footer_text as HTML and make the card run OpenLogic for the item, so
         * the footer's target is set by its open value.
         */
        private void configureViewHolderBriefFooter(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getFooter_text()));
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        }

        /**
         * Same binding as configureViewHolderBriefNews, applied to the brief_card_without layout
         * of type 40.
         */
        private void configureViewHolderBriefNewsWithout(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        /**
         * Full-width header: only the title from header_text is set, with no click handler.
         */
        private void configureViewHolderFullWidthHeader(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getHeader_text()));

        }

        /**
         * Only the call-to-action button reacts here, opening the state picker; unlike the
         * get-state row, the card itself has no listener.
         */
        private void configureViewHolderChangeState(MyViewHolder vh1, int position) {
            vh1.cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SocialActivity)context).showState();
                }
            });
        }

        /**
         * Full-width counterpart of the change-state row, with the same single button calling
         * showState.
         */
        private void configureViewHolderChangeStateFullWidth(MyViewHolder vh1, int position) {
            vh1.cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SocialActivity)context).showState();
                }
            });
        }

        /**
         * Sets the header title and makes the edit-state icon call showState, so this header both
         * labels a section and offers a way to change the state.
         */
        private void configureViewHolderStateHeader(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
            vh1.title.setText(Html.fromHtml(movie.getHeader_text()));
            vh1.stateChangeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SocialActivity)context).showState();
            }
        });

        }

        /**
         * Full-width news card (type 36) with the same fields, delayed share and fragmentJump tap
         * as the big card.
         */
        private void configureViewHolderFullWidthNews(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        /**
         * Binding for type 37, whose list_home_brief_card_last layout must define the same views
         * the brief card uses, since the same fields are filled.
         */
        private void configureViewHolderBriefNewsLast(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }
    /**
     * Same news-card binding for type 41, applied to the brief_card_without_last layout.
     */
    private void configureViewHolderBriefNewsWithoutLast(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

            GlideApp.with(activity)
                    .load(Uri.parse(movie.getImage()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh1.thumbNail);


            GlideApp.with(activity)
                    .load(Uri.parse(movie.getLogo()))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
                    .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
                    }
                }, 400);

            }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentJump(movie);
            }
        });
        }

        /**
         * Same news-card binding for type 38, applied to the fullwidth_news_last layout.
         */
        private void configureViewHolderFullWidthNewsLast(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        /**
         * Same news-card binding for type 42, applied to the fullwidth_news_without_last layout.
         */
        private void configureViewHolderFullWidthNewsWithoutLast(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }


        /**
         * Full-width footer: footer_text as the title, and the card routes through OpenLogic like
         * the brief footer.
         */
        private void configureViewHolderFullWidthFooter(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getFooter_text()));
        vh1.cc.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        OpenLogic(movie);
        }
        });
        }

        /**
         * Same news-card binding for type 44, applied to the fullwidth_news_without layout.
         */
        private void configureViewHolderFullWidthNewsWithout(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {

GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);


GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));

        vh1.shareIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        new Handler().postDelayed(new Runnable() {
@Override
public void run() {
        ((SocialActivity)context).shareNewsLink(movie.getshareLink());
        }
        }, 400);

        }
        });
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });

        }

        private void configureViewHolder1(MyViewHolder vh1, int position) {
        final MovieHome movie = movieItems.get(position);
        vh1.title.setText(Html.fromHtml(movie.getTitle()));
        vh1.rating.setText("Rating: " + String.valueOf(movie.getRating()));
        if (activity != null) {
GlideApp.with(activity)
        .load(Uri.parse(movie.getImage()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.thumbNail);
GlideApp.with(activity)
        .load(Uri.parse(movie.getLogo()))
        .dontAnimate()
        .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .dontTransform()
        .into(vh1.newsNail);
        }
        vh1.detailNews.setText(String.valueOf(movie.getDetailNews()));
        vh1.newsName.setText(String.valueOf(movie.getPublisher_name()));
        vh1.newsTime.setText(String.valueOf(movie.getTime_created()));
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        fragmentJump(movie);
        }
        });
        }

/**
 * Opens a tapped news card; the rating value picks the target, so an item rated 0.0 opens in
 * Main2Activity and any other rating, say 3.5, loads its news link in a FinestWebView.
 */
public void fragmentJump(MovieHome ml) {

    Log.d("TAG", "fragmentJump: qwed");

    // Exact equality with 0.0 is the test, so only a rating of exactly zero takes the
    // Main2Activity path.
    if (ml.getRating() == 0.0) {
        String content_id = ml.getContent_id();
        // The Intent is built from activity, so this path needs a non-null activity for the target
        // component.
        Intent i = new Intent(activity, Main2Activity.class);
        Bundle b = new Bundle();
        // Main2Activity receives the content id under "key" and the news link under
        // "publishersURL"; either may be null and is passed through as is.
        b.putString("key", content_id);
        b.putString("publishersURL", ml.getnewsLink());

        i.putExtras(b); //Put your id to your next Intent
        // Started through context rather than activity; if context is not an Activity, Android
        // requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(i);
    } else {
        // Web path: the news link is the page to load and the publisher name becomes the default
        // toolbar title.
        String url = ml.getnewsLink();
        String publishername = ml.getPublisher_name();
        // The builder enables JavaScript, colours the status bar, toolbar and progress bar from
        // app resources, turns off swipe-to-refresh, the divider and toolbar scrolling, and sets
        // open and close animations before showing the URL.
        new FinestWebView.Builder(activity)
                .titleDefault(publishername)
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
                .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit,
                        R.anim.activity_close_enter, R.anim.activity_close_exit)
                .show(url);
    }

}
        }
