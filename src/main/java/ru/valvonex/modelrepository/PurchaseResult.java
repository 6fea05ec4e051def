package ru.valvonex.modelrepository;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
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

    /** What the purchaser attaches for its caller, e.g. the bank card page template to show. */
    public Object mPayload;

    /** Attaches the purchase and returns this result, as the purchasers chain it. */
    public PurchaseResult setBillingPurchase(BillingPurchase billingPurchase) {
        mBillingPurchase = billingPurchase;
        return this;
    }

    public boolean isSuccess() {
        return mStatus == Status.SUCCESS;
    }

    /**
     * A purchase answer as a result: a successful answer is SUCCESS with its purchase; an answer
     * error is UNSUCCESS with a MAPI exception carrying the server's message.
     */
    public static PurchaseResult fromRequestResult(RequestResult<BillingPurchase> result) {
        if (result instanceof SuccessResult) {
            return new PurchaseResult(Status.SUCCESS).setBillingPurchase(result.get());
        }
        String message = null;
        if (result instanceof ServerAnswerError && ((ServerAnswerError<?>) result).mErrorContainer != null
                && ((ServerAnswerError<?>) result).mErrorContainer.mErrorObject != null) {
            message = ((ServerAnswerError<?>) result).mErrorContainer.mErrorObject.message;
        }
        return new PurchaseResult(Status.UNSUCCESS, new PurchaseException(PurchaseException.Type.MAPI, message));
    }
}
