package ru.valvonex.mapi.handler;

/**
 * A handler that writes one kind of request parameter; IviHttpParams holds one per parameter and
 * casts it to the handler interface of the value it writes.
 */
public interface ParameterHandler {
}
