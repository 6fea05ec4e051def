package ru.valvonex.screenforeigncountry;

/**
 * This module declares no binding-variable ids of its own.
 */
public class BR {
}
