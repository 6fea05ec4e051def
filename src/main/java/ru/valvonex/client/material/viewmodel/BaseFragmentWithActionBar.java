/*
 * Base fragment that owns an options menu and passes its buttons to a presenter. setPresenterInner
 * keeps a typed reference to the presenter. onCreate turns the options menu on unless getMenuResId
 * returns -1, and onCreateOptionsMenu inflates that menu and lets the presenter set the visibility
 * of the search and share items. Picking the search item calls the presenter's onSearchClick
 * before the default handling. The action-bar title comes from getTitleText.
 */
package ru.valvonex.client.material.viewmodel;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;

/**
 * Базовый класс для фрагментов со своими пунктами меню во фрагменте.
 */

public abstract class BaseFragmentWithActionBar<P extends FragmentWithActionBarPresenter, VB extends ViewDataBinding>
        extends BasePresentableFragment<P, VB>
        implements SubscriptionEventListener {

    /**
     * Set only through setPresenterInner; while it is null, menu setup and search clicks skip the
     * presenter.
     */
    protected P mPresenter;
    /**
     * Stored when the menu is created and cleared in onDestroy before the parent runs; nothing
     * else here reads it.
     */
    private Menu mMenu;

    /**
     * Обеспечивает возможность контролировать доступность кнопок в попапменю.
     *
     * @param presenter Presenter.
     */
    @Override
    protected final void setPresenterInner(P presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;

        final int menuResId = getMenuResId();
        // -1 means no menu: nothing is inflated here, and onCreate has already declined the
        // options menu.
        if (menuResId != -1) {
            inflater.inflate(menuResId, menu);

            if (mPresenter != null) {
                // These calls come after inflation, so the search and share items exist when the
                // presenter looks them up.
                mPresenter.setupButtonVisibility(menu, R.id.menu_search);
                mPresenter.setupButtonVisibility(menu, R.id.menu_share);
            }
        }
    }

    @MenuRes
    protected int getMenuResId() {
        return R.menu.main_menu;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMenuResId is read here, so a subclass that returns -1 stops the menu before it is
        // ever created.
        setHasOptionsMenu(getMenuResId() != -1);
    }

    @Override
    protected void onApplyActionBar(@NonNull ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setTitle(getTitleText());
    }

    /**
     * Управление переходом на выбранную кнопку.
     *
     * @param item MenuItem
     * @return Выбор меню
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (mPresenter != null) {
            if (item.getItemId() == R.id.menu_search) {
                mPresenter.onSearchClick();
            }
        }
        // The parent handler still runs for every item, search included, and its result is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Final and empty, so subscription changes have no effect on any subclass.
     */
    @Override
    public final void onSubscriptionChanged() {
        // Nothing
    }

    @Override
    public final void onDestroy() {
        mMenu = null;
        super.onDestroy();
    }

}
