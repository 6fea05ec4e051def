/*
 * Converts one parsed VAST ad into a VideoAdInfo by gathering values into public working fields.
 * convert first resets every field to its default. It then runs
 * processCommonPartForInlineAndWrapper on the inline part, followed by the wrapper part, and both
 * write into the same fields; finally it builds the result from them. Impressions, the error URL,
 * extension trackings, linear tracking events and click trackings all go into one set. Time
 * strings become milliseconds through convertPeriodToMillis. Because the fields are shared
 * instance state, one instance must not convert two ads at once, and the fields read after a call
 * describe the last ad converted.
 */
package ru.welsavia.admodule.parse;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welsavia.admodule.AdCloseEnum;
import ru.welsavia.admodule.VideoAdInfo;
import ru.welsavia.admodule.tracking.AdFoxTrackingType;
import ru.welsavia.admodule.tracking.Tracking;

public class AdFoxVastToVideoAdInfoConvertStrategy implements VastAdConverter.ConvertStrategy<VideoAdInfo> {

    /**
     * Marks a time that is absent or could not be parsed; convertPeriodToMillis returns it in both
     * cases, so a malformed value looks the same as a missing one.
     */
    public static final int EMPTY_TIME_STATE = -1;

    public String mAdId;
    public List<AdSource> mAddSources;
    public int mStartTime;
    public String mClickThroughUrl;
    public int mVideoDuration;
    /**
     * A set, so a Tracking added twice, for example once from the inline part and once from the
     * wrapper, is kept once as far as Tracking's equality allows.
     */
    public Set<Tracking> mTrackings;
    public String mWrappedUri;
    public int mSkipTime;
    public boolean advertControlsAllowed;
    /**
     * Defaults to 0 in convert, unlike the start and skip times, which default to
     * EMPTY_TIME_STATE.
     */
    public int mCloseTime;
    public AdCloseEnum mCloseAct;
    public String mLinkText;
    public boolean mIsClickable;

    // Converts up to the last three ":"-separated parts (hh:mm:ss) into milliseconds.
    public final int convertPeriodToMillis(final String period) {
        // Starting at EMPTY_TIME_STATE makes a null period return it without any parsing.
        int millis = EMPTY_TIME_STATE;

        try {
            if (period != null) {
                millis = 0;
                final String[] parts = period.trim().split(":");
                final int lastIndex = parts.length - 1;
                // Walks back from the last part over at most three parts, scaling each by 60 to
                // the power of its distance from the end. "1:02:03" gives 3 + 2*60 + 1*3600 = 3723
                // s, so 3723000 ms. "45" gives 45000. In "2:00:00:10" the leading part is ignored,
                // giving 10000.
                for (int i = lastIndex; i > lastIndex - 3; --i) {
                    // Stops early when the string has fewer than three parts, so the index never
                    // goes below zero.
                    if (i < 0) {
                        break;
                    }

                    // parseInt rejects fractions and blanks, so "00:00:05.500" or "" throws, and
                    // the catch turns that into EMPTY_TIME_STATE.
                    final int d = Integer.parseInt(parts[i]) * (int) Math.pow(60.0, lastIndex - i);
                    millis += 1000 * d;
                }
            }
        } catch (Exception e) {
            return EMPTY_TIME_STATE;
        }

        return millis;
    }


    /**
     * Skips null entries, events AdFoxTrackingType.isAllowed rejects and empty URLs; mTrackings
     * must already exist, which convert ensures before any processing.
     */
    public final void insertExtensionCustomTrackingsToTrackings(final AdFoxCustomTrackingExtension customTrackingExtension) {
        for (final Vast.Ad.Tracking customTracking : customTrackingExtension.customTrackings) {
            if (customTracking != null
                    && AdFoxTrackingType.isAllowed(customTracking.event)
                    && !TextUtils.isEmpty(customTracking.url)) {
                mTrackings.add(new Tracking(customTracking.event, customTracking.url));
            }
        }
    }

