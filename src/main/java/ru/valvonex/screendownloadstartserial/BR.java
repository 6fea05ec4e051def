package ru.valvonex.screendownloadstartserial;

/**
 * Declares no members, so nothing in this class maps property names to ids.
 */
public class BR {
}
