package ru.valvonex.utils;

import java.util.regex.Pattern;

public final class BBCodeUtils {

    /**
     * The reluctant match with DOTALL takes the shortest tag pair, and the captured text may span
     * line breaks.
     */
    public static final Pattern PATTERN_TAG_B = Pattern.compile("\\[b](.*?)\\[/b]", Pattern.DOTALL);
    public static final Pattern PATTERN_TAG_I = Pattern.compile("\\[i](.*?)\\[/i]", Pattern.DOTALL);

}
