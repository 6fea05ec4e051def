/*
 * Builds the shared watch link and poster picture for content; the link ends in hru for non-video
 * content and in id for video.
 */
package ru.valvonex.client.social;

import android.text.TextUtils;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class MovieWallPost{

    public static String getLinkNoWWW(ShortContentInfo contentInfo) {
        return getLink(contentInfo).replace("http://www.", "");
    }

    public static String getLink(ShortContentInfo contentInfo) {
        if (!contentInfo.isVideo) {
            return "http://www.moviesite.example/watch/" + contentInfo.hru;
        } else {
            return "http://www.moviesite.example/watch/" + contentInfo.id;
        }
    }

    public static String getPicture(ShortContentInfo contentInfo) {
        // TextUtils.isEmpty also accepts null, so a null or empty poster both give null.
        return TextUtils.isEmpty(contentInfo.poster) ? null : contentInfo.poster;
    }
}
