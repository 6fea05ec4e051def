package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.models.billing.IPurchaseItem;

/**
 * Forwards the captured item to the dialog's promo listener. A click does nothing while that
 * listener is null.
 */
final class BasePurchaseDialog$$Lambda$3 implements View.OnClickListener {
    private final BasePurchaseDialog arg$1;
    private final IPurchaseItem arg$2;

    BasePurchaseDialog$$Lambda$3(BasePurchaseDialog dialog, IPurchaseItem item) {
        this.arg$1 = dialog;
        this.arg$2 = item;
    }

    @Override
    public final void onClick(View view) {
        BasePurchaseDialog dialog = this.arg$1;
        IPurchaseItem item = this.arg$2;
        if (dialog.mIviPlusPromoListener != null) {
            dialog.mIviPlusPromoListener.onProductSelected(item);
        }
    }
}
