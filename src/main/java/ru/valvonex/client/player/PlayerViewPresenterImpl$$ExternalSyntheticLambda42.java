package ru.valvonex.client.player;

import ru.valvonex.models.adv.Adv;

/**
 * All nine values are fixed when the runnable is created, not when it runs. They are passed to
 * updateAdvPanel in the same order.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda42 implements Runnable {
    public final PlayerViewPresenterImpl f$0;
    public final String f$1;
    public final Adv.AdvSkipStatus f$2;
    public final boolean f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;
    public final int f$7;
    public final int f$8;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda42(PlayerViewPresenterImpl playerViewPresenterImpl, String caption, Adv.AdvSkipStatus advSkipStatus, boolean flag, String firstLine, String secondLine, String thirdLine, int firstValue, int secondValue) {
        this.f$0 = playerViewPresenterImpl;
        this.f$1 = caption;
        this.f$2 = advSkipStatus;
        this.f$3 = flag;
        this.f$4 = firstLine;
        this.f$5 = secondLine;
        this.f$6 = thirdLine;
        this.f$7 = firstValue;
        this.f$8 = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        playerViewPresenterImpl.mPlayerView.updateAdvPanel(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
