/*
 * Asks the model for FAQ info when started; the reply arrives in handleMessage as message 1194. On
 * that reply, each answer text is placed into a template string from resources, and then the
 * data-ready and FAQ-updated listeners are notified. The view reads the count, questions and
 * answers by position. These return 0 or null until the reply arrives, or for positions out of
 * range.
 */
package ru.valvonex.client.material.presenterimpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.FaqUpdatedListener;
import ru.valvonex.client.material.presenter.FaqPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.models.faq.FaqInfo;

public final class FaqPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, FaqPresenter {
	private final Activity mActivity;
	private FaqInfo mFaqInfo;
	private FaqUpdatedListener mFaqUpdatedListener;
	private DataReadyListener mDataReadyListener;

	public FaqPresenterImpl(final Activity activity) {
		mActivity = activity;
	}

	@Override
	public final void start(final MainActivityViewModel viewModel, final boolean fromHiddenState) {
		super.start(viewModel, fromHiddenState);
		// request FAQ info
		sendModelMessage(1193, null);
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1194: { // FAQ info received
				mFaqInfo = (FaqInfo) msg.obj;
				// "$anchor$" in the template is replaced by each original description. The FaqInfo
				// object is changed in place, so handling the same object twice would wrap the
				// text twice.
				final String answerTemplate = mActivity.getString(R.string.faq_item_description_mask);
				if ((mFaqInfo != null) && (mFaqInfo.data != null)) {
					for (int i = 0; i < mFaqInfo.data.length; i++) {
						mFaqInfo.data[i].description = answerTemplate.replace("$anchor$", mFaqInfo.data[i].description);
					}
				}
				if (mDataReadyListener != null) {
					mDataReadyListener.onDataReady();
				}
				if (mFaqUpdatedListener != null) {
					mFaqUpdatedListener.onFaqUpdated();
				}
			}
			break;
		}
		// Returns false for every message, including 1194.
		return false;
	}

	@Override
	public final void setFaqUpdatedListener(final FaqUpdatedListener faqFragment) {
		mFaqUpdatedListener = faqFragment;
	}

	@Override
	public final void setDataReadyListener(final DataReadyListener dataReadyListener) {
		mDataReadyListener = dataReadyListener;
	}

	@Override
	public final int getQuestionsCount() {
		return ((mFaqInfo != null) && (mFaqInfo.data != null))
				? mFaqInfo.data.length
				: 0;
	}

	@Override
	public final String getQuestion(final int position) {
		String result = null;
		// Guards against missing data and out-of-range positions, so the view gets null instead of
		// an exception.
		if ((mFaqInfo != null) && (mFaqInfo.data != null) && (position >= 0) && (position < mFaqInfo.data.length)) {
			result = mFaqInfo.data[position].header;
		}
		return result;
	}

	@Override
	public final String getAnswer(int position) {
		String result = null;
		if ((mFaqInfo != null) && (mFaqInfo.data != null) && (position >= 0) && (position < mFaqInfo.data.length)) {
			result = mFaqInfo.data[position].description;
		}
		return result;
	}
}
