package io.appmetrica.analytics.logger.common.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SeparatorSearcher
{

    public final Pattern separatorPattern = Pattern.compile("[\\p{Space},;]");

    // Recursively looks for the last separator between i and j, checking the right half first; -1 if none is found.
    public static int findLastSeparatorIndex(Matcher matcher, int i, int j)
    {
        if (i > j)
        {
            return -1;
        }
        // Midpoint of the range; the right half is searched first so the rightmost match wins.
        int k = ((j - i) / 2) + i;
        // The region end is exclusive, so index j itself is never tested.
        matcher.region(k, j);
        int start;
        int next;
        if (matcher.find())
        {
            start = matcher.start();
            next = findLastSeparatorIndex(matcher, start + 1, j);
        } else
        {
            // The left half is searched only when the right half has no separator.
            matcher.region(i, k);
            if (!matcher.find())
            {
                return -1;
            }
            start = matcher.start();
            next = findLastSeparatorIndex(matcher, start + 1, k);
        }
        // A deeper match lies further right, so it replaces the current one.
        return next == -1 ? start : next;
    }
}
