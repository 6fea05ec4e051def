/*
 * Reports the initial loading time of content. It has the same fields as SeekWaitSendAction, but
 * send() passes the constant 1 to ExtStatisticMethods.loggerLoadingTimeInternal instead of 3.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

public class StartLoadingSendAction extends BaseStatSendAction {


	@Value
	public String mWatchId;
	@Value
	public int mFromStart;
	@Value
	public int mDuration;
	@Value
	public int mSeconds;
	@Value
	public String mContentFormat;
	@Value
	public int mContentId;
	@Value
	public int mAppVersion;
	@Value
	public String mSite;
	@Value
	public String mUid;
	@Value
	public String mDevice;
	@Value
	public String mObjectType;
	@Value
	public int mObjectId;
	@Value
	public String mIviUid;

	public StartLoadingSendAction() {
	    super();
    }

	/**
	 * duration comes before seconds here, unlike SeekWaitSendAction's constructor; both are ints,
	 * so a swap is not caught by the compiler.
	 */
	public StartLoadingSendAction(String iviUid, String mWatchId, int fromStart,
			int duration, int seconds, String contentFormat, int contentId,
			String site, String device, String uid, int appVersion, String objectType, int objectId) {
		super();
		mIviUid = iviUid;
		this.mWatchId = mWatchId;
		mFromStart = fromStart;
		mDuration = duration;
		mSeconds = seconds;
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
        L.d("iviuid, SEND_LOGGER_START_LOADING_TIME:", mIviUid);
		// mSeconds is passed before mDuration, and mIviUid is only logged, not sent.
		ExtStatisticMethods.loggerLoadingTimeInternal(mWatchId, mFromStart, mContentFormat, mSeconds, mDuration, mSite, mDevice,
				mContentId, mUid, 1, mObjectType, mAppVersion, mObjectId);
        L.dTag("<statistics>", "sending start loading time");
	}
}
