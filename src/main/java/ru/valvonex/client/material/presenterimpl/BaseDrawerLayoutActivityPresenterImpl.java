/*
 * Shared base for drawer-screen presenters. It decides from UserController's subscription state
 * whether the subscribe button shows, and it notifies a registered SubscriptionEventListener when
 * any of four model messages arrives. The subclasses shown here override handleMessage and call
 * this version first, so the notification happens on each of those screens.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Message;

import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.DrawerLayoutActivityPresenter;
import ru.valvonex.framework.model.UserController;

public abstract class BaseDrawerLayoutActivityPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements DrawerLayoutActivityPresenter {

    /**
     * Null until set; matching messages that arrive before then notify nobody.
     */
    private SubscriptionEventListener mSubscriptionEventListener;

    @Override
    public boolean needShowSubscribeButton() {
        return !UserController.getInstance().hasActiveSubscription();
    }

    @Override
    public void setSubscriptionEventListener(SubscriptionEventListener listener) {
        mSubscriptionEventListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The parent's return value is ignored, and this method always returns false, so the
        // Handler's own message handling still runs.
        super.handleMessage(msg);
        switch (msg.what) {
            // messages after which the subscription state may have changed
            case 1010:
            case 1128:
            case 6206:
            case 6210:
                if (mSubscriptionEventListener != null) {
                    mSubscriptionEventListener.onSubscriptionChanged();
                }
                break;
        }
        return false;
    }
}
