/*
 * A switch whose on/off state is stored in preferences under KEY_SW and read back with a default
 * of on. The saved state is restored before this listener is attached, so the restore is neither
 * saved again nor tracked.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zendevia.asyncmvp.core.PreferencesManager;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.GAHelper;

public class SwitcherW extends Switcher implements CompoundButton.OnCheckedChangeListener {
	public static final String KEY_SW = "key_sw";

	public SwitcherW(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitcherW(Context context) {
		super(context);
	}

	@Override
	public void init(Context ctx) {
		super.init(ctx);
		setChecked(getCheck());
		setOnCheckedChangeListener(this);
	}

	@Override
	public int getRes() {
		return R.drawable.swich_checker_sp;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
		// Any later change is stored and then tracked, including a programmatic setChecked call.
		PreferencesManager.getInst().put(KEY_SW, isChecked);
		if (isChecked) {
			GAHelper.trackProfile(GAHelper.Profile.profile_notify_on_tap);
		} else {
			GAHelper.trackProfile(GAHelper.Profile.profile_notify_off_tap);
		}
	}

	/**
	 * Returns true until a value has been stored.
	 */
	public static boolean getCheck() {
		return PreferencesManager.getInst().get(KEY_SW, true);
	}
}
