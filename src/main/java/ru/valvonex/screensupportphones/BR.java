package ru.valvonex.screensupportphones;

/**
 * Declares no binding variable ids; the class body is empty.
 */
public class BR {
}
