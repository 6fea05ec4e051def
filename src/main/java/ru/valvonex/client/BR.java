/*
 * Declares an empty public class in the client package, with no fields or methods.
 */
package ru.valvonex.client;

public class BR {
}
