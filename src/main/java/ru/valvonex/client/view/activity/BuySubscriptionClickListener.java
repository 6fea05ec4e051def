/*
 * Dialog button listener that, whichever button is pressed, asks BaseMobileMainActivity to buy a
 * subscription with the GrootConstants.From.CONTENT_LOAD origin, handing on the
 * OnPurchasedListener supplied at construction.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.constants.GrootConstants;

final class BuySubscriptionClickListener implements DialogInterface.OnClickListener{
    private final BaseMobileMainActivity activity;
    private final OnPurchasedListener purchasedListener;

    BuySubscriptionClickListener(BaseMobileMainActivity baseMobileMainActivity, OnPurchasedListener onPurchasedListener) {
        this.activity = baseMobileMainActivity;
        this.purchasedListener = onPurchasedListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The two flags are fixed here, so every click sends the same request.
        this.activity.buySubscription(GrootConstants.From.CONTENT_LOAD, true, false, this.purchasedListener);
    }
}
