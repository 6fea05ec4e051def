package ru.valvonex.modelrepository;

import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.models.billing.BillingPurchase;

/**
 * mStatus is fixed at construction. mBillingPurchase and mException may be set later and may stay
 * null; the one-argument constructor leaves the exception null.
 */
public class PurchaseResult {

    public enum Status {
        EMPTY,
        SUCCESS,
        ALREADY_BOUGHT,
        UNSUCCESS,
        CANCELED,
        EXCEPTION,
        PLAY_BILLING_IS_NOT_READY,
        EXCEPTION_AMOUNT_EXCEED,
        EXCEPTION_TRIAL_ALREADY_EXISTS,
        ATTEMPTS_EXCEED
    }

    public final Status mStatus;
    public BillingPurchase mBillingPurchase;
    public PurchaseException mException;

    public PurchaseResult(Status status) {
        mStatus = status;
    }

    public PurchaseResult(Status status, PurchaseException exception) {
        mStatus = status;
        mException = exception;
    }
}
