/*
 * A login landing that switches in place between login and registration modes. The constructor
 * logs an onboarding start event. bindLayout wires the skip, social and custom buttons to onClick
 * and shows the Google Plus button only when version info allows it. updateViews sets the switch
 * link, title and description for the current mode. Tapping the link flips mIsRegistration and
 * runs updateViews again. onClick first lets the base class handle the click. For the custom
 * button, it then posts a registration or login view message depending on the mode, and logs an
 * event.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.EventBus;

public final class InternationalLoginLandingController extends BaseLoginLandingController
{
	private TextView mChangeDestText;
	private TextView mTitleText;
	private TextView mDescText;

	/**
	 * The current mode. It is not final because the switch link flips it after construction.
	 */
	private boolean mIsRegistration;

	protected InternationalLoginLandingController(int appVersion, VersionInfo versionInfo, boolean isRegistration)
	{
		super(appVersion, versionInfo, true);
		mIsRegistration = isRegistration;

		GrootHelper.trackGroot(
				new GrootTrackData(
						"onboard_login_start",
						appVersion,
						versionInfo.subsite_id));
	}

	@Override
	protected int getLayoutId()
	{
		return 2131558545;
	}

	@Override
	protected void bindLayout(View layout, Context context, LayoutInflater inflater)
	{
		mChangeDestText = (TextView)layout.findViewById(R.id.login_already);
		mTitleText = (TextView)layout.findViewById(R.id.login_dialog_title);
		mDescText = (TextView)layout.findViewById(R.id.login_dialog_desc);

		layout.findViewById(R.id.skip).setOnClickListener(this);
		layout.findViewById(R.id.vk_button).setOnClickListener(this);
		layout.findViewById(R.id.fb_button).setOnClickListener(this);
		layout.findViewById(R.id.custom_button).setOnClickListener(this);

		final View googlePlusButton = layout.findViewById(R.id.gp_button);
		googlePlusButton.setOnClickListener(this);
		// The click listener is attached even when the button is hidden, so visibility alone
		// controls whether it can be used.
		googlePlusButton.setVisibility(mVersionInfo.allow_google_plus? View.VISIBLE : View.GONE);

		updateViews(context);

	}

	private void updateViews(Context context)
	{
		String fullText = context.getString(mIsRegistration
											? 2131821372
											: 2131821371);
		// the last word of the text is highlighted
		int color_position = fullText.lastIndexOf(" ");
		Spannable wordtoSpan = new SpannableString(fullText);

		// With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end would also take the color.
		wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131099776)),
				color_position, fullText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		mChangeDestText.setText(wordtoSpan);

		// A new listener replaces the old one on every call. Its body flips the mode and calls
		// updateViews again, which resets all three texts for that mode.
		mChangeDestText.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mIsRegistration = !mIsRegistration;
				updateViews(v.getContext());
			}
		});

		mTitleText.setText(context.getString(mIsRegistration ? 2131821386 : 2131821385));
		mDescText.setText(context.getString(mIsRegistration ? 2131821374 : 2131821373));
	}

	@Override
	public void onClick(View view)
	{
		// The base class sees every click before this method adds its own tracking.
		super.onClick(view);
		String grootEvent = null;
		switch (view.getId())
		{
			case R.id.fb_button:
				grootEvent = "fb_auth_click";
				break;
			case R.id.vk_button:
				grootEvent = "vk_auth_click";
				break;
			case R.id.custom_button:
				// The custom button sends a different view message in each mode. Its logged event
				// therefore names registration or login to match.
				if (mIsRegistration)
				{
					EventBus.getInst().sendViewMessage(3135);
					grootEvent = "email_phone_register_click";
				} else
				{
					EventBus.getInst().sendViewMessage(3134);
					grootEvent = "email_phone_auth_click";
				}
				break;
			// The skip case logs its own onboarding event and leaves grootEvent null, so no simple
			// event follows.
			case R.id.skip:
				GrootHelper.trackGroot(
						new GrootTrackData(
								"onboard_login_skip",
								mAppVersion,
								mVersionInfo.subsite_id));
		}

		// grootEvent stays null for skip and for any id not listed above.
		if (grootEvent != null)
		{
			GrootHelper.trackSimpleGrootEvent(grootEvent, mAppVersion, mVersionInfo.subsite_id);
		}
	}
}
