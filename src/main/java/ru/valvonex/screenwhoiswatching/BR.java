package ru.valvonex.screenwhoiswatching;

/**
 * Empty: this module declares no binding field ids of its own.
 */
public class BR {
}
