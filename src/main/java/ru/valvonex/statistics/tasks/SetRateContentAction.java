/*
 * Persistable task that submits a content rating through Requester.setRating. execute() reports
 * success only when the call returns a SuccessResult. Both database hooks are empty, so nothing
 * happens around storage.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.persisttask.PersistTask;

public class SetRateContentAction implements PersistTask {

	/**
	 * Each new instance takes its key from System.nanoTime() at construction, and getKey returns
	 * it.
	 */
	@Value
	public String mKey = String.valueOf(System.nanoTime());

	@Value
	public int appVersion;

	@Value
	public int mContentId;

	@Value
	public int mCriterionId;

	@Value
	public int mRating;

	@Value
	public boolean mIsVideo;

	public SetRateContentAction() {
	}

	public SetRateContentAction(int appVersion, int contentId, int criterionId,
			int rating, boolean isVideo) {
		super();
		this.appVersion = appVersion;
		mContentId = contentId;
		mCriterionId = criterionId;
		mRating = rating;
		mIsVideo = isVideo;
	}

	@Override
	public void onBeforeAddToDatabase() {
	}

	@Override
	public void onAddedToDatabase() {
	}

	@Override
	public boolean execute() {
		// Any exception is logged and becomes false, as does any result other than SuccessResult,
		// so callers see one boolean for every failure.
		try {
			return Requester.setRating(appVersion, mContentId, mCriterionId,
					mRating, mIsVideo) instanceof SuccessResult;
		} catch (Exception e) {
			L.e(e);
			return false;
		}
	}

	@Override
	public String getKey() {
		return mKey;
	}

}
