/*
 * Declares one call that reports a viewed purchase option for statistics.
 */
package ru.valvonex.client.billing;

import android.content.Context;

import ru.valvonex.models.billing.PurchaseOption;

public interface IPurchaseStatistics {
    void sendViewBasket(Context context, PurchaseOption option);
}
