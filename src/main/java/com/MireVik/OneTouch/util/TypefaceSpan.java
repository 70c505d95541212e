package com.MireVik.OneTouch.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies a font from the assets' fonts folder to the text it covers, when the text is measured
 * and when it is drawn.
 */
public class TypefaceSpan extends MetricAffectingSpan {

	private Typeface mTypeface;

	public TypefaceSpan(Context context, String fontName) {
		// fontName has no extension, so "X" loads assets/fonts/X.ttf. The font is loaded once per
		// span.
		mTypeface = Typeface.createFromAsset(context.getAssets(),
				String.format("fonts/%s.ttf", fontName));
	}

	/**
	 * Both measure and draw states get the font, so widths are measured with the same glyphs that
	 * are drawn.
	 */
	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(mTypeface);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(mTypeface);
	}

}
