/*
 * Non-final ApiException subtype that only passes its MAPI error container up to ApiException's
 * constructor.
 */
package ru.valvonex.modelrepository.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;

public class PurchaseOptionsException extends ApiException {
    public PurchaseOptionsException(RequestRetrier.MapiErrorContainer error) {
        super(error);
    }
}
