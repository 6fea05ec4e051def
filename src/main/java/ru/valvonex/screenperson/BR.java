package ru.valvonex.screenperson;

/**
 * Declares no fields; bindings in this module refer to properties by number.
 */
public class BR {
}
