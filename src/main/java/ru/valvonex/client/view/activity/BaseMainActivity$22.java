/*
 * Handles permission prompts for the activity by showing the activity's own permission screen and
 * resuming start-up once the request is settled. onShowPermissionDialog wires the continue and
 * not-now buttons, shows the screen, posts a delayed check and returns true. Grant, denial and
 * not-now all end in closePermissionRequestScreen. That method marks permissions as requested,
 * tears the screen down and restarts the who-am-i start-up check.
 */
package ru.valvonex.client.view.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import ru.valvonex.framework.utils.PermissionsHelper;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ViewUtils;

final class BaseMainActivity$22 implements PermissionsHelper.OnPermissionRequestListener {
    final BaseMainActivity activity;

    BaseMainActivity$22(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final boolean onShowPermissionDialog(Context context, String denied, PermissionsHelper.OnContinueRequestListener onContinueRequestListener) {
        // Continue delegates to the helper's continuation, which returns the new request code.
        this.activity.mPermissionRequestContinueButton.setOnClickListener(new BaseMainActivity$22$1(this, onContinueRequestListener));
        this.activity.mPermissionRequestNotNowButton.setOnClickListener(new BaseMainActivity$22$2(this));
        ViewUtils.setViewVisible(this.activity.mPermissionRequestScreen, true, 8);
        // The delayed check is posted on the screen view itself, 150 ms after it becomes visible.
        this.activity.mPermissionRequestScreen.postDelayed(new BaseMainActivity$22$3(this), 150);
        return true;
    }

    final void closePermissionRequestScreen() {
        // The flag is stored before the finishing check, so it is recorded even when the activity
        // is already finishing.
        PreferencesManager.getInst().put("PERMISSIONS_REQUESTED", true);
        this.activity.mPermissionRequestCode = 0;
        BaseMainActivity.resetPermissionRequest(this.activity);
        // For a finishing activity, the view teardown and the restart are skipped, and only the
        // flag and the reset above take effect.
        if (!this.activity.isFinishing()) {
            // The splash start time is reset to the moment the permission screen closes.
            this.activity.mSplashStartTime = System.currentTimeMillis();
            // Clearing the listeners keeps clicks on the hidden buttons from reaching this
            // listener again.
            this.activity.mPermissionRequestContinueButton.setOnClickListener(null);
            this.activity.mPermissionRequestNotNowButton.setOnClickListener(null);
            ViewUtils.setViewVisible(this.activity.mPermissionRequestScreen, false, 8);
            View view = this.activity.mPermissionRequestScreen;
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewManager) {
                    ViewGroup parentViewGroup = (ViewGroup) parent;
                    if (parentViewGroup != null) {
                        // The screen is detached from its parent, so it no longer sits in the view
                        // hierarchy.
                        parentViewGroup.removeView(view);
                    }
                }
            }
            BaseMainActivity.onPermissionRequestClosed(this.activity);
            // Start-up resumes only after the screen has been removed.
            this.activity.startWithCheckWhoAmI();
        }
    }

    @Override
    public final void onPermissionGranted() {
        closePermissionRequestScreen();
    }

    @Override
    public final void onPermissionDenied() {
        closePermissionRequestScreen();
    }
}
