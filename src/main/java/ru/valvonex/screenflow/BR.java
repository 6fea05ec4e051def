package ru.valvonex.screenflow;

/**
 * This module declares no binding-variable ids of its own.
 */
public class BR {
}
