/*
 * Repositions a UiKitToolTip when the observed view tree scrolls, using the same split as the
 * layout listener: 0 means above, anything else means below. The update happens only when the
 * tooltip's mAnchorView is non-null and attached to a window. Otherwise the scroll is ignored.
 */
package valvovia.ru.ivi.uikit.tooltip;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import ru.valvonex.uikit.tooltip.UiKitToolTip;

public final class UiKitToolTipScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final /* synthetic */ int $r8$classId;
    public final UiKitToolTip tip;

    public /* synthetic */ UiKitToolTipScrollListener(UiKitToolTip uiKitToolTip, int i) {
        this.$r8$classId = i;
        this.tip = uiKitToolTip;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int i = this.$r8$classId;
        UiKitToolTip uiKitToolTip = this.tip;
        switch (i) {
            case 0:
                // The anchor is read into a local once, so the null check and the attachment check
                // both test the same view even if mAnchorView is reassigned.
                View view = uiKitToolTip.mAnchorView;
                if (view != null) {
                    WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                    // A detached anchor leads to a return without touching the tooltip, so a
                    // scroll after the anchor leaves its window does not move the tooltip.
                    if (view.isAttachedToWindow()) {
                        uiKitToolTip.updateAboveTooltipPosition();
                        return;
                    }
                    return;
                }
                return;
            default:
                View view2 = uiKitToolTip.mAnchorView;
                if (view2 != null) {
                    WeakHashMap weakHashMap2 = ViewCompat.sViewPropertyAnimatorMap;
                    // This mirrors the first branch but calls the below-anchor update.
                    if (view2.isAttachedToWindow()) {
                        uiKitToolTip.updateBelowTooltipPosition();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
