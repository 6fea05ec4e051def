/*
 * A sign-in popup whose texts depend on the subscription flag and on version info. It logs a show
 * event when constructed and a close event when dismissed while showing. onClick lets the base
 * class handle the click first. It then maps each button to a login type, a simple event, or both.
 * Facebook, VK and the custom button yield both. Google Plus yields only a type. The register
 * button yields neither, but sends a registration message and logs its own event.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootLoginLandingClickData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.EventBus;

public final class LoginLandingController extends BaseLoginLandingController {

	/**
	 * Chooses between two sets of title and description texts in bindLayout.
	 */
	private final boolean mBuySubscription;

	protected LoginLandingController(int appVersion, VersionInfo versionInfo, boolean buySubscription) {
		super(appVersion, versionInfo, false);
		mBuySubscription = buySubscription;
		GrootHelper.trackGroot(new GrootTrackData("buy_auth_popup_show", appVersion, versionInfo.subsite_id));
	}

	@Override
	protected int getLayoutId() {
		return 2131558492;
	}

	@Override
	protected void bindLayout(View layout, Context context, LayoutInflater inflater) {
		layout.findViewById(R.id.vk_button).setOnClickListener(this);
		layout.findViewById(R.id.fb_button).setOnClickListener(this);
		layout.findViewById(R.id.gp_button).setOnClickListener(this);
		layout.findViewById(R.id.custom_button).setOnClickListener(this);
		layout.findViewById(R.id.register_button).setOnClickListener(this);

		((TextView) layout.findViewById(2131362147)).setText(mBuySubscription ? 2131821384 : 2131821383);
		((TextView) layout.findViewById(2131362146)).setText(mBuySubscription ? 2131821382 : 2131821381);
		((TextView) layout.findViewById(2131362579)).setText(mVersionInfo.allow_sms_registration ? 2131821380 : 2131821379);
		layout.findViewById(2131362148).setVisibility(mVersionInfo.allow_google_plus ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		String grootEvent = null;
		String type = null;
		switch (view.getId()) {
			case R.id.fb_button:
				grootEvent = "fb_auth_click";
				type = "fb";
				break;
			case R.id.vk_button:
				grootEvent = "vk_auth_click";
				type = "vk";
				break;
			// A Google Plus click is reported only through the login-type event. No simple event
			// is logged for it.
			case R.id.gp_button:
				type = "gp";
				break;
			case R.id.custom_button:
				EventBus.getInst().sendViewMessage(3134);
				type = "phone_email";
				grootEvent = "email_phone_auth_click";
				break;
			// The register button sets neither type nor grootEvent, so the checks below log
			// nothing more for it.
			case R.id.register_button:
				EventBus.getInst().sendViewMessage(3135);
				GrootHelper.trackGroot(new GrootTrackData("buy_auth_popup_reg", mAppVersion, mVersionInfo.subsite_id));
				break;
		}
		// The two checks are independent. A Facebook click, for example, sends both a login-type
		// event and a simple event.
		if (type != null) {
			GrootHelper.trackGroot(new GrootLoginLandingClickData(type, mAppVersion, mVersionInfo.subsite_id));
		}
		if (grootEvent != null) {
			GrootHelper.trackSimpleGrootEvent(grootEvent, mAppVersion, mVersionInfo.subsite_id);
		}
	}

	@Override
	public void onDismiss() {
		// The showing flag is read before super.onDismiss runs. The close event is skipped when
		// the popup was not showing.
		if (mIsShowing.get()) {
			GrootHelper.trackGroot(new GrootTrackData("buy_auth_popup_close", mAppVersion, mVersionInfo.subsite_id));
		}
		super.onDismiss();
	}
}
