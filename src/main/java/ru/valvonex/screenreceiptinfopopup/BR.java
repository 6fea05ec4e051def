package ru.valvonex.screenreceiptinfopopup;

/**
 * Holds no members; nothing in this class is read by the other files.
 */
public class BR {
}
