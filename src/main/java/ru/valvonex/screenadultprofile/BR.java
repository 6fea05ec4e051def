package ru.valvonex.screenadultprofile;

/**
 * Declares no members of its own.
 */
public class BR {
}
