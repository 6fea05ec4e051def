/*
 * Asks the server whether a user is personalizable, only while the user's flag is still false. The
 * request runs inside a RequestRetrier with a MAPI error container and the user's session. A
 * successful answer is written to is_personalizable and true is returned. An IOException is logged
 * and false is returned, leaving the flag unchanged.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;

public final class LoaderUserIsPersonalizable implements Runnable {
    private final User mUser;

    public LoaderUserIsPersonalizable(User user) {
        Assert.assertNotNull("user == null : 4028818A53CCED640153CCF0D93C0001", user);
        mUser = user;
    }

    @Override
    public void run() {
        // Falls back to the current user when no user was given.
        final User actualUser = mUser != null ? mUser : UserController.getInstance().getCurrentUser();
        if (!actualUser.is_personalizable) {
            new RequestRetrier() {
                @Override
                protected Boolean doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                    final MapiErrorContainer container = (MapiErrorContainer) errorContainer;
                    boolean isPersonalizable;
                    try {
                        isPersonalizable = Requester.isUserPersonalizable(container, actualUser.session);
                    } catch (IOException e) {
                        L.ee(e);
                        // The IOException is handled here rather than passed to the retrier, and
                        // the flag keeps its old value.
                        return false;
                    }

                    actualUser.is_personalizable = isPersonalizable;
                    return true;
                }
            }.start();
        }
    }
}
