/*
 * A purchase dialog that passes its constructor arguments unchanged to BasePurchaseDialog and
 * returns the purchase_dialog_rent layout from getContentViewId as its content.
 */
package ru.valvonex.client.view;

import android.content.Context;

import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.R;

public final class PurchaseDialog extends BasePurchaseDialog {

    PurchaseDialog(Context context,
                   int contentId,
                   VersionInfo versionInfo,
                   IPurchaseStatistics purchaseStatistics) {
        super(context, contentId, versionInfo, purchaseStatistics);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.purchase_dialog_rent;
    }
}
