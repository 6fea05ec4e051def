package ru.valvonex.client.player;

import ru.valvonex.models.adv.Adv;

/**
 * All nine values are fixed when the runnable is created, not when it runs. They are passed to
 * updateAdvPanel in the same order.
 */
public final class AdvPanelUpdateRunnable implements Runnable {
    public final PlayerViewPresenterImpl presenter;
    public final String caption;
    public final Adv.AdvSkipStatus advSkipStatus;
    public final boolean flag;
    public final String firstLine;
    public final String secondLine;
    public final String thirdLine;
    public final int firstValue;
    public final int secondValue;

    public AdvPanelUpdateRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, String caption, Adv.AdvSkipStatus advSkipStatus, boolean flag, String firstLine, String secondLine, String thirdLine, int firstValue, int secondValue) {
        this.presenter = playerViewPresenterImpl;
        this.caption = caption;
        this.advSkipStatus = advSkipStatus;
        this.flag = flag;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        playerViewPresenterImpl.mPlayerView.updateAdvPanel(this.caption, this.advSkipStatus, this.flag, this.firstLine, this.secondLine, this.thirdLine, this.firstValue, this.secondValue);
    }
}
