package ru.valvonex.screensearchcatalog;

/**
 * Declares no binding variable ids in this module.
 */
public class BR {
}
