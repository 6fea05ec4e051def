package ru.valvonex.screendownloadscatalogserial;

/**
 * Holds no binding property ids for this package.
 */
public class BR {
}
