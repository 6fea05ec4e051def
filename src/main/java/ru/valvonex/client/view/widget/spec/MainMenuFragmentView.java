/*
 * Embeds the main menu fragment into this frame as soon as the view is constructed, whether it is
 * inflated from XML or created in code. The context must be a GrandOneLayoutActivity, or the cast
 * in init throws ClassCastException.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainMenuFragment;
import ru.valvonex.framework.view.BaseMainMenuFragment;
import ru.valvonex.framework.view.GrandOneLayoutActivity;

public class MainMenuFragmentView extends FrameLayout {
    public MainMenuFragmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MainMenuFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainMenuFragmentView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        GrandOneLayoutActivity activity = (GrandOneLayoutActivity) context;
        BaseMainMenuFragment fragment = new MainMenuFragment();
        // The fragment is registered under R.id.main_menu_fragment with this frame passed as its
        // container.
        activity.getFragmentHelper().addFragment(fragment, R.id.main_menu_fragment, this);
    }
}
