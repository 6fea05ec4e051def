/*
 * Shows a one-time TapTargetView hint on a toolbar and records in PreferencesManager that it was
 * handled. A Builder is created with one of two constructors, which fixes the target kind. The
 * caller may set the public fields (custom description, menu-item visibility, click listener) and
 * then calls showIfNeed. showIfNeed checks the preference flag for that target, builds and styles
 * the TapTarget, and its listener calls setTargetViewTappedSuccess on a tap, a user dismissal or a
 * cancel, so the hint is not shown again.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.R;

public final class FeatureDeliveryController {

    /**
     * Marks the hint for the given target as handled by setting its preference to true. Any id
     * other than TARGET_WATCH_LATER, including unknown ones, sets the downloads flag.
     */
    public static void setTargetViewTappedSuccess(int id) {
        switch (id) {
            case Builder.TARGET_WATCH_LATER:
                PreferencesManager.getInst().put("PREF_FEATURE_DELIVERY_WATCH_LATER", true);
                break;
            case Builder.TARGET_TAB_DOWNLOADS:
            default:
                PreferencesManager.getInst().put("PREF_SHOW_FEATURE_DELIVERY_MENU", true);
                break;

        }
    }

    public final static class Builder {
        /**
         * Each target id is set by its matching constructor and selects both the preference key
         * and the anchor.
         */
        public final static int TARGET_TAB_DOWNLOADS = 2;
        public final static int TARGET_WATCH_LATER = 3;

        private final Activity mActivity;
        final int mId;
        /* alternative description resource; 0 means the default one */
        public int mCustomDesc = 0;
        private Toolbar mToolbar;
        private MenuItem mMenuItem;
        /**
         * When true, the watch-later hint points at the menu item itself; when false, it points at
         * the overflow button. Set it before calling showIfNeed.
         */
        public boolean mMenuItemVisible = false;
        /**
         * Optional callback, invoked with the TapTargetView when the target is tapped and before
         * the preference is written.
         */
        public View.OnClickListener mOnClickListener;

        /**
         * Downloads target, anchored on the toolbar's navigation icon.
         */
        public Builder(Activity activity, Toolbar toolbar) {
            mId = TARGET_TAB_DOWNLOADS;
            mActivity = activity;
            mToolbar = toolbar;
        }

        /**
         * Watch-later target, which also needs the menu item to anchor on.
         */
        public Builder(Activity activity, Toolbar toolbar, MenuItem menuItem) {
            mId = TARGET_WATCH_LATER;
            mActivity = activity;
            mToolbar = toolbar;
            mMenuItem = menuItem;
        }

        /**
         * Returns the shown view, or null when the hint was already handled, the downloads gate is
         * off, or a needed toolbar or menu item is null.
         */
        public final TapTargetView showIfNeed() {
            final PreferencesManager prefs = PreferencesManager.getInst();
            boolean show = false;
            switch (mId) {
                case TARGET_WATCH_LATER:
                    show = !prefs.get("PREF_FEATURE_DELIVERY_WATCH_LATER", false);
                    break;
                case TARGET_TAB_DOWNLOADS:
                default:
                    // The downloads hint needs both conditions: it has not been handled yet and
                    // PREF_MAY_SHOW_FEATURE_DELIVERY_MARK is true. For example, handled=false with
                    // may=true gives show=true, while may=false gives false.
                    show = !prefs.get("PREF_SHOW_FEATURE_DELIVERY_MENU", false) &
                            prefs.get("PREF_MAY_SHOW_FEATURE_DELIVERY_MARK", false);
                    break;
            }

            if (show) {
                final TapTargetView.Listener targetListener = new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // The super call keeps the library's default handling of a target tap.
                        super.onTargetClick(view);

                        if (mOnClickListener != null)
                            mOnClickListener.onClick(view);

                        setTargetViewTappedSuccess(mId);
                    }

                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        // Only a dismissal caused by the user marks the hint. A programmatic
                        // dismiss leaves it to be shown again on a later call.
                        if (userInitiated)
                            setTargetViewTappedSuccess(mId);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        // A cancel (back or a tap outside) is always the user's.
                        super.onTargetCancel(view);
                        setTargetViewTappedSuccess(mId);
                    }
                };

                TapTarget tapTarget = null;
                switch (mId) {
                    case TARGET_WATCH_LATER:
                        // Both must be non-null; otherwise tapTarget stays null and nothing is
                        // shown.
                        if ((mToolbar != null) & (mMenuItem != null)) {
                            if (mMenuItemVisible){
                                // The default description differs between the item anchor and the
                                // overflow anchor, and mCustomDesc replaces either one.
                                tapTarget = TapTarget.forToolbarMenuItem(
                                        mToolbar, mMenuItem.getItemId(),
                                        mActivity.getString(R.string.string_7f1102c9),
                                        mActivity.getString(mCustomDesc == 0 ? R.string.string_7f1102c4 : mCustomDesc));
                            } else {
                                // item not shown on the toolbar: point at the overflow button
                                tapTarget = TapTarget.forToolbarOverflow(
                                        mToolbar, mActivity.getString(R.string.string_7f1102c9),
                                        mActivity.getString(mCustomDesc == 0 ? R.string.string_7f1102c7 : mCustomDesc));
                            }
                        } else tapTarget = null;
                        break;
                    default:
                        // The downloads hint needs only the toolbar and points at its navigation
                        // icon.
                        tapTarget = (mToolbar != null) ? TapTarget.forToolbarNavigationIcon(
                                mToolbar, mActivity.getString(R.string.string_7f1102c2),
                                mActivity.getString(mCustomDesc == 0 ? R.string.string_7f1102c1 : mCustomDesc)) : null;
                        break;
                }

                if (tapTarget != null) {
                    // Colors and sizes are passed as resource ids. cancelable(true) lets back or
                    // an outside tap end the hint through onTargetCancel, which also marks it
                    // handled, and a transparent dim color leaves the screen undimmed.
                    tapTarget.outerCircleColor(R.color.feature_delivery_outer_circle_color)
                            .targetCircleColor(android.R.color.white)
                            .titleTextDimen(R.dimen.feature_delivery_title_text_size)
                            .textTypeface(ResourcesCompat.getFont(mActivity,R.font.roboto_regular))
                            .titleTextColor(android.R.color.white)
                            .descriptionTextDimen(R.dimen.feature_delivery_description_text_size)
                            .descriptionTextColor(R.color.feature_delivery_description_text_color)
                            .dimColor(android.R.color.transparent)
                            .drawShadow(true)
                            .cancelable(true)
                            .tintTarget(true);

                    // showFor displays the view over the activity and returns it, so the caller
                    // can keep a reference.
                    return TapTargetView.showFor(mActivity, tapTarget, targetListener);
                }
            }
            return null;
        }
    }
}
