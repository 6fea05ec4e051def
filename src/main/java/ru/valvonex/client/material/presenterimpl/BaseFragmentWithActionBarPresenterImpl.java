/*
 * Base presenter for fragments with an action bar. It sends the search button to the search screen
 * and the toolbar back button to close(). It shows or hides a menu item depending on the
 * network-connection check. After the parent class handles a message, four message codes notify an
 * optional subscription listener, which subclasses assign through the protected field.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.download.process.IFileDownloadProcessHandler;

public abstract class BaseFragmentWithActionBarPresenterImpl
        extends BaseMainActivityPresenter
        implements FragmentWithActionBarPresenter {

    /**
     * Null until a subclass assigns it, so handleMessage checks it before each callback.
     */
    protected SubscriptionEventListener mSubscriptionEventListener;

    /** The action-bar presenters that take no dependencies (text, FAQ answer, profile, ...). */
    public BaseFragmentWithActionBarPresenterImpl() {
    }

    public BaseFragmentWithActionBarPresenterImpl(BasePresenterDependencies dependencies, IFileDownloadProcessHandler downloadProcessHandler) {
        super(dependencies, downloadProcessHandler);
    }

    @Override
    public void start(MainActivityViewModel activity, boolean isSliding) {
        super.start(activity, isSliding);
    }

    @Override
    public void onSearchClick() {
        showSearchScreen();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The parent handles every message first; this method then returns false whatever the
        // parent returned or the code matched.
        super.handleMessage(msg);
        // Subscription and registration related events
        switch (msg.what) {
            // Any of these four codes triggers the same listener callback; every other code does
            // nothing here.
            case 1010:
            case 1128:
            case 6206:
            case 6210:
                if (mSubscriptionEventListener != null) {
                    mSubscriptionEventListener.onSubscriptionChanged();
                }

        }
        return false;
    }

    @Override
    public final void setupButtonVisibility(@NonNull Menu menu, int menuId) {

        // findItem gives null when the menu has no item with this id, so such a menu is left as it
        // is; otherwise the item is visible only while the network is connected.
        final MenuItem menuItem = menu.findItem(menuId);
        if (menuItem != null) {
            menuItem.setVisible(checkIsNetworkConnected());
        }
    }

    @Override
    public final void onToolbarBackClick() {
        close();
    }

}
