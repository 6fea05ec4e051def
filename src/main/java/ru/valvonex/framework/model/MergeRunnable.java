/*
 * Runnable that asks the server to merge accounts using the container's merge data, reports
 * progress through RemoteWorkStatus and delivers the outcome to the view as a Presenter message.
 */
package ru.valvonex.framework.model;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.RemoteWorkStatus;

public class MergeRunnable implements Runnable {
    private final LoginPasswordContainer mContainer;
    private final RemoteWorkStatus mStatus;

    public MergeRunnable(final LoginPasswordContainer container, final RemoteWorkStatus status) {
        mContainer = container;
        mStatus = status;
    }

    @Override
    public void run() {
        // The status is raised and sent before the blocking request; the finally block lowers it
        // again, so the view is not left in the logging-in state, even when the request throws.
        mStatus.isLogining = true;
        mStatus.send();
        try {
            final boolean merge = BaseRequester.mergeVerimatrix(mContainer.getMerge());
            if (merge) {
                // On success the saved merge flag and the Verimatrix user are both cleared before
                // the view is told.
                PreferencesManager.getInst().put("MERGE_FB_ACCOUNT", false);
                UserController.getInstance().setVerimatrixUser(null);
                Presenter.getInst().sendViewMessage(6315, mContainer);
            } else {
                Presenter.getInst().sendViewMessage(6205, mContainer);
            }
        } catch (Exception e) {
            // An exception is only logged, so no view message is sent in that case.
            L.e(e);
        } finally {
            mStatus.isLogining = false;
            mStatus.send();
        }
    }
}
