/*
 * Holds the title and answer text of one FAQ entry, set at construction and never changed, and
 * returns them to the view through the presenter interface.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.FaqAnswerPresenter;

public final class FaqAnswerPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements FaqAnswerPresenter {
	private final String mTitle;
	private final String mData;


	public FaqAnswerPresenterImpl(final String title, final String data) {
		mTitle = title;
		mData = data;
	}

	@Override
	public final String getTitle() {
		return mTitle;
	}

	@Override
	public final String getData() {
		return mData;
	}

}
