/*
 * Matches free-form strings against two lists built once at class load: the suffixes of every
 * ContentQuality and the names of every ContentFormat.ContentType. Both lookups scan in enum
 * declaration order and return the first match, or null for null input or no match.
 */
package ru.valvonex.client.groot;

import java.util.ArrayList;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentQuality;

public final class GrootUtils {

    private static final ArrayList<String> mContentTypes;
    private static final ArrayList<String> mQualitySuffixes;

    static {
        mQualitySuffixes = new ArrayList<String>(){{
            for (ContentQuality quality : ContentQuality.values()) {
                add(quality.getSuffix());
            }
        }};
        mContentTypes = new ArrayList<String>(){{
            for (ContentFormat.ContentType type : ContentFormat.ContentType.values()) {
                add(type.name());
            }
        }};
    }

    public static String getQuality(String quality) {
        if (quality == null || mQualitySuffixes.size() <= 0) return null;
        // Only the input is lowercased; the suffixes are compared as stored.
        String qualityLowerCase = quality.toLowerCase();
        for (String suffix : mQualitySuffixes) {
            if (qualityLowerCase.contains(suffix)) {
                return suffix;
            }
        }
        return null;
    }

    public static String getContentType(String contentType){
        if (contentType == null || mContentTypes.size() <= 0) return null;
        for (String type : mContentTypes) {
            // Unlike getQuality, this match is case-sensitive against the enum names, while the
            // returned name is lowercased.
            if (contentType.contains(type)) {
                return type.toLowerCase();
            }
        }
        return null;
    }

}
