/*
 * Screen state for one bank card row: a CardState plus whether the card pays for a subscription.
 * One factory fills the CardState from a payment-system account, deriving the display date, the
 * expired flag and the card-system token. The other copies it field for field from
 * BankCardInitData.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.screen.BankCardInitData;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public class BankCardItemState extends ScreenState {
    @Value public CardState cardState;
    @Value public boolean isUsedForSubscription;

    private BankCardItemState(final CardState cardState, final boolean isUsedForSubscription) {
        this.cardState = cardState;
        this.isUsedForSubscription = isUsedForSubscription;
    }

    public static BankCardItemState create(final PaymentSystemAccount paymentSystemAccount, final boolean isUsedForSubscription, final ServerTimeProvider serverTimeProvider) {
        // Expired means the expiry value is below the current server time, e.g. expires 1000 with
        // server time 2000 gives true; a missing ps_type leaves cardSystem null.
        final CardState cardState = new CardState(paymentSystemAccount.id, paymentSystemAccount.bank_key, paymentSystemAccount.title,
                DateUtils.formatCardDate(paymentSystemAccount.expires), paymentSystemAccount.isExpiring, paymentSystemAccount.expires < serverTimeProvider.getServerTime(),
                paymentSystemAccount.ps_type != null ? paymentSystemAccount.ps_type.getToken() : null);
        return new BankCardItemState(cardState, isUsedForSubscription);
    }

    public static BankCardItemState create(final BankCardInitData bankCardInitData) {
        final CardState cardState = new CardState(bankCardInitData.id, bankCardInitData.bank, bankCardInitData.cardNumber,
                bankCardInitData.expiryDate, bankCardInitData.expiring, bankCardInitData.expired, bankCardInitData.cardSystem);
        return new BankCardItemState(cardState, bankCardInitData.isUsedForSubscription);
    }
}
