/*
 * Reports content buffering time after a seek. The fields come from the 13-argument constructor.
 * send() forwards them to ExtStatisticMethods.loggerLoadingTimeInternal with the constant 3 in the
 * tenth position, where StartLoadingSendAction passes 1.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

public class SeekWaitSendAction extends BaseStatSendAction {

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

	public SeekWaitSendAction() {
	    super();
    }

	/**
	 * Here seconds comes before duration, the reverse of StartLoadingSendAction's constructor;
	 * both are ints, so swapped arguments compile and silently swap the values.
	 */
	public SeekWaitSendAction(
			String iviUid,
			String mWatchId,
			int fromStart,
			int seconds,
			int duration,
			String contentFormat,
			int contentId,
			String site,
			String device,
			String uid,
			int appVersion, String objectType, int objectId) {
		super();
		mIviUid = iviUid;
		this.mWatchId = mWatchId;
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
		// The argument order differs from the field order: mSeconds precedes mDuration and
		// mObjectType precedes mAppVersion. mIviUid is only logged, not sent.
		ExtStatisticMethods.loggerLoadingTimeInternal(mWatchId, mFromStart, mContentFormat, mSeconds, mDuration, mSite,
				mDevice, mContentId, mUid, 3, mObjectType, mAppVersion, mObjectId);
        L.dTag("<statistics>", "sending after seek content buffering time");
	}
}
