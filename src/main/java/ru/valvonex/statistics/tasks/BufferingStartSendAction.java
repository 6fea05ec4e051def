/*
 * Reports buffering after a seek: send hands the stored playback fields to
 * ExtStatisticMethods.loggerLoadingTimeInternal with the literal 4. That literal is the only
 * argument that differs from the call in ContentBufferingSendAction, which passes 2.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

public class BufferingStartSendAction extends BaseStatSendAction {
    @Value
    public String mIviUid;
    @Value
    public String mWatchId;
    @Value
    public int mFromStart;
    @Value
    public int mSeconds;
    @Value
    public int mDuration;
    @Value
    public String mContentFormat;
    @Value
    public int mContentId;
    @Value
    public String mSite;
    @Value
    public String mDevice;
    @Value
    public String mUid;
    @Value
    public int mAppVersion;
    @Value
    public String mObjectType;
    @Value
    public int mObjectId;

    public BufferingStartSendAction() {
    }

    /**
     * All thirteen values are stored as given, and nothing is checked or encoded here.
     */
    public BufferingStartSendAction(String iviUid, String watchId, int fromStart, int seconds, int duration, String contentFormat,
                                    int contentId, String site, String device, String uid, int appVersion,
                                    final String objectType, final int objectId) {
        mIviUid = iviUid;
        mWatchId = watchId;
        mFromStart = fromStart;
        mSeconds = seconds;
        mDuration = duration;
        mContentFormat = contentFormat;
        mContentId = contentId;
        mSite = site;
        mDevice = device;
        mUid = uid;
        mAppVersion = appVersion;
        mObjectType = objectType;
        mObjectId = objectId;
    }

    @Override
    public void send() throws Exception {
        L.d("iviuid, SEND_LOGGER_SEEK_BUFFERING_TIME:", mIviUid);
        // Arguments follow the callee's order, not the constructor's: content format comes before
        // seconds and duration, content id after device, and object type before app version.
        // mIviUid goes only to the debug log above and is not passed on.
        ExtStatisticMethods.loggerLoadingTimeInternal(mWatchId, mFromStart, mContentFormat, mSeconds, mDuration,
                mSite, mDevice, mContentId, mUid, 4, mObjectType, mAppVersion, mObjectId);
        L.dTag("<statistics>", "sending after seek content buffering start");
    }
}
