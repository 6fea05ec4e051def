/*
 * Refreshes the given user's session through Requester, but only while that user object is still
 * the current user.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;

public final class UserSessionUpdater implements Runnable {

    private final User mUser;
    final int mAppVersion;

    public UserSessionUpdater(final User user, final int appVersion) {
        mUser = user;
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        final UserController userController = UserController.getInstance();
        // The comparison is by reference, so a User object that has been replaced since this task
        // was created is skipped, even if it is the same account.
        if (mUser != userController.getCurrentUser()) {
            return; //ignore old user
        }
        try {
            final String newSession = Requester.getUserSession(mUser.session, mAppVersion);
            // A null or empty session from the server is ignored. A new value is set under the
            // user's SessionLock, so the update is serialised with other code that synchronises on
            // that lock.
            if (!TextUtils.isEmpty(newSession)) {
                synchronized (mUser.SessionLock) {
                    mUser.setSession(newSession);
                }
            }
        } catch (final Exception e) {
            // on failure the current session is kept
        }
    }
}
