/*
 * Runnable that moves focus to the fragment's controls view, reading mControlsView when run rather
 * than when built.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class ControlsFocusRunnable implements Runnable {

    private final PlayerControlsFragment fragment;

    @Override
    public final void run() {
        fragment.mControlsView.requestFocus();
    }

    ControlsFocusRunnable(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
