package ru.valvonex.client.media;

import ru.valvonex.tools.view.OnHideListener;

/**
 * Hide listener that sets the controller's mFastSeekIncrementTime back to 0.
 */
public final /* synthetic */ class FastSeekPanelController$$ExternalSyntheticLambda0 implements OnHideListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FastSeekPanelController f$0;

    public FastSeekPanelController$$ExternalSyntheticLambda0(FastSeekPanelController controller, int classId) {
        this.classId = classId;
        this.f$0 = controller;
    }

    @Override // ru.valvonex.tools.view.OnHideListener
    public final void onHide() {
        // Both branches do the same reset, so classId does not change the effect.
        switch (this.classId) {
            case 0:
                this.f$0.mFastSeekIncrementTime = 0;
                return;
            default:
                this.f$0.mFastSeekIncrementTime = 0;
                return;
        }
    }
}
