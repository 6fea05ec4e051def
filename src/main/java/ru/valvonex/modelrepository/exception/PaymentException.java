/*
 * Exception for a failed payment that carries either a PurchaseError or a MapiErrorContainer. Each
 * constructor stores its argument and sets the other field to null, and only the container is
 * passed on to ApiException.
 */
package ru.valvonex.modelrepository.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.billing.PurchaseError;

public class PaymentException extends ApiException {
    public final RequestRetrier.MapiErrorContainer errorContainer;
    public final PurchaseError purchaseError;

    public PaymentException(PurchaseError purchaseError) {
        super();
        errorContainer = null;
        this.purchaseError = purchaseError;
    }

    public PaymentException(RequestRetrier.MapiErrorContainer errorContainer) {
        super(errorContainer);
        this.errorContainer = errorContainer;
        purchaseError = null;
    }
}
