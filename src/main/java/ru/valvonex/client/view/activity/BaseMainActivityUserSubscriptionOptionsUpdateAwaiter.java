/*
 * Waits for the current user to change, then opens the subscription catalog or starts a
 * subscription purchase. On message 11055 it reads the current user: a null user sends view
 * message 1282, while a user different from mUser is stored and sent to the activity as model
 * message 1127. When the 1128 reply carries that same user, it branches on whether a subscription
 * is active and then unsubscribes itself from EventBus. The activity is held weakly, and once it
 * is gone the awaiter unsubscribes instead of acting.
 */
package ru.valvonex.client.view.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class BaseMainActivityUserSubscriptionOptionsUpdateAwaiter implements Handler.Callback {

    final WeakReference<BaseMainActivity> mRef;
    private User mUser = null;

    public BaseMainActivityUserSubscriptionOptionsUpdateAwaiter(BaseMainActivity activity) {
        super();
        this.mRef = new WeakReference<BaseMainActivity>(activity);
    }

    final void updateSubscriptionOptions(VersionInfoProvider.Sender activity, User user) {
        // mUser is set before sending so that the 1128 reply can be matched against it.
        mUser = user;
        activity.sendModelMessage(1127, user);
    }

    static void onUserAbsent() {
        EventBus.getInst().sendViewMessage(1282);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11055: {
                final User user = UserController.getInstance().getCurrentUser();
                if (user == null) {
                    onUserAbsent();
                } else if (!user.equals(mUser)) {
                    final BaseMainActivity activity = mRef.get();
                    if (activity != null) {
                        updateSubscriptionOptions(activity, user);
                    } else {
                        EventBus.getInst().unsubscribe(this);
                    }
                }
                break;
            }

            case 1128: {
                final User user = (User) msg.obj;
                // A reply for any other user is ignored, and the awaiter stays subscribed.
                if (user != null && user.equals(mUser)) {
                    final BaseMainActivity activity =  mRef.get();
                    if (activity != null) {
                        if (UserController.getInstance().hasActiveSubscription()) {
                            activity.showCatalogPageWithCountryCheck(CatalogType.SUBSCRIPTION);
                        } else {
                            activity.buySubscription(null, true, true, null);
                        }
                    }
                    //На сабскрайбнулись, работа окончена, самокильтимся.
                    EventBus.getInst().unsubscribe(this);
                }
                break;
            }
        }
        return false;
    }
}
