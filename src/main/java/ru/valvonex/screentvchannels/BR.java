package ru.valvonex.screentvchannels;

/**
 * Declares no members, so this module defines no binding variable id constants here.
 */
public class BR {
}
