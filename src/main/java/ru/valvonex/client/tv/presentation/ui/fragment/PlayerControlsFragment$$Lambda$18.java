package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$18 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final int arg$2;

    PlayerControlsFragment$$Lambda$18(PlayerControlsFragment playerControlsFragment, int position) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = position;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        int position = this.arg$2;
        // Only introduction mode records watch time. For example, position 95500 stores 95, with
        // the remainder dropped. The row is updated in every mode.
        if (playerControlsFragment.mIsIntroductionMode) {
            // position is in milliseconds, watch time in seconds
            playerControlsFragment.mIContent.setWatchTime(position / 1000);
        }
        playerControlsFragment.mPlaybackControlsRow.setCurrentPosition(position);
    }
}
