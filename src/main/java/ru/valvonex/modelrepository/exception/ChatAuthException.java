/*
 * Final ApiException subtype that only passes its MAPI error container up, so catching this type
 * singles out the case.
 */
package ru.valvonex.modelrepository.exception;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;

public final class ChatAuthException extends ApiException {
    public ChatAuthException(RequestRetrier.MapiErrorContainer error) {
        super(error);
    }
}
