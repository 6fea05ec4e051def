/*
 * Runnable that asks the server to merge the account described by the container's mMerge value and
 * collects any server error into a MapiErrorContainer. On success it sets a user slot on the
 * controller to null and posts the container on view message 6315. A false result or an exception
 * posts the container paired with the error container on message 6205.
 */
package ru.valvonex.modelrepository;

import android.util.Pair;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.auth.model.LoginPasswordContainer;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

public final class UserMerger implements Runnable {
    private final int mAppVersion;
    private final LoginPasswordContainer mContainer;
    private final RequestRetrier.MapiErrorContainer mErrorContainer;

    public UserMerger(int appVersion, LoginPasswordContainer container) {
        mAppVersion = appVersion;
        mContainer = container;
        // Each instance gets its own error container, so the pair posted on failure carries only
        // errors gathered by this run.
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public final void run() {
        try {
            if (Requester.mergeVerimatrix(mAppVersion, mContainer.mMerge, mErrorContainer)) {
                UserControllerImpl.getInstance().setVerimatrixUser(null);
                EventBus.getInst().sendViewMessage(6315, mContainer);
            } else {
                final Pair<LoginPasswordContainer, RequestRetrier.MapiErrorContainer> pair = new Pair<>(mContainer, mErrorContainer);
                EventBus.getInst().sendViewMessage(6205, pair);
            }
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(6205, new Pair<>(mContainer, mErrorContainer));
        }
    }
}
