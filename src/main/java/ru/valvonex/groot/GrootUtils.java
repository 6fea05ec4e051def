/*
 * Detects quality and content-type markers in a subtitle URL by substring search against lists
 * built once from the ContentQuality and ContentFormat.ContentType enums; each lookup returns the
 * first match in enum order, or null when the URL is null or nothing matches.
 */
package ru.valvonex.groot;

import java.util.ArrayList;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentQuality;

public final class GrootUtils {

    /**
     * Filled from every ContentQuality in declaration order, so when a URL contains several
     * suffixes the earliest-declared one wins.
     */
    private static final ArrayList<String> mQualitySuffixes = new ArrayList<String>() {{
        for (ContentQuality quality : ContentQuality.values()) {
            add(quality.getSuffix());
        }
    }};

    private static final ArrayList<String> mContentTypes = new ArrayList<String>() {{
        for (ContentFormat.ContentType type : ContentFormat.ContentType.values()) {
            add(type.name());
        }
    }};

    public static String getQuality(String subtitleUrl) {
        if (subtitleUrl != null && mQualitySuffixes.size() > 0) {
            // Only the URL is lowercased; the suffixes are compared exactly as getSuffix returns
            // them.
            subtitleUrl = subtitleUrl.toLowerCase();
            for (String suffix : mQualitySuffixes) {
                if (subtitleUrl.contains(suffix)) {
                    return suffix;
                }
            }
        }
        return null;
    }

    public static String getContentType(String subtitleUrl) {
        if (subtitleUrl != null && mContentTypes.size() > 0) {
            for (String type : mContentTypes) {
                // Unlike getQuality, the URL keeps its case, so the enum name must appear exactly
                // as declared; only the returned name is lowercased.
                if (subtitleUrl.contains(type)) {
                    return type.toLowerCase();
                }
            }
        }
        return null;
    }
}
