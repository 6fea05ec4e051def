package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$14 implements Runnable {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$14(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void run() {
        // GONE, so the hidden watermark also gives up its layout space.
        this.arg$1.mWatermarkImage.setVisibility(8);
    }
}
