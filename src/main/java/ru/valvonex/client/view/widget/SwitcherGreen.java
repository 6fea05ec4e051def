/*
 * A Switcher whose checked state is stored in preferences under KEY_SW, and which defaults to on.
 * Each toggle after init writes the new state and sends the matching on or off profile event to
 * GAHelper. getCheck lets other code read the stored setting without a view.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zendevia.asyncmvp.core.PreferencesManager;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.GAHelper;

public class SwitcherGreen extends Switcher implements CompoundButton.OnCheckedChangeListener
{
    public static final String KEY_SW              = "key_sw";

    public SwitcherGreen(Context context)
    {
        super(context);
    }

    public SwitcherGreen(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void init(Context context)
    {
        super.init(context);
        this.setChecked(getCheck());// значение из префов выставляется до установки листенера
        this.setOnCheckedChangeListener(this);
    }

    /**
     * The drawable that supplies the green style for the base Switcher.
     */
    @Override
    public int getRes()
    {
        return R.drawable.swich_checker_green;
    }

	/**
	 * Runs on every change after init, whether the user or code made it.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		PreferencesManager.getInst().put(SwitcherGreen.KEY_SW, isChecked);
        if(isChecked)
            GAHelper.trackProfile(GAHelper.Profile.profile_notify_on_tap);
        else
            GAHelper.trackProfile(GAHelper.Profile.profile_notify_off_tap);
	}

    /**
     * Static so the setting can be read without a view. It returns true when nothing has been
     * stored yet.
     */
    public static boolean getCheck()
    {
        return PreferencesManager.getInst().get(KEY_SW, true);
    }
}
