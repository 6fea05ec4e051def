/*
 * Finds a stream's quality suffix and content type by looking for known substrings in its URL,
 * with candidates taken from the ContentQuality and ContentFormat.ContentType enums.
 */
package ru.valvonex.framework.utils;

import java.util.ArrayList;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentQuality;

public final class GrootUtils {

    /**
     * Both lists are filled once at class load in enum declaration order, which sets the match
     * priority in the lookups below.
     */
    private static final ArrayList<String> mQualitySuffixes = new ArrayList<String>() {{
        for (ContentQuality q : ContentQuality.values()) {
            add(q.getSuffix());
        }
    }};

    private static final ArrayList<String> mContentTypes = new ArrayList<String>() {{
        for (ContentFormat.ContentType type : ContentFormat.ContentType.values()) {
            add(type.name());
        }
    }};

    /**
     * Only the url is lowercased, not the suffixes; returns the first suffix the url contains, or
     * null.
     */
    public static String getQuality(String url) {
        if (url != null && mQualitySuffixes.size() > 0) {
            final String urlLowerCase = url.toLowerCase();
            for (String quality : mQualitySuffixes) {
                if (urlLowerCase.contains(quality)) {
                    return quality;
                }
            }
        }
        return null;
    }

    /**
     * Matches enum names case-sensitively against the raw url and returns the first hit in lower
     * case, or null.
     */
    public static String getContentType(String url) {
        if (url != null && mContentTypes.size() > 0) {
            for (String contentType : mContentTypes) {
                if (url.contains(contentType)) {
                    return contentType.toLowerCase();
                }
            }
        }
        return null;
    }
}
