package ru.valvonex.client.appivi;

/**
 * Declares no members, so there are no binding variable ids to reference.
 */
public class BR {
}
