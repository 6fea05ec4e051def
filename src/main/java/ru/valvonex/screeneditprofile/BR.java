package ru.valvonex.screeneditprofile;

/**
 * Declares no property ids; this class has no fields or methods.
 */
public class BR {
}
