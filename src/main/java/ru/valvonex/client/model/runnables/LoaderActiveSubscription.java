/*
 * Refreshes the user's active subscriptions. It stores the result in ActiveSubscriptionController
 * and then tells the view with message 1128. With no existing user, the stored subscriptions are
 * cleared and 1128 is sent with no payload.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.ActiveSubscriptionController;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class LoaderActiveSubscription implements Runnable {
    @Override
    public void run() {
        User user = UserController.getInstance().getExistUser();
        if (user == null) {
            ActiveSubscriptionController.getInstance().setActiveSubscriptions(null);
            Presenter.getInst().sendViewMessage(1128);
        } else {
            // Stays null if the request throws, so a failure still stores null and sends 1128
            // after the error message.
            ActiveSubscription[] activeSubscriptions = null;
            try {
                activeSubscriptions = Requester.getActiveSubscription(user.session, BaseUtils.getDeviceModel(), BaseUtils.getUid());
            } catch (Exception e) {
                L.e(e);
                // Execution continues past this catch, so the view gets 1092 and then 1128 with a
                // null array.
                Presenter.getInst().sendViewMessage(1092);
            }
            ActiveSubscriptionController.getInstance().setActiveSubscriptions(activeSubscriptions);
            Presenter.getInst().sendViewMessage(1128, activeSubscriptions);
        }
    }
}
