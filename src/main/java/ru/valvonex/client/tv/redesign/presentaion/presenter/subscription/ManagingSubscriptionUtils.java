/*
 * Static helpers that sort payment-system methods into card, personal-account and store groups,
 * and build the CreditCard behind a subscription's auto-renewal.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;

public final class ManagingSubscriptionUtils {

    /**
     * Определя тип биллинга (карта, магазин, персоналаккаунт) 
     */
    public static boolean isCardPsMethod(PsMethod psMethod) {
        // Groups four methods as card-like; a null or unlisted PsMethod gives false here and in
        // the other two checks.
        return psMethod == PsMethod.CARD ||
                psMethod == PsMethod.QIWI ||
                psMethod == PsMethod.YANDEX ||
                psMethod == PsMethod.APPLE_PAY;
    }
    
    public static boolean isPersonalAccountPsMethod(PsMethod psMethod) {
        return psMethod == PsMethod.IVI;
    }

    public static boolean isStorePsMethod(PsMethod psMethod) {
        return psMethod == PsMethod.IOS ||
                psMethod == PsMethod.ANDROID ||
                psMethod == PsMethod.WINDOWS ||
                psMethod == PsMethod.EXTERNAL;
    }

    /**
     * Определяет карту привязанную к подписке - если есть
     */
    public static CreditCard getSubscriptionCreditCard(IviPurchase purchase, User user) {
        // Returns null when the purchase or its payment info is missing, or when renewal uses any
        // method other than CARD, including the other card-like ones such as QIWI. On the CARD
        // path, user must be non-null because its bank catalog is read.
        if (purchase != null && purchase.paymentInfo != null) {
            if (purchase.paymentInfo.renewal_ps_method == PsMethod.CARD) {
                final PaymentSystemAccount account = PaymentSystemAccount.convertFromPaymentInfo(purchase.paymentInfo);
                return new CreditCard(account, user.mBankCatalog);
            }
        }

        return null;
    }
}
