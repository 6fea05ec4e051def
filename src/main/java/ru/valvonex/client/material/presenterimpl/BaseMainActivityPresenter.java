package ru.valvonex.client.material.presenterimpl;

import android.os.Message;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;

/**
 * Basic implementation of a component presenter.
 */
public abstract class BaseMainActivityPresenter extends BaseActivityPresenter<MainActivityViewModel> {

    public BaseMainActivityPresenter(BasePresenterDependencies basePresenterDependencies) {
    }

    /**
     * Final, so subclasses cannot take over message handling; every message is reported as
     * unhandled.
     */
    @Override
    public final boolean handleMessage(Message message) {
        final int what = message.what;
        return false;
    }
}
