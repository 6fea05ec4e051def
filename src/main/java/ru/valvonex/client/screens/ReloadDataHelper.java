/*
 * Remembers the last recorded user session and reports when the current one differs. A caller
 * checks isNeedReloadData, reloads, and then calls update.
 */
package ru.valvonex.client.screens;

import ru.valvonex.auth.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.utils.StringUtils;

public final class ReloadDataHelper {

    public String mUserSession;

    /**
     * Does not store the session, so it keeps returning true until update is called.
     */
    public boolean isNeedReloadData(UserController userController){
        //обновляем данные при изменении id сессии
        final boolean left = !StringUtils.equals(mUserSession, userController.getCurrentUserSession());
        if (left) {
            L.d("Need reload page: user session changed");
        }
        return left;
    }

    /**
     * Records the session that the next check will compare against.
     */
    public void update(UserController userController) {
        mUserSession = userController.getCurrentUserSession();
    }
}
