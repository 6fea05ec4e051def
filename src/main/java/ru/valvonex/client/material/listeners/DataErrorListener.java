/*
 * Declares one void callback taking a RequestRetrier.MapiErrorContainer and an int code.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.mapi.RequestRetrier;

public interface DataErrorListener {
    void onError(RequestRetrier.MapiErrorContainer mapiErrorContainer, int innerErrorCode);
}
