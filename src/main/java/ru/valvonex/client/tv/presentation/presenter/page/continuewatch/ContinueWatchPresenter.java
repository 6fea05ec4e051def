/*
 * Declares the continue-watch page presenter, which loads the last watched videos and opens the
 * player for one chosen item.
 */
package ru.valvonex.client.tv.presentation.presenter.page.continuewatch;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

public abstract class ContinueWatchPresenter extends BasePresenter<ContinueWatchView, Void> {
    public abstract void getLastWatched();

    public abstract void openPlayer(Object video);
}
