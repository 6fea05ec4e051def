package ru.valvonex.screendownloadstart;

/**
 * Declares no property ids. Bindings in this module pass them as plain ints.
 */
public class BR {
}
