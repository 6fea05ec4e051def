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
     * Every message is reported as unhandled here; the page presenters override this for the
     * messages they handle and call it for the rest.
     */
    @Override
    public boolean handleMessage(Message message) {
        final int what = message.what;
        return false;
    }
}
