/*
 * Final ApiException subtype that adds no state of its own and passes the request retrier's error
 * container straight to ApiException's constructor.
 */
package ru.valvonex.modelrepository.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;

public final class CertificateException extends ApiException {

    public CertificateException(final RequestRetrier.MapiErrorContainer errorContainer) {
        super(errorContainer);
    }
}
