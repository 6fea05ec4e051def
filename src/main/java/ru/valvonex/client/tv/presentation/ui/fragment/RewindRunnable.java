/*
 * Runnable that, unless mIsAdvShowing is set, calls hideControlsWithDelay and asks the presenter
 * to rewind; while it is set, nothing happens.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class RewindRunnable implements Runnable {

    private final PlayerControlsFragment fragment;

    @Override
    public final void run() {
        if (!fragment.mIsAdvShowing) {
            fragment.hideControlsWithDelay();
            fragment.mPlayerViewPresenter.onRewindButton();
        }
    }

    RewindRunnable(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
