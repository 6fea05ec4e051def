/*
 * Repositions a UiKitToolTip on each global layout pass of the view tree it is registered with. An
 * id of 0 calls updateAboveTooltipPosition, and any other value calls updateBelowTooltipPosition.
 */
package valvovia.ru.ivi.uikit.tooltip;

import android.view.ViewTreeObserver;

import ru.valvonex.uikit.tooltip.UiKitToolTip;

public final class UiKitToolTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int $r8$classId;
    public final UiKitToolTip tip;

    public /* synthetic */ UiKitToolTipLayoutListener(UiKitToolTip uiKitToolTip, int i) {
        this.$r8$classId = i;
        this.tip = uiKitToolTip;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.$r8$classId;
        UiKitToolTip uiKitToolTip = this.tip;
        // This listener does no anchor check, so the position update runs on every layout pass
        // whether or not an anchor is set.
        switch (i) {
            case 0:
                uiKitToolTip.updateAboveTooltipPosition();
                return;
            default:
                uiKitToolTip.updateBelowTooltipPosition();
                return;
        }
    }
}
