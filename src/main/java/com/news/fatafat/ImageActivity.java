/*
 * Shows one image full screen in a zoomable PhotoView, loading the URL passed in the intent extra
 * "key" through Glide, with a back button that closes the activity.
 */
package com.news.fatafat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.news.fatafat.app.AppController;
import com.news.fatafat.app.GlideApp;

public class ImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        AppController appController = (AppController) getApplication();



        ImageButton button = findViewById(R.id.backButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        // The caller must start this activity with extras that hold a string under "key"; with no
        // extras at all, getExtras returns null and this line throws.
        String imageUrl = extras.getString("key");

        PhotoView imageView = findViewById(R.id.imageView);
        // Glide refuses to start a load for an activity that is being destroyed, so the load is
        // skipped when the activity is already finishing.
        if (!isFinishing()){


            // SIZE_ORIGINAL and ARGB_8888 keep full resolution and colour for zooming, RESOURCE
            // caches the decoded image on disk, and dontTransform keeps Glide from cropping or
            // fitting it.
            GlideApp.with(this).load(Uri.parse(imageUrl))
                    .dontAnimate()
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL)).
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform().into(imageView);

        }

    }

}
