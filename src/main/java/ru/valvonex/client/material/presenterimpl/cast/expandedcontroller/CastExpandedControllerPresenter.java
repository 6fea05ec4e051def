package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import ru.valvonex.player.view.PlayerViewPresenter;

public interface CastExpandedControllerPresenter extends PlayerViewPresenter {

    /**
     * Pairs with onSeekTrackingStoped to bracket a seek-bar drag, so the two calls should always
     * come together.
     */
    void onSeekTrackingStarted();

    void onSeekTrackingStoped();

    /**
     * position is a fraction of the seek bar; tracking is true while the user drags.
     */
    void onSeekTo(float position, boolean tracking);

    CharSequence getProgressTimeText(float progress);

    void onBackPressed();

    void onShowingView();

    void onHidingView();

    boolean isViewShowed();
}
