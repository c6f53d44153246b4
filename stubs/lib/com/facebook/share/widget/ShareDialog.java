// Stand-in for the Facebook sharing SDK's ShareDialog (a sign-in service, not rebuilt): instead of Facebook's own
// share screen, a plain dialog shows the content it was asked to share: the first photo, under the hashtag.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public static void show(Activity activity, SharePhotoContent content) {
        ImageView photo = new ImageView(activity);
        photo.setImageBitmap(content.getPhotos().get(0).getBitmap());
        new AlertDialog.Builder(activity)
                .setTitle(content.getShareHashtag().getHashtag())
                .setView(photo)
                .show();
    }
}
