/*
 * Sets a view's background drawable, using setBackground from API level 16 and
 * setBackgroundDrawable below it; a null view is silently ignored.
 */
package com.news.fatafat.util.thefinestartist.utils.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.news.fatafat.util.thefinestartist.Base;
import com.news.fatafat.util.thefinestartist.utils.etc.APILevel;

public class ViewUtil {
	public static void setBackground(View view, Drawable drawable) {
		if (view == null)
			return;

		if (APILevel.require(16)) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	public static void setBackground(View view, int drawableId) {
		if (view == null)
			return;

		if (APILevel.require(16)) {
			// The int overload loads the drawable through Base's Resources, so drawableId must
			// name a drawable resource.
			view.setBackground(Base.getResources().getDrawable(drawableId));
		} else {
			view.setBackgroundDrawable(Base.getResources().getDrawable(drawableId));
		}
	}
}
