package ru.valvonex.models.billing;

/**
 * The bank card a subscription renews from, as the subscription status shows it: account id,
 * bank key, masked number (the card's title), formatted expiry date, the expiring and expired
 * flags, and the card system's token (e.g. "visa"), which UiKitBankCardSystem.fromPsType reads.
 */
public final class BankCardStatus {

    public final long accountId;
    public final String bank;
    public final String cardNumber;
    public final String expiryDate;
    public final boolean expiring;
    public final boolean expired;
    public final String psType;

    private BankCardStatus(final long accountId, final String bank, final String cardNumber,
                           final String expiryDate, final boolean expiring, final boolean expired,
                           final String psType) {
        this.accountId = accountId;
        this.bank = bank;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.expiring = expiring;
        this.expired = expired;
        this.psType = psType;
    }

    public static BankCardStatus create(final long accountId, final String bankKey, final String cardTitle,
                                        final String expiryDate, final boolean expiring, final boolean expired,
                                        final PsType psType) {
        return new BankCardStatus(accountId, bankKey, cardTitle, expiryDate, expiring, expired,
                psType != null ? psType.getToken() : null);
    }
}
