/*
 * Wraps text in a span that covers its whole length: either a CustomFontSpan built from a family
 * and style, or a StyledFontSpan around a StyledFont. The makeStyledText overloads first copy the
 * text into a new SpannableStringBuilder, so the caller's text is left unchanged.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import ru.valvonex.client.utils.CustomFont.Style;
import ru.valvonex.client.utils.CustomFont.StyledFont;

public final class FontUtils {
    public static void applyFontToSpannable(Context context, CustomFont font, Style style, SpannableStringBuilder spannable) {
        // Null or empty builders are left as they are. SPAN_EXCLUSIVE_INCLUSIVE makes text
        // appended at the end take on the font, while text inserted at the start does not.
        if (spannable != null && spannable.length() > 0) {
            spannable.setSpan(new CustomFontSpan(font, style), 0, spannable.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public static void applyFontToSpannable(Context context, StyledFont font, SpannableStringBuilder spannable) {
        if (spannable != null && spannable.length() > 0) {
            spannable.setSpan(new StyledFontSpan(font), 0, spannable.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public static CharSequence makeStyledText(Context context, CustomFont font, Style style, CharSequence text) {
        CharSequence res = text;
        // Null or empty text is returned as given, without being wrapped.
        if (!TextUtils.isEmpty(text)) {
            final SpannableStringBuilder styledText = new SpannableStringBuilder(text);
            applyFontToSpannable(context, font, style, styledText);
            res = styledText;
        }
        return res;
    }

    public static CharSequence makeStyledText(Context context, StyledFont font, CharSequence text) {
        CharSequence res = text;
        if (!TextUtils.isEmpty(text)) {
            final SpannableStringBuilder styledText = new SpannableStringBuilder(text);
            applyFontToSpannable(context, font, styledText);
            res = styledText;
        }
        return res;
    }
}
