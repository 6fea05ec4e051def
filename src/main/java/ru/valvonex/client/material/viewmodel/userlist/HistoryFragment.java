/*
 * Shows browsing history as a userlist screen. Its presenter comes from a HistoryPresenterFactory
 * given a newly created repository, and the class also supplies the title, drawer entry and
 * empty-state resources.
 */
package ru.valvonex.client.material.viewmodel.userlist;

import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.userlist.HistoryPresenterFactory;
import ru.valvonex.client.material.presenterimpl.userlist.HistoryPresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.userlist.UserlistRepositoryFactory;

public final class HistoryFragment extends BaseUserlistFragment {
    @Override
    protected final ActivityPresenter getPresenter(Serializable factory, Bundle args) {
        final HistoryPresenterFactory historyPresenterFactory = (HistoryPresenterFactory) factory;
        args.getSerializable("KEY_REPOSITORY_FACTORY");
        return historyPresenterFactory.getHistoryPresenter(UserlistRepositoryFactory.create());
    }

    public static HistoryFragment createFragment() {
        final HistoryFragment fragment = new HistoryFragment();
        // The fragment is set up with a history presenter factory before it is returned.
        fragment.init(new HistoryPresenterFactoryImpl());

        return fragment;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(2131821317);
    }

    @Override
    public final int getDrawerMenuId() {
        return R.id.drawer_history;
    }

    @Override
    public final boolean hasDrawer() {
        // The screen is shown with the navigation drawer, highlighting its drawer_history entry.
        return true;
    }

    @Override
    protected final int getLandingTextResId() {
        return 2131821318;
    }

    @Override
    protected final int getLandingIconResId() {
        return 2131231138;
    }
}
