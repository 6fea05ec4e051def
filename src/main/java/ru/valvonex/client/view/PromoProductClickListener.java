/*
 * Forwards a click to the dialog's promo listener, passing a fixed purchase item.
 */
package ru.valvonex.client.view;

import android.view.View;

import ru.valvonex.models.billing.IPurchaseItem;

final class PromoProductClickListener implements View.OnClickListener {
    private final BasePurchaseDialog dialog;
    private final IPurchaseItem item;

    PromoProductClickListener(BasePurchaseDialog dialog, IPurchaseItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BasePurchaseDialog dialog = this.dialog;
        IPurchaseItem item = this.item;
        // The listener is read at click time, so one set after binding is still used; if none is
        // set, the click does nothing.
        if (dialog.mIviPlusPromoListener != null) {
            dialog.mIviPlusPromoListener.onProductSelected(item);
        }
    }
}
