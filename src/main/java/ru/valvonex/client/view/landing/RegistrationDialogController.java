/*
 * A single shared registration prompt with register and login buttons. Either button posts a view
 * message, logs the chosen action using the public mAppVersion and mSubsiteId, then dismisses the
 * prompt. Showing goes through DialogManagerImpl, and the show event is logged only when the
 * manager reports the fragment was shown. Cancelling logs a "cancel" action. Dismissing also tells
 * the manager to dismiss its dialog fragment.
 */
package ru.valvonex.client.view.landing;

import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.groot.GrootRegistrationPopUpClickData;
import ru.valvonex.models.groot.GrootRegistrationPopUpData;
import ru.valvonex.tools.EventBus;

public final class RegistrationDialogController extends BaseDialogController implements View.OnClickListener {

	/**
	 * Callers set these public fields directly, and every tracking call reads them. Because the
	 * instance is shared, they keep whatever values an earlier caller set.
	 */
	public int mAppVersion;
	public int mSubsiteId;
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static RegistrationDialogController sController;
	private RegistrationDialogController() {
		super(false, false, null);
	}

	@Override
	protected void bindLayout(View layout, Context context, LayoutInflater inflater) {
		layout.findViewById(R.id.register_button).setOnClickListener(this);
		layout.findViewById(R.id.login_button).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.registration_dialog;
	}

	@Override
	public void onClick(View v) {
		String action = null;
		switch (v.getId()) {
			case R.id.register_button:
				EventBus.getInst().sendViewMessage(3135);
				action = "registration";
				break;
			case R.id.login_button:
				EventBus.getInst().sendViewMessage(3134);
				action = "login";
				break;
		}
		if (action != null) {
			GrootHelper.trackGroot(new GrootRegistrationPopUpClickData(mAppVersion, mSubsiteId, action));
		}

		// Runs for every clicked view, including ids the switch does not list.
		dismiss();
	}

	public static RegistrationDialogController getInstance() {
		if (sController == null) {
			sController = new RegistrationDialogController();
		}
		return sController;
	}

	@Override
	public void onCancel() {
		GrootHelper.trackGroot(new GrootRegistrationPopUpClickData(mAppVersion, mSubsiteId, "cancel"));
		super.onCancel();
	}

	@Override
	public RegistrationDialogController showDialogFragment(FragmentManager fragmentManager) {
		// The class name is passed as the tag, so every show request from this instance uses the
		// same tag.
		final boolean shown = DialogManagerImpl.getInstance().showDialogFragment(fragmentManager,
				createDialogFragment(), getClass().getName());
		if (shown) {
			GrootHelper.trackGroot(new GrootRegistrationPopUpData(
					"popup_show", mAppVersion, mSubsiteId));
		}
		return this;
	}

	@Override
	public void onDismiss() {
		super.onDismiss();

		// Runs after the base dismissal, so the manager is told only once the controller has
		// handled its own dismissal.
		DialogManagerImpl.getInstance().dismissDialogFragment();
	}
}
