/*
 * Picks the purchaser object for a payment method. Four purchasers are injected once through the
 * constructor and kept in final fields. getPurchaseMethod then maps each handled PsMethod constant
 * to one of them.
 */
package ru.valvonex.billing;

import javax.inject.Inject;

import ru.valvonex.billing.card.BankCardPurchaser;
import ru.valvonex.billing.interactors.AccountPurchaser;
import ru.valvonex.billing.interactors.PlayPurchaser;
import ru.valvonex.billing.interactors.SberPurchaser;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.utils.Assert;

public class PurchaserFactory {

    public final AccountPurchaser mAccountPurchaser;
    public final BankCardPurchaser mBankCardPurchaser;
    public final SberPurchaser mSberPurchaser;
    public final PlayPurchaser mGooglePlayPurchaser;

    @Inject
    public PurchaserFactory(
            AccountPurchaser accountPurchaser,
            BankCardPurchaser bankCardPurchaser,
            SberPurchaser sberPurchaser,
            PlayPurchaser googlePlayPurchaser) {
        mAccountPurchaser = accountPurchaser;
        mBankCardPurchaser = bankCardPurchaser;
        mSberPurchaser = sberPurchaser;
        mGooglePlayPurchaser = googlePlayPurchaser;
    }

    /**
     * Returns the stored instance, so repeated calls with the same method give the same object. A
     * PsMethod value with no case below falls out of the switch and yields null. A null argument
     * that gets past the assertion makes the switch itself throw NullPointerException.
     */
    public final Purchaser getPurchaseMethod(PsMethod psMethod) {
        Assert.assertNotNull(psMethod);
        switch (psMethod) {
            case IVI:
                return mAccountPurchaser;
            case CARD:
                return mBankCardPurchaser;
            case SBERPAY:
                return mSberPurchaser;
            case ANDROID:
                return mGooglePlayPurchaser;
        }
        return null;
    }
}
