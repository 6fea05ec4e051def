/*
 * Wraps text in a font span covering its whole length, set either by CustomFont and Style or by a
 * ready StyledFont. The applyFontToSpannable overloads change the given builder in place and do
 * nothing for a null or empty builder. The makeStyledText overloads copy non-empty text into a new
 * builder and return empty or null text unchanged.
 */
package ru.valvonex.tools.cutomfont;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public final class FontUtils {
	public static void applyFontToSpannable(final Context context, final CustomFont font, final CustomFont.Style style, final SpannableStringBuilder spannableStringBuilder) {
		if (spannableStringBuilder != null) {
			if (spannableStringBuilder.length() > 0) {
				final CustomFontSpan fontSpan = new CustomFontSpan(font, style);
				// SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end of the builder take on
				// the font too, while text inserted at the start does not.
				spannableStringBuilder.setSpan(fontSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
	}

	public static void applyFontToSpannable(final Context context, final CustomFont.StyledFont styledFont, final SpannableStringBuilder spannableStringBuilder) {
		if (spannableStringBuilder != null) {
			if (spannableStringBuilder.length() > 0) {
				final StyledFontSpan styledFontSpan = new StyledFontSpan(styledFont);
				spannableStringBuilder.setSpan(styledFontSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
	}

	public static CharSequence makeStyledText(final Context context, final CustomFont font, final CustomFont.Style style, final CharSequence text) {
		// TextUtils.isEmpty is true for both null and zero length, so either input comes back as
		// it was passed.
		if (!TextUtils.isEmpty(text)) {
			final SpannableStringBuilder styledText = new SpannableStringBuilder(text);
			applyFontToSpannable(context, font, style, styledText);
			return styledText;
		} else {
			return text;
		}
	}

	public static CharSequence makeStyledText(final Context context, final CustomFont.StyledFont styledFont, final CharSequence text) {
		if (!TextUtils.isEmpty(text)) {
			final SpannableStringBuilder styledText = new SpannableStringBuilder(text);
			applyFontToSpannable(context, styledFont, styledText);
			return styledText;
		} else {
			return text;
		}
	}
}
