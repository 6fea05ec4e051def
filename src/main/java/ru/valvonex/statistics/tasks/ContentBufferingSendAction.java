/*
 * Reports content buffering by passing the stored playback fields to
 * ExtStatisticMethods.loggerLoadingTimeInternal with the literal 2. The call is otherwise the same
 * as the one in BufferingStartSendAction, which passes 4.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

public class ContentBufferingSendAction extends BaseStatSendAction {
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

    public ContentBufferingSendAction() {
    }

    public ContentBufferingSendAction(String iviUid, String watchId, int fromStart, int seconds, int duration, String contentFormat,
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
        // mIviUid is used only in this debug log and is not an argument of the call below.
        L.d("iviuid, SEND_LOGGER_CONTENT_BUFFERING:", mIviUid);
        // Argument order is the callee's: content format precedes seconds and duration, content id
        // follows device, and object type precedes app version. Because several of these are ints,
        // swapping two of them would go unnoticed by the compiler.
        ExtStatisticMethods.loggerLoadingTimeInternal(mWatchId, mFromStart, mContentFormat, mSeconds, mDuration,
                mSite, mDevice, mContentId, mUid, 2, mObjectType, mAppVersion, mObjectId);
        L.dTag("<statistics>", "sending content buffering");
    }
}
