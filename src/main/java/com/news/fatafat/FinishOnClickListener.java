/*
 * Dialog button handler that dismisses the dialog it belongs to, then finishes the TVActivity it
 * was given.
 */
package com.news.fatafat;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final TVActivity activity;

    FinishOnClickListener(TVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
};
