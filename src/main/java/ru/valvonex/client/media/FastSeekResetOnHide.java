/*
 * Hide listener that sets the held controller's mFastSeekIncrementTime to zero when it is called;
 * both switch branches do the same, so classId does not change the result.
 */
package ru.valvonex.client.media;

import ru.valvonex.tools.view.OnHideListener;

public final /* synthetic */ class FastSeekResetOnHide implements OnHideListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FastSeekPanelController controller;

    public FastSeekResetOnHide(FastSeekPanelController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override // ru.valvonex.tools.view.OnHideListener
    public final void onHide() {
        switch (this.classId) {
            case 0:
                this.controller.mFastSeekIncrementTime = 0;
                return;
            default:
                this.controller.mFastSeekIncrementTime = 0;
                return;
        }
    }
}