    /**
     * Trackings and media sources are only ever added to, while the scalar fields are overwritten,
     * so for a repeated extension kind, or a wrapper processed after an inline part, the last
     * value wins.
     */
    public final void processCommonPartForInlineAndWrapper(final Vast.Ad.BaseAdElement baseAdElement) {
        final List<Vast.Ad.Impression> impressions = baseAdElement.impressions;
        if (impressions != null) {
            for (final Vast.Ad.Impression impression : impressions) {
                if (impression != null && !TextUtils.isEmpty(impression.url)) {
                    // Impression URLs are stored under the IMPRESSION event name, with null or
                    // empty ones skipped.
                    mTrackings.add(new Tracking(AdFoxTrackingType.IMPRESSION.toString(), impression.url));
                }
            }
        }

        final String error = baseAdElement.error;
        if (!TextUtils.isEmpty(error)) {
            // The error URL becomes one ERROR tracking when it is non-empty.
            mTrackings.add(new Tracking(AdFoxTrackingType.ERROR.toString(), error));
        }

        final List<Vast.Ad.Extension> extensions = baseAdElement.extensions;
        if (extensions != null) {
            for (final Vast.Ad.Extension extension : extensions) {
                if (extension instanceof AdFoxCloseActExtension) {
                    mCloseAct = ((AdFoxCloseActExtension) extension).closeAct;
                }
                if (extension instanceof AdFoxLinkTextExtension) {
                    mLinkText = ((AdFoxLinkTextExtension) extension).linkTxt;
                }
                if (extension instanceof AdFoxLinkClickableExtension) {
                    final String value = ((AdFoxLinkClickableExtension) extension).isClickable;
                    // Only the exact string "1" counts; any other value, including null, sets
                    // false even though convert starts it at true.
                    mIsClickable = value != null && value.equals("1");
                }
                if (extension instanceof AdFoxStartTimeExtension) {
                    mStartTime = convertPeriodToMillis(((AdFoxStartTimeExtension) extension).startTime);
                }
                if (extension instanceof AdFoxSkipTimeExtension) {
                    mSkipTime = convertPeriodToMillis(((AdFoxSkipTimeExtension) extension).skipTime);
                }
                if (extension instanceof AdFoxCloseTimeExtension) {
                    mCloseTime = convertPeriodToMillis(((AdFoxCloseTimeExtension) extension).closeTime);
                }
                if (extension instanceof AdFoxControlsVisibilityExtension) {
                    // Unparseable controls text already fell back to 1 inside the extension, so it
                    // leaves controls allowed.
                    advertControlsAllowed = ((AdFoxControlsVisibilityExtension) extension).controlsVisibility == 1;
                }
                if (extension instanceof AdFoxCustomTrackingExtension) {
                    insertExtensionCustomTrackingsToTrackings((AdFoxCustomTrackingExtension) extension);
                }
                if (extension instanceof AdFoxSkipAdEventExtension) {
                    final AdFoxSkipAdEventExtension skipAdExtension = (AdFoxSkipAdEventExtension) extension;
                    // The single skipAd URL is wrapped as a Tracking named "skipAd" so it passes
                    // the same filter as other events; it is dropped if isAllowed rejects that
                    // name or the URL is empty.
                    final ArrayList<Vast.Ad.Tracking> trackings = new ArrayList<>(1);
                    trackings.add(new Vast.Ad.Tracking(AdFoxExtensionConverter.EXTENSION_TYPE_SKIP_ADD_TRACKING, skipAdExtension.skipAd));
                    for (final Vast.Ad.Tracking tracking : trackings) {
                        if (tracking != null
                                && AdFoxTrackingType.isAllowed(tracking.event)
                                && !TextUtils.isEmpty(tracking.url)) {
                            mTrackings.add(new Tracking(tracking.event, tracking.url));
                        }
                    }
                }
                if (extension instanceof AdFoxAdClickEventExtension) {
                    final AdFoxAdClickEventExtension adClickEventExtension = (AdFoxAdClickEventExtension) extension;
                    final ArrayList<Vast.Ad.Tracking> trackings = new ArrayList<>(1);
                    // Same wrapping for the addClick URL under the event name "addClick", with the
                    // same filter.
                    trackings.add(new Vast.Ad.Tracking(AdFoxExtensionConverter.EXTENSION_TYPE_CLICK_ADD_TRACKING, adClickEventExtension.addClick));
                    for (final Vast.Ad.Tracking tracking : trackings) {
                        if (tracking != null
                                && AdFoxTrackingType.isAllowed(tracking.event)
                                && !TextUtils.isEmpty(tracking.url)) {
                            mTrackings.add(new Tracking(tracking.event, tracking.url));
                        }
                    }
                }
            }
        }

        final List<Vast.Ad.Creative> creatives = baseAdElement.creatives;
        // Only the linear part of the first creative is read; no creatives, a null first creative
        // or no linear part ends processing here, leaving duration, click-through and media
        // sources as they were.
        if (creatives == null || creatives.isEmpty()) return;

        final Vast.Ad.Creative creative = baseAdElement.creatives.get(0);
        if (creative == null) return;

        final Vast.Ad.Creative.Linear linear = creative.linear;
        if (linear == null) return;

        // A missing or malformed duration gives EMPTY_TIME_STATE.
        mVideoDuration = convertPeriodToMillis(linear.duration);

        final List<Vast.Ad.Tracking> trackings = linear.trackingEvents;
        if (trackings != null) {
            for (final Vast.Ad.Tracking tracking : trackings) {
                if (tracking != null
                        && AdFoxTrackingType.isAllowed(tracking.event)
                        && !TextUtils.isEmpty(tracking.url)) {
                    mTrackings.add(new Tracking(tracking.event, tracking.url));
                }
            }
        }

        final Vast.Ad.Creative.Linear.VideoClicks videoClicks = linear.videoClicks;
        if (videoClicks != null) {
            // An empty click-through keeps any earlier value instead of clearing it.
            if (!TextUtils.isEmpty(videoClicks.clickThrough)) {
                mClickThroughUrl = videoClicks.clickThrough;
            }

            final List<Vast.Ad.Creative.Linear.ClickTracking> clickTrackings = videoClicks.clickTrackings;
            if (clickTrackings != null && !clickTrackings.isEmpty()) {
                for (final Vast.Ad.Creative.Linear.ClickTracking clickTracking : clickTrackings) {
                    if (clickTracking != null && !TextUtils.isEmpty(clickTracking.url)) {
                        // Click tracking URLs are stored under the CLICK_TRACKING event name.
                        mTrackings.add(new Tracking(AdFoxTrackingType.CLICK_TRACKING.toString(), clickTracking.url));
                    }
                }
            }
        }

        final List<Vast.Ad.Creative.Linear.MediaFile> mediaFiles = linear.mediaFiles;
        if (mediaFiles != null) {
            for (final Vast.Ad.Creative.Linear.MediaFile mediaFile : mediaFiles) {
                final String mediaUrl = mediaFile.url.trim();
                // Only files typed exactly "video/mp4" with a non-empty trimmed URL become
                // sources; a non-numeric bitrate is turned into 0 by AdSource.
                if (mediaFile.type.equals("video/mp4") && !TextUtils.isEmpty(mediaUrl)) {
                    mAddSources.add(new AdSource(mediaUrl, mediaFile.bitrate));
                } else {
                    Log.w("ConvertStrategy", "Media url is not of the video/mp4 type ( "
                            + mediaFile.type + "). Looking for another one");
                }
            }
        }

        Log.w("ConvertStrategy", "No media file for playback.");
    }

