package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import ru.valvonex.player.view.PlayerViewPresenter;

public interface CastExpandedControllerPresenter extends PlayerViewPresenter {

    /**
     * Pairs with onSeekTrackingStoped to bracket a seek-bar drag, so the two calls should always
     * come together.
     */
    void onSeekTrackingStarted();

    void onSeekTrackingStoped();

    void onBackPressed();

    void onShowingView();

    void onHidingView();

    boolean isViewShowed();
}
