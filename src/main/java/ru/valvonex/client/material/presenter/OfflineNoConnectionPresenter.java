package ru.valvonex.client.material.presenter;

/**
 * Declares a presenter contract that adds a single downloads click handler to the action-bar
 * fragment presenter.
 */
public interface OfflineNoConnectionPresenter extends FragmentWithActionBarPresenter {

    void onDownloadsClick();
}
