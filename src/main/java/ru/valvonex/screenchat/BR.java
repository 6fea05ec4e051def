package ru.valvonex.screenchat;

/**
 * Holds no fields, so nothing in this module can reference a constant from it.
 */
public class BR {
}
