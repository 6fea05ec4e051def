/*
 * When run, changes only the player controls fragment's watermark image visibility, so running it
 * again gives the same result.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class WatermarkHideRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    WatermarkHideRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        this.fragment.mWatermarkImage.setVisibility(8);
    }
}
