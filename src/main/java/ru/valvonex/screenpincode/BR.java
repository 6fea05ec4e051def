package ru.valvonex.screenpincode;

/**
 * Declares no binding property ids of its own.
 */
public class BR {
}
