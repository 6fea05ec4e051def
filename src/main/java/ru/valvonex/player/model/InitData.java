/*
 * Carries the parameters that start a playback session as final fields set once in its
 * constructor: app and cast versions, the video and start second, the collection videos and title,
 * the offline file, and flags for splash, ads, introduction, autoplay, watermark, watch-time
 * updates and unmuting, plus a watch id. An instance cannot be changed after it is built, and
 * PlaybackFlowController.initContent receives it.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Video;

public class InitData {

    /**
     * Set from the constructor's appVersion argument.
     */
    public final int mBaseAppVersion;
    public final int mCastAppVersion;
    public final int mCastSubsiteId;
    public final int mActualAppVersion;
    public final int mActualSubsite;
    public final VersionInfo mVersionInfo;
    public final Video mVideoForPlay;
    public final int mStartTimeSec;
    public final boolean mContinueWatch;
    public final int mTrailerId;
    public final Video[] mCollectionVideos;
    public final String mCollectionTitle;
    public final OfflineFile mOfflineFile;
    public final boolean mIsShowSplash;
    public final boolean mIsShowAdv;
    public final boolean mIsIntroduction;
    public final boolean mIsAutoPlay;
    public final boolean mForceShowWatermark;
    public final boolean mShouldUpdateWatchTime;
    public final boolean mShouldTryToUnmuteVolume;
    /**
     * Set from the watch_id argument.
     */
    public final String mWatchId;

    /**
     * Arguments are positional and many adjacent ones are booleans, so a swapped pair still
     * compiles. Note in particular that shouldUpdateWatchTime comes before forceShowWatermark and
     * watch_id before shouldTryToUnmuteVolume, which is not the order the fields are declared in.
     */
    public InitData(int appVersion
            , int castAppVersion
            , int castSubsiteId,
                    int actualAppVersion,
                    int actualSubsite,
                    VersionInfo versionInfo,
                    Video videoForPlay,
                    int startTimeSec,
                    boolean continueWatch,
                    int trailerId,
                    Video[] collectionVideos,
                    String collectionTitle,
                    OfflineFile offlineFile,
                    boolean isShowSplash,
                    boolean isShowAdv,
                    boolean isIntroduction,
                    boolean needShowBuyOrSubscribeDialog,
                    boolean isAutoPlay,
                    boolean shouldUpdateWatchTime,
                    boolean forceShowWatermark,
                    String watch_id,
                    boolean shouldTryToUnmuteVolume) {
        mBaseAppVersion = appVersion;
        mCastAppVersion = castAppVersion;
        mCastSubsiteId = castSubsiteId;
        mActualAppVersion = actualAppVersion;
        mActualSubsite = actualSubsite;
        mVersionInfo = versionInfo;
        mVideoForPlay = videoForPlay;
        mStartTimeSec = startTimeSec;
        mContinueWatch = continueWatch;
        mTrailerId = trailerId;
        mCollectionVideos = collectionVideos;
        mCollectionTitle = collectionTitle;
        mOfflineFile = offlineFile;

        mIsShowSplash = isShowSplash;
        mIsShowAdv = isShowAdv;
        mIsIntroduction = isIntroduction;
        mIsAutoPlay = isAutoPlay;
        mForceShowWatermark = forceShowWatermark;
        mShouldUpdateWatchTime = shouldUpdateWatchTime;
        mShouldTryToUnmuteVolume = shouldTryToUnmuteVolume;
        mWatchId = watch_id;
    }
}
