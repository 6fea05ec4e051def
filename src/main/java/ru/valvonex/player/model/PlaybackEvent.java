/*
 * A mutable record of one playback telemetry event: nested holders group the playback try, the
 * played object, error data, network state, quality levels and extra details, and the enums fix
 * the allowed types, names and contexts. Numeric measurements start at -1 and the type, measuring
 * method and context start at EVENT, POLLING and NONE, so a value never filled in can be told
 * apart from a real zero. The nested holders are final and created with the event, but mError
 * stays null until forPlaybackProblem creates it, so error fields can only be filled after that
 * call. toString calls name() on mName and on the network status, so both must be set before it
 * runs.
 */
package ru.valvonex.player.model;

public final class PlaybackEvent {

    public static class PlaybackTry {
        public int mNumber;
        public boolean mIsSecondChance;
        public boolean mIsNewDescriptor;
    }

    public static class Object {
        public String mType;
        public int mId;
        public int mEpgId;
        public int mMarkId;
        public String mLang;
    }

    public static class Error {
        public String mDeveloperMessage;
        public String mDeveloperCode;
        public Severity mSeverity;
        public Origin mOrigin;
        public Scope mScope;
        public String mUrl;


        public enum Severity {
            NON_CRITICAL_ERROR, CRITICAL_ERROR, FATAL_ERROR
        }

        public enum Origin {
            REQUEST, DRM, DATA, NATIVE
        }

        public enum Scope {
            PLAYER_INIT, DESCRIPTOR, PLAYBACK
        }

        /**
         * Created together with each Error and final, so a non-null Error always has a non-null
         * details holder.
         */
        public final ErrorDetails mErrorDetails = new ErrorDetails();

        public final String getFullErrorCode() {
            if (mOrigin == null || mScope == null) {
                return this.mDeveloperCode;
            }
            return mOrigin.name() + "_\u200b" + mScope.name() + "_\u200b" + this.mDeveloperCode;
        }


    }

    public static class ErrorDetails {
        public String mApiResponseUserMessage;
        public String mApiResponseMessage;
        public int mApiResponseCode;
        public int mResponseHttpCode;

        public String mNativeMessage;
        public String mDomain;

        public String mStackTrace;
    }

    public static class Details {
        /**
         * Boxed so that null can mean "not decided" alongside true and false.
         */
        public Boolean mIsMarathonSeekInitiator = null;

        public String mFlowOriginWatchId;
        public String mAdapterName;

        public long mPlaybackWaitingStartedTimestamp;
    }


    public enum PlaybackContext {
        NONE, START, SEEK, PAUSE, STALL, ERROR, QUALITY_OR_LANGUAGE_CHANGING
    }


    public enum Type {
        EVENT, HEARTBEAT
    }

    public enum MeasuringMethod {
        POLLING, NATIVE
    }

    public enum Name {
        PLAYBACK_LINKS_RECEIVED,
        PLAYBACK_WAITING_STARTED,
        PLAYBACK_WAITING_ENDED,
        STREAM_PREBUFFERING_STARTED,
        STREAM_PREBUFFERING_ENDED,
        PLAYBACK_INFO,
        ABR_QUALITY_CHANGED,
        PLAYBACK_PROBLEM,
        ADS_IS_COMING,
        ADS_ENDED,
        PLAYBACK_SPEED_CHANGE
    }

    public enum NetworkStatus {
        CONNECTED, DISCONNECTED
    }

    public Type mType = Type.EVENT;

    public Name mName;
    public MeasuringMethod mMeasuringMethod = MeasuringMethod.POLLING;

    public String mWatchId;
    public String mWatchIdDateTime;
    public String mAppPart;

    public String mPlaybackSessionUrl;
    public String mPlaybackSessionId;
    public String mContentFormat;

    public boolean mIsExternalPlayback;
    public boolean mIsOfflinePlayback;
    public boolean mIsPictureInPicture;

    public final PlaybackTry mPlaybackTry = new PlaybackTry();
    public final Object mObject = new Object();


    public PlaybackContext mPlaybackContext = PlaybackContext.NONE;

    public long mTimePassedFromPlaybackStartMsec = -1;
    public long mPlaybackPositionMsec = -1;

    public long mWaitingDurationMsec = -1;

    public long mPlaybackIntervalDurationMsec = -1;

    public long mBufferSizeMsec = -1;

    public Error mError;


    public static class Network {
        public NetworkStatus mNetworkStatus;

        public String mType;
        public long mAvgBandwidthBps;
        public long mCurrentBandwidthBps;
    }

    public final Network mNetwork = new Network();

    public long mMediaAvgBitrateBps = -1;
    public long mMediaCurrentBitrateBps = -1;

    public int mPlaybackEventIndex = -1;
    public int mDroppedFramesCount = -1;

    public float mPlaybackSpeed = -1f;

    public static class PlaybackAdditionalData {
        public int mAbrVideoSegmentQuality = -1;
        public int mAbrAudioSegmentQuality = -1;

        public int mOldAbrVideoSegmentQuality = -1;
    }

    public final PlaybackAdditionalData mPlaybackAdditionalData = new PlaybackAdditionalData();

    public final Details mDetails = new Details();


    /**
     * Sets the name and replaces any existing Error with a fresh one, so error data filled in
     * before this call is discarded.
     */
    public final void forPlaybackProblem() {
        mName = PlaybackEvent.Name.PLAYBACK_PROBLEM;
        mError = new PlaybackEvent.Error();
    }

    public final void setErrorDetailsDomain(final String domain) {
        // Throws NullPointerException while mError is null, so forPlaybackProblem must come first.
        mError.mErrorDetails.mDomain = domain;
    }

    @Override
    public final String toString() {
        // Strings are concatenated and print "null" when unset, but the name() calls throw
        // NullPointerException for a null mName, network status or reassigned enum field; the try,
        // object, error, details, speed, event index and quality data are not included.
        return "PlaybackEvent{" +
                "mType=" + mType.name() +
                ", mName=" + mName.name() +
                ", mMeasuringMethod=" + mMeasuringMethod.name() +
                ", mWatchId='" + mWatchId + '\'' +
                ", mWatchIdDateTime='" + mWatchIdDateTime + '\'' +
                ", mAppPart='" + mAppPart + '\'' +
                ", mPlaybackSessionUrl='" + mPlaybackSessionUrl + '\'' +
                ", mPlaybackSessionId='" + mPlaybackSessionId + '\'' +
                ", mContentFormat='" + mContentFormat + '\'' +
                ", mIsExternalPlayback=" + mIsExternalPlayback +
                ", mIsOfflinePlayback=" + mIsOfflinePlayback +
                ", mIsPictureInPicture=" + mIsPictureInPicture +
                ", mPlaybackContext=" + mPlaybackContext.name() +
                ", mTimePassedFromPlaybackStartMsec=" + mTimePassedFromPlaybackStartMsec +
                ", mPlaybackPositionMsec=" + mPlaybackPositionMsec +
                ", mWaitingDurationMsec=" + mWaitingDurationMsec +
                ", mPlaybackIntervalDurationMsec=" + mPlaybackIntervalDurationMsec +
                ", mBufferSizeMsec=" + mBufferSizeMsec +
                ", mNetwork.mType=" + mNetwork.mType +
                ", mNetwork.mNetworkStatus=" + mNetwork.mNetworkStatus.name() +
                ", mMediaAvgBitrateBps=" + mMediaAvgBitrateBps +
                ", mMediaCurrentBitrateBps=" + mMediaCurrentBitrateBps +
                ", mDroppedFramesCount=" + mDroppedFramesCount +
                '}';
    }
}
