/*
 * Builds the JSON payload for a playback-problem event on top of the base flyweight's JSON.
 * Package code fills up to three optional blocks: playback info, common error and error details.
 * getJson writes each non-null block into its own temporary object and then flattens it into the
 * base object. reset clears the blocks before resetting the base state, and every instance shares
 * one static index counter.
 */
package ru.valvonex.rocket;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class RocketPlaybackProblemsFlyweight extends RocketFlyweightBase implements RocketPlaybackProblems {
    /**
     * Every instance returns this same static object from getIndexGen, so indices for this event
     * class come from one sequence whichever instance asks.
     */
    static final AtomicInteger SERVER_PROBLEMS_INDEX_GEN = new AtomicInteger();

    @Override
    public final AtomicInteger getIndexGen() {
        return SERVER_PROBLEMS_INDEX_GEN;
    }

    /**
     * Each block is optional, and a null block adds no keys to the JSON.
     */
    PlaybackInfo mPlaybackInfo;
    ErrorCommon mErrorCommon;
    ErrorDetails mErrorDetails;

    /**
     * Package-private, so instances can only be created inside ru.valvonex.rocket.
     */
    RocketPlaybackProblemsFlyweight() {
    }

    @Override
    public final JSONObject getJson() {
        // Starts from the base object, so the block keys end up next to whatever the base class
        // already put there.
        JSONObject json = super.getJson();

        if (mPlaybackInfo != null) {
            final JSONObject jsonPlaybackInfo = new JSONObject();
            // String fields are changed from null to an empty string before reaching putNotEmpty,
            // so the helper never receives null for them. Numeric and boolean fields are boxed and
            // passed as they are.
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_type", mPlaybackInfo.mType == null ? "" : mPlaybackInfo.mType);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_content_id", mPlaybackInfo.mContentId);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_lang_short_name", mPlaybackInfo.mLangShortName == null ? "" : mPlaybackInfo.mLangShortName);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_verimatrix_hash", mPlaybackInfo.mVerimatrixHash == null ? "" : mPlaybackInfo.mVerimatrixHash);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_watch_id", mPlaybackInfo.mWatchId == null ? "" : mPlaybackInfo.mWatchId);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_watch_id_date", Long.valueOf(mPlaybackInfo.mWatchIdDate));
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_url", mPlaybackInfo.mUrl == null ? "" : mPlaybackInfo.mUrl);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_content_format", mPlaybackInfo.mContentFormat == null ? "" : mPlaybackInfo.mContentFormat);
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_second_chance", Boolean.valueOf(mPlaybackInfo.mSecondChance));
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_content_time", Long.valueOf(mPlaybackInfo.mContentTime));
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_time_from_start", Long.valueOf(mPlaybackInfo.mTimeFromStart));
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_offline_playback", Boolean.valueOf(mPlaybackInfo.mOfflinePlayback));
            RocketJsonTools.putNotEmpty(jsonPlaybackInfo, "playback_info_external_playback", Boolean.valueOf(mPlaybackInfo.mExternalPlayback));
            // The keys are collected in a separate object and then merged through
            // flattenAndPutNotEmpty instead of being written straight into json.
            RocketJsonTools.flattenAndPutNotEmpty(json, jsonPlaybackInfo);
        }

        if (mErrorCommon != null) {
            final JSONObject jsonErrorCommon = new JSONObject();
            RocketJsonTools.putNotEmpty(jsonErrorCommon, "error_common_code", mErrorCommon.mCode == null ? "" : mErrorCommon.mCode);
            RocketJsonTools.putNotEmpty(jsonErrorCommon, "error_common_severity", mErrorCommon.mSeverity == null ? "" : mErrorCommon.mSeverity);
            RocketJsonTools.putNotEmpty(jsonErrorCommon, "error_common_scope", mErrorCommon.mScope == null ? "" : mErrorCommon.mScope);
            RocketJsonTools.putNotEmpty(jsonErrorCommon, "error_common_message", mErrorCommon.mMessage == null ? "" : mErrorCommon.mMessage);
            RocketJsonTools.flattenAndPutNotEmpty(json, jsonErrorCommon);
        }

        if (mErrorDetails != null) {
            final JSONObject jsonErrorDetails = new JSONObject();
            // Unlike the other two blocks, these String fields get no null-to-empty conversion, so
            // putNotEmpty may receive null here.
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_message", mErrorDetails.mMessage);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_domain", mErrorDetails.mDomain);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_code", mErrorDetails.mCode);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_stack_trace", mErrorDetails.mStackTrace);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_url_error", mErrorDetails.mUrlError);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_network_status", mErrorDetails.mNetworkStatus);
            RocketJsonTools.putNotEmpty(jsonErrorDetails, "error_details_bandwidth", Long.valueOf(mErrorDetails.mBandwidth));
            RocketJsonTools.flattenAndPutNotEmpty(json, jsonErrorDetails);
        }

        return json;
    }

    @Override
    public final void reset() {
        // Dropping the blocks means a later getJson on this instance emits only the base keys
        // until new blocks are assigned.
        mPlaybackInfo = null;
        mErrorCommon = null;
        mErrorDetails = null;

        super.reset();
    }

    @Override
    public final RocketPlaybackProblemsFlyweight setDetails(RocketBaseEvent.Details details) {
        super.setDetails(details);
        return this;
    }
}
