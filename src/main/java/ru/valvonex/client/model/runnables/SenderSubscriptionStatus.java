/*
 * Fetches the subscription status and account balance for the signed-in user and posts a
 * SubscribeStatus to the view as message 1173. With no current user it posts an empty
 * SubscribeStatus and makes no requests. Failures in either request are logged instead of thrown,
 * so they do not stop the message from being sent.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import org.json.JSONObject;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.model.value.SubscribeStatus;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Balance;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class SenderSubscriptionStatus implements Runnable {

    private final ActiveSubscription activeSubscription;
    private String SVOD = "svod";

    public SenderSubscriptionStatus(ActiveSubscription activeSubscriptions) {
        activeSubscription = activeSubscriptions;
    }

    @Override
    public void run () {
        User current_user = UserController.getInstance().getCurrentUser();
        if (current_user == null) {
            Presenter.getInst().sendViewMessage(1173, new SubscribeStatus());
            return;
        }
        SubscribeStatus sstatus = getSubscribeStatus(activeSubscription.id, current_user.session);
        sstatus.balance = getBalance(current_user.session);
        Presenter.getInst().sendViewMessage(1173, sstatus);
    }

    /**
     * Requests the status for the SVOD type, activeSubscription.id and the session, then parses
     * the "result" object. On any exception, including a missing key, it returns a new default
     * SubscribeStatus rather than null.
     */
    private SubscribeStatus getSubscribeStatus(int id, String session) {
        SubscribeStatus subscriptionStatus = new SubscribeStatus();
        try {
            JSONObject params = Requester.getSubscriptionStatus(SVOD, activeSubscription.id, session);
            subscriptionStatus = SubscribeStatus.createFromJson(params.getJSONObject("result"), SubscribeStatus.class);
        } catch (Exception e) {
            L.e(e);
        }
        return subscriptionStatus;
    }

    /**
     * Returns null when the request fails, so the posted status may carry a null balance.
     */
    private Balance getBalance(String session) {
        Balance balance = null;
        try {
            balance = BaseRequester.getUserBalance(session);
        } catch (Exception e) {
            L.e(e);
        }
        return balance;
    }
}
