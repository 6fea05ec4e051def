package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.constants.GrootConstants;

/**
 * Dialog click listener that starts the subscription purchase from content load. It passes on the
 * purchase listener captured when it was created.
 */
final class BaseMobileMainActivity$$Lambda$1 implements DialogInterface.OnClickListener{
    private final BaseMobileMainActivity arg$1;
    private final OnPurchasedListener arg$2;

    BaseMobileMainActivity$$Lambda$1(BaseMobileMainActivity baseMobileMainActivity, OnPurchasedListener onPurchasedListener) {
        this.arg$1 = baseMobileMainActivity;
        this.arg$2 = onPurchasedListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.arg$1.buySubscription(GrootConstants.From.CONTENT_LOAD, true, false, this.arg$2);
    }
}
