/*
 * Declares three plain data holders for a playback-problem report: the playback context, a common
 * error summary and detailed error diagnostics. They are nested in an interface, so they are
 * implicitly public and static. The flyweight that implements this interface uses them
 * unqualified, keeps at most one of each, and turns their fields into flat JSON keys.
 */
package ru.valvonex.rocket;

public interface RocketPlaybackProblems {
    /**
     * Every field is final, so an instance cannot change after construction. The fields are
     * package-private, so only code in this package can read them directly.
     */
    final class PlaybackInfo {
        final String mType;
        final String mUrl;
        final int mContentId;
        final String mLangShortName;
        final String mVerimatrixHash;
        final String mWatchId;
        final long mWatchIdDate;
        final String mContentFormat;
        final boolean mSecondChance;
        final long mContentTime;
        final long mTimeFromStart;
        final boolean mOfflinePlayback;
        final boolean mExternalPlayback;

        /**
         * Arguments are positional and not in field order: url comes after watchIdDate, and
         * contentId is the only int. Swapping two String arguments still compiles without any
         * warning.
         */
        public PlaybackInfo(String type, int contentId, String langShortName, String verimatrixHash,
                            String watchId, long watchIdDate, String url, String contentFormat,
                            boolean secondChance, long contentTime, long timeFromStart,
                            boolean offlinePlayback, boolean externalPlayback) {
            mType = type;
            mContentId = contentId;
            mLangShortName = langShortName;
            mVerimatrixHash = verimatrixHash;
            mWatchId = watchId;
            mWatchIdDate = watchIdDate;
            mUrl = url;
            mContentFormat = contentFormat;
            mSecondChance = secondChance;
            mContentTime = contentTime;
            mTimeFromStart = timeFromStart;
            mOfflinePlayback = offlinePlayback;
            mExternalPlayback = externalPlayback;
        }
    }

    /**
     * Code, severity and scope are fixed at construction. The message field is not final, so
     * package code may replace it later.
     */
    final class ErrorCommon {
        final String mCode;
        final String mSeverity;
        final String mScope;
        String mMessage;

        public ErrorCommon(String code, String severity, String scope, String message) {
            mCode = code;
            mSeverity = severity;
            mScope = scope;
            mMessage = message;
        }
    }

    /**
     * No field here is final, so package code can fill in or change the details after
     * construction.
     */
    final class ErrorDetails {
        String mMessage;
        String mDomain;
        String mCode;
        String mStackTrace;
        String mUrlError;
        String mNetworkStatus;
        long mBandwidth;

        public ErrorDetails(String message, String domain, String code, String stackTrace, String urlError, String networkStatus, long bandwidth) {
            mMessage = message;
            mDomain = domain;
            mCode = code;
            mStackTrace = stackTrace;
            mUrlError = urlError;
            mNetworkStatus = networkStatus;
            mBandwidth = bandwidth;
        }
    }
}
