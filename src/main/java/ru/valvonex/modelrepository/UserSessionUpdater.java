/*
 * Runnable that refreshes a user's session string, but only while that exact user object is still
 * the controller's current user. The check compares references, not equals.
 */
package ru.valvonex.modelrepository;

import android.text.TextUtils;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;

public final class UserSessionUpdater implements Runnable {
    private final User mUser;
    final int mAppVersion;

    public UserSessionUpdater(User user, int appVersion) {
        mUser = user;
        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        if (mUser == UserControllerImpl.getInstance().getCurrentUser()) {
            try {
                // An empty or null reply keeps the old session, as does any exception. The new
                // value is written while holding the user's SessionLock, so the write is
                // serialized with other code that locks it.
                final String newSession = Requester.getUserSession(mUser.session, mAppVersion);
                if (!TextUtils.isEmpty(newSession)) {
                    synchronized (mUser.SessionLock) {
                        mUser.setSession(newSession);
                    }
                }
            } catch (Exception e) {
                // the current session is kept when the update fails
            }
        }
    }
}
