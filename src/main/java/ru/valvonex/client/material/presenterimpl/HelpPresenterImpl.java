/*
 * Drives the help page. On start it asks the model for support info (1140); the reply arrives as
 * 1141, is stored, and the listener is told to refresh the phone number. The report and FAQ
 * buttons navigate through the view model only when checkConnection passes. The call button dials
 * the stored support phone. The footer text is built from the current user.
 */
package ru.valvonex.client.material.presenterimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.SupportInfoUpdatedListener;
import ru.valvonex.client.material.presenter.HelpPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.UserUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.utils.TelephonyUtils;

public final class HelpPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements Handler.Callback, HelpPresenter {
	private SupportInfo mSupportInfo;

	private SupportInfoUpdatedListener mSupportInfoUpdatedListener;

	@Override
	public final void setSupportInfoUpdatedListener(SupportInfoUpdatedListener supportInfoUpdatedListener) {
		mSupportInfoUpdatedListener = supportInfoUpdatedListener;
	}

	@Override
	public final void start(MainActivityViewModel viewModel, boolean fromHiddenState) {
		super.start(viewModel, fromHiddenState);
		// request support info
		sendModelMessage(1140, null);
	}

	@Override
	public final String getNumberButtonText() {
		// Dashes become spaces, so "1-23-45" shows as "1 23 45". Returns null until support info
		// arrives.
		return ((mSupportInfo != null) && (mSupportInfo.phone != null))
				? mSupportInfo.phone.replaceAll("-", " ")
				: null;
	}

	@Override
	public final void onSendReportClick() {
		// Needs both a view model and a passing connection check; otherwise the click does
		// nothing.
		if ((mViewModel != null) && checkConnection()) {
			mViewModel.showSendReportPage();
		}
	}

	@Override
	public final void onShowFaqClick() {
		if ((mViewModel != null) && checkConnection()) {
			mViewModel.showFaqPage();
		}
	}

	@Override
	public final void onCallNumberClick(Activity activity) {
		if (checkConnection()) {
			// The phone is null before support info arrives. When doPhoneCall reports failure, a
			// dialog tells the user there is no support phone.
			boolean success = TelephonyUtils.doPhoneCall(activity, (mSupportInfo != null) ? mSupportInfo.phone : null);
			if (!success) {
				showDialog$2838e5ad(R.string.no_support_phone_dialog);
			}
		}
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1141: { // support info received
				mSupportInfo = (SupportInfo) msg.obj;
				if (mSupportInfoUpdatedListener != null) {
					mSupportInfoUpdatedListener.onPhoneNumberUpdated();
				}
			}
			// Only 1141 is reported as handled; every other message falls through to false after
			// the base class sees it.
			return true;
		}
		return false;
	}

	@Override
	public final String getIdVid(Context context) {
		return UserUtils.getHelpFooter(context, UserController.getInstance().getCurrentUser());
	}
}
