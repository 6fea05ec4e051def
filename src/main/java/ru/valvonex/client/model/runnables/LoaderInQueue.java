/*
 * Checks whether the content in a FullContentInfo is in the current user's queue and stores the
 * answer in inQueue. Nothing happens without a contentInfo or a user session. Request errors are
 * only logged, so inQueue keeps its old value.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.FullContentInfo;

public class LoaderInQueue implements Runnable {

    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderInQueue(int appVersion, FullContentInfo fullContentInfo) {
        this.mAppVersion = appVersion;
        this.mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        if (mFullContentInfo.contentInfo != null) {
            if (!TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
                try {
                    mFullContentInfo.inQueue = Requester.checkInQueue(mAppVersion, mFullContentInfo.contentInfo.id, mFullContentInfo.contentInfo.isVideo);
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
    }
}
