package ru.valvonex.screenrecommendations;

/**
 * Declares no binding variable ids of its own for this module.
 */
public class BR {
}
