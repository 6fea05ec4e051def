package ru.valvonex.client.utils;

import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;

public final class ManagingSubscriptionUtils {

    /**
     * Возвращает кредитную карту, с которой была сделана покупка
     *
     * @param purchase - подписка или покупка
     * @return кредитная карта, привязанная к покупке
     */
    public static CreditCard getSubscriptionCreditCard(IviPurchase purchase, User user) {
        // Stays null unless the purchase has payment info paid by card or certificate.
        CreditCard card = null;
        if (purchase != null && purchase.paymentInfo != null &&
                (purchase.paymentInfo.ps_method == PsMethod.CARD || purchase.paymentInfo.ps_method == PsMethod.CERTIFICATE)) {
            // user must be non-null whenever this branch runs, because its bank catalog is read
            // here.
            card = new CreditCard(PaymentSystemAccount.convertFromPaymentInfo(purchase.paymentInfo), user.mBankCatalog);
        }
        return card;
    }
}
