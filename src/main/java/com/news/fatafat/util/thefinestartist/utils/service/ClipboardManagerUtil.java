/*
 * Reads and writes plain text on the system clipboard. Calls at API level 11 and above use the
 * android.content.ClipboardManager clip API, and lower levels use the older
 * android.text.ClipboardManager text calls. Every method fetches the manager from ServiceUtil
 * again, so this class holds no state.
 */
package com.news.fatafat.util.thefinestartist.utils.service;

import android.content.ClipData;
import android.content.ClipDescription;
import android.text.ClipboardManager;

import com.news.fatafat.util.thefinestartist.utils.etc.APILevel;

public class ClipboardManagerUtil {
	public static void setText(CharSequence text) {
		ClipboardManager clipboard = ServiceUtil.getClipboardManager();
		// ServiceUtil hands back the older type, so from level 11 it is cast to the newer subclass
		// before ClipData can be used.
		if (APILevel.require(11)) {
			((android.content.ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText(
					"ClipboardManagerUtil", text));
		} else {
			clipboard.setText(text);
		}
	}

	public static boolean hasText() {
		ClipboardManager clipboard = ServiceUtil.getClipboardManager();
		if (APILevel.require(11)) {
			android.content.ClipboardManager clipboard2 = ((android.content.ClipboardManager) clipboard);
			ClipDescription description = clipboard2.getPrimaryClipDescription();
			// A clip counts as text only when both the clip and its description exist and the
			// description lists the plain-text MIME type, so a URI-only clip gives false.
			return clipboard2.getPrimaryClip() != null && description != null
					&& description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
		} else {
			return clipboard.hasText();
		}
	}

	public static CharSequence getText() {
		ClipboardManager clipboard = ServiceUtil.getClipboardManager();
		if (APILevel.require(11)) {
			android.content.ClipboardManager clipboard2 = ((android.content.ClipboardManager) clipboard);
			ClipDescription description = clipboard2.getPrimaryClipDescription();
			ClipData clipData = clipboard2.getPrimaryClip();
			// Only the first item's text is returned, and null comes back whenever no plain-text
			// clip is present.
			if (clipData != null && description != null
					&& description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
				return clipData.getItemAt(0).getText();
			else
				return null;
		} else {
			return clipboard.getText();
		}
	}
}
