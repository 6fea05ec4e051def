package ru.valvonex.utils;

import java.util.regex.Pattern;

public final class BBCodeUtils {

    /**
     * The reluctant match with DOTALL takes the shortest tag pair, and the captured text may span
     * line breaks.
     */
    public static final Pattern PATTERN_TAG_B = Pattern.compile("\\[b](.*?)\\[/b]", Pattern.DOTALL);
    public static final Pattern PATTERN_TAG_I = Pattern.compile("\\[i](.*?)\\[/i]", Pattern.DOTALL);

    /** The text with its [b] and [i] pairs turned into HTML tags, as UiKitHtmlTextView does; null stays null. */
    public static String bbCodeToHtml(final String text) {
        if (text == null) {
            return null;
        }
        final String bold = PATTERN_TAG_B.matcher(text).replaceAll("<b>$1</b>");
        return PATTERN_TAG_I.matcher(bold).replaceAll("<i>$1</i>");
    }

}
