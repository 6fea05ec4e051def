/*
 * Holds one parsed video ad (sources, timings, click URL, close action, trackings) and merges the
 * parts of a VAST wrapper chain into one object through append. An instance with a non-null
 * mWrappedUrl is a wrapper whose chain continues at that URL. append fills fields still unset from
 * the next part, adds its trackings, and takes over its wrapped URL. AdManager selects trackings
 * per event through getTrackingsByType.
 */
package ru.welsavia.admodule;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.welsavia.admodule.parse.AdSource;
import ru.welsavia.admodule.parse.WrappableAdInfo;
import ru.welsavia.admodule.tracking.Tracking;

/**
 * A single instance accumulates the whole chain, so its fields are mutated in place as the parts
 * arrive.
 */
public class VideoAdInfo extends WrappableAdInfo {

    public String mId;
    public AdCloseEnum mCloseAct;
    public List<AdSource> mAddSources;
    public boolean mIsClickable;
    /**
     * For the integer timing fields, -1 means "not set yet", which is the value append checks for.
     */
    public int mSkipTime;
    public int mStartTime;
    public String mLinkText;
    public String mClickThroughUrl;
    public int mVideoDuration;
    /**
     * Must be non-null and mutable, because append adds into it.
     */
    public Set<Tracking> mTrackings;
    public String mWrappedUrl;
    public int mCloseTime;
    public boolean mAdControlsAllowed;



    public VideoAdInfo(String id, List<AdSource> addSources, int startTime, int skipTime, String clickThroughUrl, int videoDuration, Set<Tracking> trackings, String wrappedUrl, int closeTime, boolean adControlsAllowed, String linkText, boolean isClickable, AdCloseEnum closeAct) {
        super();
        mId = id;
        mCloseAct = closeAct;
        mAddSources = addSources;
        mIsClickable = isClickable;
        mSkipTime = skipTime;
        mStartTime = startTime;
        mLinkText = linkText;
        mClickThroughUrl = clickThroughUrl;
        mVideoDuration = videoDuration;
        mTrackings = trackings;
        mWrappedUrl = wrappedUrl;
        mCloseTime = closeTime;
        mAdControlsAllowed = adControlsAllowed;
    }

    @Override
    public int getType() {
        return 991;
    }

    @Override
    public String getWrappedUrl() {
        return mWrappedUrl;
    }

    @Override
    public boolean isWrapper() {
        // The ad is treated as a wrapper exactly while mWrappedUrl is non-null.
        return mWrappedUrl != null;
    }

    @Override
    public void append(Ad.AdInfo another) throws IllegalArgumentException {
        if (another instanceof VideoAdInfo) {
            VideoAdInfo videoAdInfoDerivative = (VideoAdInfo) another;

            // An empty id counts as unset here, while mLinkText is replaced only when it is null.
            if (mId == null || mId.isEmpty()) {
                mId = videoAdInfoDerivative.getId();
            }

            mAdControlsAllowed = videoAdInfoDerivative.isAdControlsAllowed();

            if (mLinkText == null) {
                mLinkText = videoAdInfoDerivative.getLinkText();
            }

            mIsClickable = videoAdInfoDerivative.isClickable();

            if (mCloseAct == null) {
                mCloseAct = videoAdInfoDerivative.getCloseAct();
            }

            if (mStartTime == -1) {
                mStartTime = videoAdInfoDerivative.getStartTime();
            }
            if (mSkipTime == -1) {
                mSkipTime = videoAdInfoDerivative.getSkipTime();
            }
            if (mCloseTime == -1) {
                mCloseTime = videoAdInfoDerivative.getCloseTime();
            }
            if (mVideoDuration == -1) {
                mVideoDuration = videoAdInfoDerivative.getVideoDuration();
            }

            if (mClickThroughUrl == null || mClickThroughUrl.isEmpty()) {
                mClickThroughUrl = videoAdInfoDerivative.getClickThroughUrl();
            }

            if (mAddSources == null || mAddSources.isEmpty()) {
                mAddSources = videoAdInfoDerivative.getAddSources();
            }

            // Trackings from every part are collected, so impressions of wrappers and the inline
            // ad are all sent.
            mTrackings.addAll(videoAdInfoDerivative.mTrackings);

            // Takes the next part's URL only while this is still a wrapper; once an inline part
            // sets it to null, later appends leave it null.
            if (isWrapper()) {
                mWrappedUrl = videoAdInfoDerivative.getWrappedUrl();
            }
        } else {
            // Any info that is not a VideoAdInfo, including null, is rejected.
            throw new IllegalArgumentException("Can't deal with types other than VideoAdInfo!");
        }
    }

    public List<AdSource> getAddSources() {
        return mAddSources;
    }

    public String getClickThroughUrl() {
        return mClickThroughUrl;
    }

    public AdCloseEnum getCloseAct() {
        return mCloseAct;
    }

    public int getCloseTime() {
        return mCloseTime;
    }

    public String getId() {
        return mId;
    }

    public String getLinkText() {
        return mLinkText;
    }

    public int getSkipTime() {
        return mSkipTime;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public boolean isAdControlsAllowed() {
        return mAdControlsAllowed;
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    @NonNull
    public List<Tracking> getTrackingsByType(String type) {
        ArrayList<Tracking> trackings = new ArrayList<>();
        for (Tracking tracking : mTrackings) {
            if (tracking.getType().equals(type))
                trackings.add(tracking);
        }
        return trackings;
    }


    @Override
    public String toString() {
        // The sources are printed under the label mVideoUrl.
        return "VideoAdInfo {\n" +
                "mVideoUrl='" + mAddSources.toString() + '\'' +
                ", \nmStartTime=" + mStartTime +
                ", \nmSkipTime=" + mSkipTime +
                ", \nmCloseTime=" + mCloseTime +
                ", \nmLinkText=" + mLinkText +
                ", \nmClickThroughUrl='" + mClickThroughUrl + '\'' +
                ", \nmVideoDuration=" + mVideoDuration +
                ", \nmTrackings=" + mTrackings +
                ", \nmWrappedUrl='" + mWrappedUrl +
                ", \nmAdControlsAllowed'" + mAdControlsAllowed +
                ", \nisClickable'" + isClickable() +
                "\n}";
    }

}
