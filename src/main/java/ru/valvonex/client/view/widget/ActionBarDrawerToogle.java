/*
 * Keeps a drawer glyph in step with a DrawerLayout. It listens to the drawer's slide, open and
 * close events and moves a SlideDrawable between position 0 (closed) and 1 (open). The listener
 * callbacks only change that position. The glyph is put on the view with id ic_drawer only by
 * syncState, so syncState must run at least once. When the start drawer is not open and begins
 * settling, the soft keyboard of the focused view is hidden.
 */
package ru.valvonex.client.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.valvonex.client.R;

public class ActionBarDrawerToogle implements DrawerLayout.DrawerListener {
    private final Activity mActivity;
    private final DrawerLayout mDrawerLayout;

    /**
     * When false, syncState still sets the slider position but leaves the view's background alone.
     */
    private boolean mDrawerIndicatorEnabled = true;
    private Drawable mDrawerImage;
    private SlideDrawable mSlider;

    final private static float TOGGLE_DRAWABLE_OFFSET = 1/3f;


    public ActionBarDrawerToogle(Activity activity, DrawerLayout drawerLayout,
                                 int drawerImageRes){
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mDrawerImage =activity.getResources().getDrawable(drawerImageRes);
        final Drawable drawer = mDrawerImage;

        mSlider = new SlideDrawable(mActivity, drawer);
        mSlider.setOffset(TOGGLE_DRAWABLE_OFFSET);
    }

    public void syncState() {
        final Drawable drawable;
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            drawable = mSlider;
            mSlider.setPosition(1);
        } else {
            drawable = mSlider;
            mSlider.setPosition(0);
        }

        if (mDrawerIndicatorEnabled) {
            setActionBarUpIndicator(drawable);
        }
    }

    @TargetApi(16)
    private void setActionBarUpIndicator(Drawable d) {
        View drawer = mActivity.findViewById(R.id.ic_drawer);

        // If the activity has no ic_drawer view, nothing is set.
        if(drawer != null){
            // setBackground exists from API 16, so older versions fall back to
            // setBackgroundDrawable; @TargetApi covers the guarded call.
            if (Build.VERSION.SDK_INT >= 16) {
                drawer.setBackground(d);
            } else {
                drawer.setBackgroundDrawable(d);
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Past the halfway point the glyph only moves forward, and before it only backward. For
        // example, position 0.2 with slideOffset 0.75 becomes max(0.2, 0.25 * 2) = 0.5, and
        // position 0.8 with slideOffset 0.3 becomes min(0.8, 0.6) = 0.6.
        float glyphOffset = mSlider.getPosition();
        if (slideOffset > 0.5f) {
            glyphOffset = Math.max(glyphOffset, Math.max(0.f, slideOffset - 0.5f) * 2);
        } else {
            glyphOffset = Math.min(glyphOffset, slideOffset * 2);
        }
        mSlider.setPosition(glyphOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        mSlider.setPosition(1);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        mSlider.setPosition(0);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (!mDrawerLayout.isDrawerOpen(Gravity.START) && newState == DrawerLayout.STATE_SETTLING) {
            View focusedView = mActivity.getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }
}
