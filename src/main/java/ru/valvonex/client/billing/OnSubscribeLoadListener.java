/*
 * Single-method callback that receives an IPurchaseItem through onSubscribeLoad.
 */
package ru.valvonex.client.billing;

import ru.valvonex.models.billing.IPurchaseItem;

public interface OnSubscribeLoadListener {
    void onSubscribeLoad(final IPurchaseItem productOptions);
}
