/*
 * Runnable that asks the server whether a user is personalizable, but only while the user's flag
 * is still false. The request runs inside a RequestRetrier, and the answer is written straight
 * into the user object's is_personalizable field.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

public class LoaderUserIsPersonalizable implements Runnable {
    public final User mUser;

    public LoaderUserIsPersonalizable(User user) {
        Assert.assertNotNull("user == null : 4028818A53CCED640153CCF0D93C0001", user);
        mUser = user;
    }

    @Override
    public void run() {
        // The current user from UserControllerImpl is used only when no user was passed in.
        User actualUser = mUser != null ? mUser : UserControllerImpl.getInstance().getCurrentUser();
        if (!actualUser.is_personalizable) {
            new RequestRetrier<Boolean>() {
                @Override
                public Boolean doTrying(MapiErrorContainer errorContainer) {
                    // doTrying returns true once the answer has been stored. An IOException is
                    // logged and makes it return false, leaving the flag unchanged.
                    try {
                        actualUser.is_personalizable = Requester.isUserPersonalizable(errorContainer, actualUser.getSession());
                    } catch (IOException exc) {
                        L.ee(exc);
                        return false;
                    }
                    return true;
                }
            }.start();
        }
    }
}
