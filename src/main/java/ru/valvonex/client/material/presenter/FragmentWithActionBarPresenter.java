/*
 * Presenter contract for a fragment with an action bar, adding menu button visibility and search
 * and toolbar back clicks to MainActivityPresenter.
 */
package ru.valvonex.client.material.presenter;

import android.view.Menu;

public interface FragmentWithActionBarPresenter extends MainActivityPresenter {
    void setupButtonVisibility(Menu menu, int visibility);

    void onSearchClick();

    void onToolbarBackClick();
}
