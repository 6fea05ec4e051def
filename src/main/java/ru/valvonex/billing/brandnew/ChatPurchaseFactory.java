/*
 * Chooses which payment implementation handles a chat purchase. The three purchasers are injected
 * once and kept, so every call for the same payment method returns the same instance rather than a
 * new one.
 */
package ru.valvonex.billing.brandnew;

import android.util.Log;

import ru.valvonex.billing.brandnew.entities.AbstractPurchaser;
import ru.valvonex.billing.brandnew.entities.PurchaseParams;
import ru.valvonex.billing.brandnew.methods.AccountPurchaser;
import ru.valvonex.billing.brandnew.methods.CardPurchaser;
import ru.valvonex.billing.brandnew.methods.GooglePlayPurchaser;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.utils.Assert;

public final class ChatPurchaseFactory {
    private final AccountPurchaser mAccountPurchaser;
    private final CardPurchaser mCardPurchaser;
    private final GooglePlayPurchaser mGooglePlayPurchaser;

    public ChatPurchaseFactory(AccountPurchaser accountPurchaser, CardPurchaser cardPurchaser, GooglePlayPurchaser googlePlayPurchaser) {
        mAccountPurchaser = accountPurchaser;
        mCardPurchaser = cardPurchaser;
        mGooglePlayPurchaser = googlePlayPurchaser;
    }

    /**
     * Maps IVI to the account purchaser, CARD to the card purchaser and ANDROID to the Google Play
     * purchaser; any other value gives null, which callers must check before calling pay.
     */
    public final AbstractPurchaser<PurchaseParams> getPurchaseMethod(PsMethod psMethod) {
        Assert.assertNotNull(psMethod);
        Log.d("ChatPurchaseFactory", "getPurchaseMethod " + psMethod.getToken());
        switch (psMethod) {
            case IVI:
                return mAccountPurchaser;
            case CARD:
                return mCardPurchaser;
            case ANDROID:
                return mGooglePlayPurchaser;
            default:
                return null;
        }
    }
}
