package ru.valvonex.screenabout;

/**
 * Declares no members of its own.
 */
public class BR {
}
