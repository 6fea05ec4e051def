package ru.valvonex.screenremotewarning;

/**
 * Empty: declares no fields, methods or constructors beyond the default one.
 */
public class BR {
}
