/*
 * Reports a playback problem: send starts from the request builder that
 * ExtStatisticMethods.getRequestBuilderForProblemPlay fills with content id, URL, error type, app
 * version, iviuid, error id and site. It then adds the remaining fields as named parameters, turns
 * the builder into a POST body with buildPost, logs that body and sends it to a fixed URL through
 * requestServers.
 */
package ru.valvonex.statistics.tasks;

import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

public class ProblemAdaptiveSendAction extends BaseStatSendAction {
    @Value
    public String mIviUid;
    @Value
    public int mContentId;
    @Value
    public String mContentUrl;
    @Value
    public String mErrorType;
    @Value
    public int mAppVersion;
    @Value
    public int mErrorId;
    @Value
    public String mSite;
    @Value
    public int mCurrentVideoBitrate;
    @Value
    public int mCurrentAudioBitrate;
    @Value
    public String mVideoSegmentUrl;
    @Value
    public String mAudioSegmentUrl;
    @Value
    public String mErrorMessage;
    @Value
    public long mErrorTimeSec;
    @Value
    public String mContentFormat;
    @Value
    public String mObjectType;
    @Value
    public int mObjectId;

    public ProblemAdaptiveSendAction() {
    }

    /**
     * Parameters reuse the field names, so each assignment needs this. to reach the field rather
     * than the parameter.
     */
    public ProblemAdaptiveSendAction(String mIviUid, int mContentId, String mContentUrl, String mErrorType, int mAppVersion,
                                     int mErrorId, String mSite, int mCurrentVideoBitrate, int mCurrentAudioBitrate,
                                     String mVideoSegmentUrl, String mAudioSegmentUrl, String mErrorMessage, long mErrorTimeSec,
                                     String mContentFormat, String mObjectType, int mObjectId) {
        this.mIviUid = mIviUid;
        this.mContentId = mContentId;
        this.mContentUrl = mContentUrl;
        this.mErrorType = mErrorType;
        this.mAppVersion = mAppVersion;
        this.mErrorId = mErrorId;
        this.mSite = mSite;
        this.mCurrentVideoBitrate = mCurrentVideoBitrate;
        this.mCurrentAudioBitrate = mCurrentAudioBitrate;
        this.mVideoSegmentUrl = mVideoSegmentUrl;
        this.mAudioSegmentUrl = mAudioSegmentUrl;
        this.mErrorMessage = mErrorMessage;
        this.mErrorTimeSec = mErrorTimeSec;
        this.mContentFormat = mContentFormat;
        this.mObjectType = mObjectType;
        this.mObjectId = mObjectId;
    }

    @Override
    public void send() throws Exception {
        L.d("iviuid, SEND_LOGGER_PROBLEM_ADAPTIVE_PLAY:", mIviUid);

        final RequestBuilder rb = ExtStatisticMethods.getRequestBuilderForProblemPlay(mContentId, mContentUrl,
                mErrorType, mAppVersion, mIviUid, mErrorId, mSite);

        // error_time_sec is added unconditionally, so a value of 0 is still sent.
        rb.putParam(mErrorTimeSec, "error_time_sec");
        // Bitrates equal to 0 are omitted, and any other value, negatives included, is sent.
        if (mCurrentVideoBitrate != 0) {
            rb.putParam(mCurrentVideoBitrate, "current_video_bitrate");
        }
        if (mCurrentAudioBitrate != 0) {
            rb.putParam(mCurrentAudioBitrate, "current_audio_bitrate");
        }
        // String parameters are added only when TextUtils.isEmpty reports them non-null and
        // non-empty, so a null segment URL or message never reaches putParam.
        if (!TextUtils.isEmpty(mVideoSegmentUrl)) {
            rb.putParam(mVideoSegmentUrl, "video_segment_url");
        }
        if (!TextUtils.isEmpty(mAudioSegmentUrl)) {
            rb.putParam(mAudioSegmentUrl, "audio_segment_url");
        }
        if (!TextUtils.isEmpty(mErrorMessage)) {
            rb.putParam(mErrorMessage, "error_message");
        }
        if (!TextUtils.isEmpty(mContentFormat)) {
            rb.putParam(mContentFormat, "content_format");
        }
        if (!TextUtils.isEmpty(mObjectType)) {
            rb.putParam(mObjectType, "object_type");
        }
        // Only positive object ids are sent.
        if (mObjectId > 0) {
            rb.putParam(mObjectId, "object_id");
        }
        // The body is built after all optional parameters, because anything put into the builder
        // after this line would not be in the sent string.
        final String params = rb.buildPost();
        // The full parameter string, including any segment URLs and error message, is written to
        // the debug log.
        L.d("parameters: " + params);

        final String url = "https://logger.example/logger/servers/problems/";
        ExtStatisticMethods.requestServers(url, params);
        L.dTag("<statistics>", "sending problem play");
    }
}
