/*
 * Shows the queue as a user list reachable from the drawer, giving the base fragment its title,
 * landing icon and hint. The presenter is built from the queue presenter factory that
 * createFragment passes to init. The empty onStopPresenter override keeps the presenter running
 * while the fragment is stopped, and onDestroy stops it instead.
 */
package ru.valvonex.client.material.viewmodel.userlist;

import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.userlist.QueuePresenterFactory;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenterimpl.userlist.QueuePresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.userlist.UserlistRepositoryFactory;

public final class QueueFragment extends BaseUserlistFragment {
    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.queue_title);
    }

    @Override
    protected int getLandingIconResId() {
        return R.drawable.landing_queue;
    }

    @Override
    protected int getLandingTextResId() {
        return R.string.queue_landing_hint;
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable presenterFactory,
                                             final Bundle payload) {
        payload.getSerializable("KEY_REPOSITORY_FACTORY");
        // presenterFactory must be a QueuePresenterFactory or the cast throws; each call creates a
        // new user-list repository.
        return ((QueuePresenterFactory) presenterFactory).getQueuePresenter(
                UserlistRepositoryFactory.create());
    }

    public static QueueFragment createFragment() {
        final QueueFragment fragment = new QueueFragment();
        fragment.init(new QueuePresenterFactoryImpl());
        return fragment;
    }

    /**
     * The presenter is stopped here before the base teardown runs; mPresenter must be a
     * UserlistPresenter or the cast throws.
     */
    @Override
    public void onDestroy() {
        ((UserlistPresenter)mPresenter).stop();
        super.onDestroy();
    }

    @Override
    public int getDrawerMenuId() {
        return R.id.navigation_drawer_queue;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    protected void onStopPresenter() {
        // Презентер здесь не останавливаем, остановка происходит в onDestroy.
    }
}
