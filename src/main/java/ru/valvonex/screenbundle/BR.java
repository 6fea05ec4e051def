package ru.valvonex.screenbundle;

/**
 * Declares no bindable property IDs of its own.
 */
public class BR {
}
