/*
 * Carries one snapshot of the ad panel's state from the player presenter to its view, so the
 * update can be built in one place and handed to whatever thread or queue runs it later.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.adv.Adv;

/**
 * All nine values are fixed when the runnable is created, not when it runs. They are passed to
 * updateAdvPanel in the same order.
 */
public final class AdvPanelUpdateRunnable implements Runnable {
    public final PlayerViewPresenterImpl presenter;
    public final String adTitle;
    public final Adv.AdvSkipStatus skipStatus;
    public final boolean clickable;
    public final String layoutDescription;
    public final String videoLeftTime;
    public final String clickText;
    /**
     * Passed through as given; nothing here converts or checks it.
     */
    public final int videoTotalTimeMs;
    public final int advIndex;

    public AdvPanelUpdateRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, String adTitle, Adv.AdvSkipStatus skipStatus, boolean clickable, String layoutDescription, String videoLeftTime, String clickText, int videoTotalTimeMs, int advIndex) {
        this.presenter = playerViewPresenterImpl;
        this.adTitle = adTitle;
        this.skipStatus = skipStatus;
        this.clickable = clickable;
        this.layoutDescription = layoutDescription;
        this.videoLeftTime = videoLeftTime;
        this.clickText = clickText;
        this.videoTotalTimeMs = videoTotalTimeMs;
        this.advIndex = advIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        // mPlayerView is read when run executes, not when the runnable is built, so the view the
        // presenter holds at that moment receives the snapshot.
        playerViewPresenterImpl.mPlayerView.updateAdvPanel(this.adTitle, this.skipStatus, this.clickable, this.layoutDescription, this.videoLeftTime, this.clickText, this.videoTotalTimeMs, this.advIndex);
    }
}
