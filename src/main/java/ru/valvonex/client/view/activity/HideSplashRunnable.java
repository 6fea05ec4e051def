/*
 * When run, tells the presenter's player view to hide its splash; no condition is checked first.
 */
package ru.valvonex.client.view.activity;

final class HideSplashRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;

    HideSplashRunnable(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.presenter = playerViewPresenterImpl;
    }

    public void run() {
        this.presenter.mPlayerView.hideSplash();
    }
}
