/*
 * Supplies the app's Ubuntu-L typeface. getApplicationFont loads fonts/Ubuntu-L.ttf from assets on
 * its first call and reuses that one static instance afterwards. getSpannableString wraps a title
 * in a TypefaceSpan that covers the whole text.
 */
package com.MireVik.OneTouch.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;

public class Util {
	
	private static Typeface tf;
	

	private static final String FONT_NAME = "Ubuntu-L";

	public static Typeface getApplicationFont(Context context) {

		if (tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(),
					String.format("fonts/%s.ttf", FONT_NAME));
		}

		return tf;
	}

	public static SpannableString getSpannableString(Context context, String title) {
		SpannableString s = new SpannableString(title);
		s.setSpan(new TypefaceSpan(context, FONT_NAME), 0, s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

}
