/*
 * When run, notifies the presenter's watch-else listener of a change, reading the listener at run
 * time so a null one is skipped.
 */
package ru.valvonex.client.view.activity;

final class NotifyWatchElseChangedRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;

    NotifyWatchElseChangedRunnable(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.presenter = playerViewPresenterImpl;
    }
    public void run() {
        if (this.presenter.mWatchElseListener != null) {
            this.presenter.mWatchElseListener.onWatchElseChanged();
        }
    }
}
