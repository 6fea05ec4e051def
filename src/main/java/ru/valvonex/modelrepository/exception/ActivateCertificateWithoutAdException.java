/*
 * Adds a third final ApiException subtype, distinguishable by class only, whose constructor hands
 * the MapiErrorContainer straight to ApiException.
 */
package ru.valvonex.modelrepository.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;

public final class ActivateCertificateWithoutAdException extends ApiException {
    public ActivateCertificateWithoutAdException(RequestRetrier.MapiErrorContainer errorContainer) {
        super(errorContainer);
    }
}
