package ru.valvonex.screenwebview;

/**
 * Empty: this module declares no binding field ids of its own.
 */
public class BR {
}
