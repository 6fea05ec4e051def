/*
 * Runs the logout sequence when a dialog button is clicked; which button does not matter, since
 * which is not checked. It first notifies the optional LogoutListener and posts message 11053 with
 * the current session. It then resets the user in UserController and refreshes subscription
 * options. Finally it posts view message 1010 and model message 11054 carrying false.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.DialogInterface;

import ru.valvonex.db.Database;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    private final LoginUtils.LogoutListener logoutListener;
    private final Context context;
    private final int appVersion;
    private final VersionInfo versionInfo;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Fields are copied to locals; a null listener is simply skipped.
        LoginUtils.LogoutListener listener = this.logoutListener;
        Context context = this.context;
        int appVersion = this.appVersion;
        VersionInfo versionInfo = this.versionInfo;
        if (listener != null) {
            listener.onLogout();
        }

        UserController userController = UserController.getInstance();
        // Message 11053 carries the session read before resetIviUser runs, so it must stay ahead
        // of the reset.
        EventBus.getInst().sendModelMessage(11053, new IviContext(context, appVersion, versionInfo, userController.getCurrentUserSession()));
        Database.getInstance();
        userController.resetIviUser();
        // Subscription options are refreshed only after the reset, so the refresh sees the
        // post-logout user state.
        userController.updateCurrentUserSubscriptionOptions(context, appVersion, versionInfo);
        EventBus.getInst().sendViewMessage(1010);
        // The final model message carries Boolean false in its IviContext.
        EventBus.getInst().sendModelMessage(11054, new IviContext(context, appVersion, versionInfo, Boolean.valueOf(false)));
    }

    public LogoutConfirmListener(LoginUtils.LogoutListener logoutListener, Context context, int appVersion, VersionInfo versionInfo) {
        this.logoutListener = logoutListener;
        this.context = context;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }
}
