/*
 * Asks whether the current content has been purchased on this device and writes the answer into
 * isPurchased.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class LoaderPaidCheck implements Runnable {
    private final FullContentInfo contentInfo;

    public LoaderPaidCheck(FullContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    @Override
    public void run() {
        User user = UserController.getInstance().getExistUser();
        // With no existing user, or when the request throws, isPurchased keeps its earlier value.
        if (user != null) {
            try {
                contentInfo.isPurchased = isPaid(user);
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    private boolean isPaid(User user) throws Exception {
        // The device model and uid are sent along with the session, so the answer depends on this
        // device as well as on the user.
        final boolean isPaid = Requester.checkIsPaid(contentInfo.contentInfo, BaseUtils.getDeviceModel(), BaseUtils.getUid(), user.session);
        return isPaid;
    }
}