    @Override
    public VideoAdInfo convert(final Vast.Ad ad) {
        mAdId = null;
        mAddSources = new ArrayList<>();
        // Defaults apply when no extension supplies a value: close action PAUSE, empty link text,
        // clickable, and controls allowed.
        mCloseAct = AdCloseEnum.PAUSE;
        mLinkText = "";
        mIsClickable = true;
        mStartTime = mSkipTime = EMPTY_TIME_STATE;
        mCloseTime = 0;
        mClickThroughUrl = null;
        mVideoDuration = EMPTY_TIME_STATE;
        mTrackings = new HashSet<>();
        mWrappedUri = null;
        advertControlsAllowed = true;

        if (ad != null) {
            mAdId = ad.id;

            final Vast.Ad.InLine inLine = ad.inLine;
            if (inLine != null) {
                // The inline part is processed before the wrapper, so when both are present the
                // wrapper's scalar values replace the inline ones, while its trackings and sources
                // are added to them.
                processCommonPartForInlineAndWrapper(inLine);
            }

            final Vast.Ad.Wrapper wrapper = ad.wrapper;
            if (wrapper != null) {
                processCommonPartForInlineAndWrapper(wrapper);
                // The wrapped URI comes only from the wrapper and stays null for an ad without
                // one.
                mWrappedUri = wrapper.VASTAdTagUri;
            }
        }

        return new VideoAdInfo(mAdId, mAddSources, mStartTime, mSkipTime, mClickThroughUrl,
                mVideoDuration, mTrackings, mWrappedUri, mCloseTime, advertControlsAllowed, mLinkText, mIsClickable, mCloseAct);
    }
}
