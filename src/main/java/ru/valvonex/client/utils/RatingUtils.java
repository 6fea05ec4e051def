/*
 * Keeps a user's rating of a content item in preferences and sends it to the server in the
 * background. The key joins 'c' or 'v' for compilation or video, the user id and the content id,
 * so ratings are kept per user. getRate reads the rating back for the current user.
 */
package ru.valvonex.client.utils;

import android.os.AsyncTask;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.PreferencesManager;

public final class RatingUtils {

    /**
     * Example: a compilation with id 42 rated by user 7 gives "pref_rate__c_7_42".
     */
    private static String getRatePrefName(final User user, final IContent content) {
        return new StringBuilder("pref_rate__")
                .append(content.isCompilation() ? 'c' : 'v')
                .append('_').append(user.id)
                .append('_').append(content.getId())
                .toString();
    }

    /**
     * A null user does nothing. The preference is written at once on the calling thread, whatever
     * the request's outcome. Only a request that succeeds goes on to updateUserIsPersonalizable; a
     * failure is logged and ends the task.
     */
    public static void setRate(final int appVersion, final User user, final IContent content, final int rate) {
        if (null == user) return;

            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Requester.rate(appVersion, content.getId(), content.isVideo(), rate);
                    } catch (Exception ex) {
                        L.e("e");
                        return;
                    }
                    UserController.updateUserIsPersonalizable(user);
                }
            });

        PreferencesManager.getInst().put(getRatePrefName(user, content), rate);
    }

    /**
     * Returns -1 when no user is signed in or no rating was saved under this key.
     */
    public static int getRate(final IContent content) {
        final User user = UserController.getInstance().getCurrentUser();
        if (null != user) {
            return PreferencesManager.getInst().get(getRatePrefName(user, content), -1);
        }
        return -1;
    }
}
