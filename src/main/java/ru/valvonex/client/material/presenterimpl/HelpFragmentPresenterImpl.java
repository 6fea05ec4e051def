/*
 * Provides the drawer-screen subscription behaviour inherited from its base, while every
 * HelpPresenter method here throws IllegalAccessError. Callers must not invoke those methods on
 * this class. Inherited members such as needShowSubscribeButton, setSubscriptionEventListener and
 * the message handling are the parts that work.
 */
package ru.valvonex.client.material.presenterimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import ru.valvonex.client.material.listeners.SupportInfoUpdatedListener;
import ru.valvonex.client.material.presenter.HelpPresenter;

public class HelpFragmentPresenterImpl extends BaseDrawerLayoutActivityPresenterImpl implements HelpPresenter, Handler.Callback {

    @Override
    public void setSupportInfoUpdatedListener(SupportInfoUpdatedListener listener) {
        // IllegalAccessError is an Error, not an Exception, so a catch of Exception does not stop
        // it.
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public String getNumber() {
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public String getNumberButtonText() {
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public void onSendReportClick() {
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public void onShowFaqClick() {
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public void onCallNumberClick(Activity activity) {
        throw new IllegalAccessError("do not use, stub!");
    }

    @Override
    public String getIdVid(Context context) {
        throw new IllegalAccessError("do not use, stub!");
    }
}
