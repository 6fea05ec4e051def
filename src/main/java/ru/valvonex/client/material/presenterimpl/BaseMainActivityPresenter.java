package ru.valvonex.client.material.presenterimpl;

import android.os.Message;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.download.process.IFileDownloadProcessHandler;

/**
 * Basic implementation of a component presenter.
 */
public abstract class BaseMainActivityPresenter extends BaseActivityPresenter<MainActivityViewModel> {

    /** The page presenters that take no dependencies (text, FAQ answer, promo, welcome, ...). */
    public BaseMainActivityPresenter() {
    }

    public BaseMainActivityPresenter(BasePresenterDependencies basePresenterDependencies) {
    }

    /** The form the action-bar base and the bind-contact and enter-page presenters call. */
    public BaseMainActivityPresenter(BasePresenterDependencies basePresenterDependencies,
                                     IFileDownloadProcessHandler downloadProcessHandler) {
        this(basePresenterDependencies);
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
