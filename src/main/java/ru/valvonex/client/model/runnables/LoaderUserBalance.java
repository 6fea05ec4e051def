/*
 * Fetches the current user's balance and sends it to the view as message 1176. With no current
 * user, it only logs an error and sends nothing. When the request throws, it logs the exception
 * and sends 1092.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Balance;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderUserBalance implements Runnable {
    @Override
    public void run() {
        try {
            User user = UserController.getInstance().getCurrentUser();
            if (user != null) {
                // Needs the user's session, which is why the null-user case has to be handled
                // first.
                Balance balance = BaseRequester.getUserBalance(user.session);
                Presenter.getInst().sendViewMessage(1176, balance);
            } else {
                L.ee("Error:User is null! Something is wrong");
            }
        } catch (Exception e) {
            L.e(e);
            Presenter.getInst().sendViewMessage(1092);
        }
    }
}
