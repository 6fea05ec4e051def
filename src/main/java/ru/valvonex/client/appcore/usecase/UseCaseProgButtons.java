/*
 * Lets the four programmable color keys click matching buttons in the fragment currently on
 * screen. The constructor registers mLifecycleListener with the ActivityCallbacksProvider. Its
 * onKeyDown asks the Navigator for the current fragment, finds the button for the key and clicks
 * it, and its onDestroy unregisters the listener. Keys that match nothing fall through to the base
 * handling.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.R;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;

public final class UseCaseProgButtons extends BaseUseCase {
    public final Navigator mNavigator;
    /**
     * The field initializer runs before the constructor body, so the listener already exists when
     * register is called; its methods read mNavigator and mLifecycleProvider only when invoked.
     */
    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
            View view = null;
            final Fragment current = mNavigator.getCurrentFragment();
            // With no current fragment or no view there is nothing to search, so the key goes to
            // the base handling unchanged.
            if (current == null || current.getView() == null) {
                return super.onKeyDown(keyCode, keyEvent);
            }
            final View root = current.getView();
            final Resources resources = root.getResources();
            final String text;
            // Each programmable color key clicks the matching view, found by id or else by tag
            switch (keyCode) {
                // 183 to 186 are Android's KEYCODE_PROG_RED, GREEN, YELLOW and BLUE. For example,
                // 184 first looks up R.id.prog_button_green, then a view whose tag equals
                // prog_button_green_tag; any other code leaves view null.
                case 184: {
                    text = resources.getString(R.string.prog_button_green_tag);
                    view = root.findViewById(R.id.prog_button_green);
                    if (view == null) {
                        view = root.findViewWithTag(text);
                    }
                }
                break;
                case 183: {
                    text = resources.getString(R.string.prog_button_red_tag);
                    view = root.findViewById(R.id.prog_button_red);
                    if (view == null) {
                        view = root.findViewWithTag(text);
                    }
                }
                break;
                case 185: {
                    text = resources.getString(R.string.prog_button_yellow_tag);
                    view = root.findViewById(R.id.prog_button_yellow);
                    if (view == null) {
                        view = root.findViewWithTag(text);
                    }
                }
                break;
                case 186: {
                    text = resources.getString(R.string.prog_button_blue_tag);
                    view = root.findViewById(R.id.prog_button_blue);
                    if (view == null) {
                        view = root.findViewWithTag(text);
                    }
                }
                break;
            }
            // A found view that is not clickable or is disabled is skipped and the key falls
            // through; otherwise the result of performClick reports whether the key was handled.
            if (view != null && view.isClickable() && view.isEnabled()) {
                return view.performClick();
            }
            return super.onKeyDown(keyCode, keyEvent);
        }

        // Stops the provider from calling this listener after the activity is destroyed.
        @Override
        public void onDestroy() {
            mLifecycleProvider.unregister(mLifecycleListener);
        }
    };
    public final ActivityCallbacksProvider mLifecycleProvider;

    @Inject
    public UseCaseProgButtons(ActivityCallbacksProvider lifecycleProvider, Navigator navigator) {
        mLifecycleProvider = lifecycleProvider;
        mLifecycleProvider.register(mLifecycleListener);
        mNavigator = navigator;
    }
}
