/*
 * Holds one parsed VAST response: its ids, raw string and DOM, impression and error pixels,
 * wrapper depth and the link to an inner VAST, and a VastAdv with the media files, trackings and
 * skip settings. isEmpty decides whether a response has anything playable, Tracking is a value
 * type for timed tracking events, and isIma matches a third-party VAST link against ad domains
 * taken from VersionInfo.
 */
package ru.valvonex.models.adv;

import android.text.TextUtils;

import java.util.ArrayList;

import org.w3c.dom.Document;

import ru.valvonex.adv.VastError;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ArrayUtils;

public final class Vast {
    public int innerLevel = 0;
    public boolean wrapper = false;
    public String orderId;
    public String creativeId;
    public String adId;
    public String vastString;
    public Document vastDom;
    public VastError vastError;
    public String[] impressions;
    public String innerVastLink;
    public boolean isGpmd;
    public VastAdv vastAdv;
    public String[] errorPixels;

    public static class VastAdv {

        public AdvMediaFile mraidFile;
        public AdvMediaFile[] mediaFiles;
        public ArrayList trackings;
        public int duration;
        public ArrayList clickTracking = new ArrayList();
        /**
         * -1 lies outside the 0..duration range that Adv.getSkipTime accepts, so an unset skip
         * time counts as invalid there.
         */
        public int skipTime = -1;
        public int skipTime2 = -1;
        public int skipOffset = -1;
        public boolean isClickable = true;
        public String skipAdv = null;
        public String addClick = null;
        public String link = null;
        public boolean allowBlock = false;
        public boolean showControls = true;
    }

    public static class AdvMediaFile {
        public String type;
        public Integer bitrate;
        public int width;
        public int height;
        public boolean isVpaid;
        public int duration;
        public String url;
    }

    /**
     * Empty means no response, no VastAdv, or neither an MRAID file nor any media file; a
     * non-empty media array that holds only null entries still counts as not empty.
     */
    public static boolean isEmpty(Vast vast) {
        if (vast == null) return true;
        final VastAdv vastAdv = vast.vastAdv;
        if (vastAdv == null) return true;
        return (vastAdv.mraidFile == null
                && (vastAdv.mediaFiles == null || vastAdv.mediaFiles.length == 0));
    }

    public static class Tracking {
        public String url;
        public String event;
        public int offsetTimeSec = 0;
        public int offsetPercent = 0;

        /**
         * Two trackings are equal when url, event and both offsets match, and hashCode mixes the
         * same four fields so that equal trackings hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Tracking tracking = (Tracking) o;

            if (offsetTimeSec != tracking.offsetTimeSec) return false;
            if (offsetPercent != tracking.offsetPercent) return false;
            if (event != null ? !event.equals(tracking.event) : tracking.event != null) return false;
            return url != null ? url.equals(tracking.url) : tracking.url == null;
        }

        @Override
        public int hashCode() {
            int result = event != null ? event.hashCode() : 0;
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + offsetTimeSec;
            result = 31 * result + offsetPercent;
            return result;
        }
    }

    /**
     * Returns true only when a domain appears after the first character of thirdPartyVast, because
     * indexOf must be above 0; an empty link, a null versionInfo or no configured domains give
     * false.
     */
    public static boolean isIma(final VersionInfo versionInfo, String thirdPartyVast) {
        if (versionInfo != null && ArrayUtils.notEmpty(versionInfo.parameters.google_ad_domains)) {
            for (String thirdPartyAdDomain : versionInfo.parameters.google_ad_domains) {
                if (!TextUtils.isEmpty(thirdPartyVast) && thirdPartyVast.indexOf(thirdPartyAdDomain) > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
