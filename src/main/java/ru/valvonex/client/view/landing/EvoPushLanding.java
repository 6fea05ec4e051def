/*
 * A notification opt-in dialog whose title and description depend on the type code given to the
 * constructor. Codes other than DOWNLOAD or FAVORITE get the MAIN_PAGE texts. bindLayout wires
 * both buttons to onClick and sets up a looping ripple animation. onViewShow records a page view
 * named after the type, then starts that animation. Either button dismisses the dialog and logs a
 * yes or no event. The yes button first opens the system notification settings.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.tools.view.RipplePulseView;

/**
 * Лэндинг для показа нотификейшна (для DOWNLOAD или FAVORITE или MAIN_PAGE)
 */
public final class EvoPushLanding extends BaseDialogController implements View.OnClickListener {
	/**
	 * A code from Type. bindLayout and onViewShow handle any value other than DOWNLOAD or FAVORITE
	 * through their default branch, the same way as MAIN_PAGE.
	 */
	private final int mType;
	private final int mAppVersion;
	/**
	 * Must not be null, because onClick and onViewShow both read its subsite_id.
	 */
	private final VersionInfo mVersionInfo;

	public static final class Type {
		public static final int DOWNLOAD = 1;
		public static final int FAVORITE = 2;
		public static final int MAIN_PAGE = 3;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_7f0d0079;
	}

	@Override
	protected void bindLayout(View layout, Context context, LayoutInflater inflater) {
		layout.findViewById(R.id.enable_notifications).setOnClickListener(this);
		layout.findViewById(R.id.disable_notifications).setOnClickListener(this);
		final int descId, titleId;
		// Each branch sets both ids. That lets the final locals be assigned exactly once on every
		// path.
		switch (mType) {
			case Type.DOWNLOAD:
				titleId = R.string.string_7f1102b1;
				descId = R.string.string_7f1102ae;
				break;
			case Type.FAVORITE:
				titleId = R.string.string_7f1102b2;
				descId = R.string.string_7f1102af;
				break;
			default:
				titleId = R.string.string_7f1102b3;
				descId = R.string.string_7f1102b0;
				break;
		}

		((TextView) layout.findViewById(R.id.title)).setText(titleId);
		((TextView) layout.findViewById(R.id.desc)).setText(descId);
		Resources res = context.getResources();
		// onViewShow dereferences this field, so the dialog relies on bindLayout having assigned
		// it before the view is shown.
		mRipplePulseView = (RipplePulseView) layout.findViewById(R.id.RipplePulseView);
		mRipplePulseView.setInfinite(true);
		mRipplePulseView.setAlphaPulseInMiddle(false);
		// Three ripples of 3600 ms each start 1200 ms apart. A new ripple therefore begins every
		// third of a cycle, and the pulse never has a gap.
		mRipplePulseView.setRipplesCount(3);
		mRipplePulseView.setAlphaStartValue(120);
		mRipplePulseView.setDuration(3600);
		mRipplePulseView.setDelayBetweenRipples(1200);
		mRipplePulseView.setCircleColor(res.getColor(R.color.evo_push_landing_ripple_circle_color));
		mRipplePulseView.setCircleStartWidth(res.getDimensionPixelOffset(R.dimen.evo_push_landing_ripple_circle_start_width));
	}

	RipplePulseView mRipplePulseView;

	public EvoPushLanding(int appVersion, VersionInfo versionInfo, int type) {
		super(true, false, null);
		mType = type;
		mAppVersion = appVersion;
		mVersionInfo = versionInfo;
	}

	@Override
	public void onClick(View view) {
		final String grootEvent;
		final int id = view.getId();
		switch (id) {
			case R.id.enable_notifications:
				NotificationUtils.openNotificationsSettings(view.getContext());
				grootEvent = "push_yes_click";
				break;
			// The default label sits on the disable case. Any view other than the enable button is
			// logged as a "no" click without opening settings.
			default:
			case R.id.disable_notifications:
				grootEvent = "push_no_click";
				break;
		}
		// The dialog is dismissed before tracking, so the event is sent after the dialog is
		// already closing.
		dismiss();
		GrootHelper.trackSimpleGrootEvent(grootEvent, mAppVersion, mVersionInfo.subsite_id);
	}

	@Override
	public void onViewShow() {
		super.onViewShow();
		final String groot;
		switch (mType) {
			case Type.DOWNLOAD:
				groot = "push_show_download";
				break;
			case Type.FAVORITE:
				groot = "push_show_favorite";
				break;
			default:
				groot = "push_show";
		}
		GrootHelper.setCurrentPage(groot);
		GrootHelper.trackGroot(new GrootPageViewData(mAppVersion, mVersionInfo.subsite_id, GrootHelper.getCurrentPage()));
		// Posting to the view queues the start on the UI thread, instead of starting the animation
		// inside onViewShow itself.
		mRipplePulseView.post(() -> mRipplePulseView.start());
	}
}
