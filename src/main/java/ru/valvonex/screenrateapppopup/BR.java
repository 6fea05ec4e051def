package ru.valvonex.screenrateapppopup;

/**
 * Declares no property ids for this package.
 */
public class BR {
}
