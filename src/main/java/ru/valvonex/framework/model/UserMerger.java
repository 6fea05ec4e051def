/*
 * Runs a merge of the second-slot user through Requester.mergeVerimatrix. On success it clears
 * that user and posts 6315 with the login container. On refusal or exception it posts 6205 with
 * the container and the error details collected during the request.
 */
package ru.valvonex.framework.model;

import android.util.Pair;

import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

public final class UserMerger implements Runnable {

    private final int mAppVersion;
    private final RequestRetrier.MapiErrorContainer mErrorContainer;
    private final LoginPasswordContainer mContainer;

    public UserMerger(int applAppVersion, LoginPasswordContainer container) {
        mAppVersion = applAppVersion;
        mContainer = container;
        // Each merger has its own error container, filled by the request and handed to the view on
        // failure.
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public void run() {
        try {
            if (Requester.mergeVerimatrix(mAppVersion, mContainer.mMerge, mErrorContainer)) {
                // Clearing moves the merged user into mVerimatrixUserTemp, so it stays the current
                // user until another is set.
                UserController.getInstance().setVerimatrixUser(null);
                EventBus.getInst().sendViewMessage(6315,
                        mContainer);
            } else {
                EventBus.getInst().sendViewMessage(6205,
                        new Pair<LoginPasswordContainer, RequestRetrier.MapiErrorContainer>(mContainer, mErrorContainer));
            }
        } catch (Exception e) {
            // An exception is reported like a refusal, so the view learns the merge ended.
            L.e(e);
            EventBus.getInst().sendViewMessage(6205,
                    new Pair<LoginPasswordContainer, RequestRetrier.MapiErrorContainer>(mContainer, mErrorContainer));
        }
    }
}
