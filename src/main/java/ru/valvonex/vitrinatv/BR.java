/*
 * Declares no fields or methods and holds no state.
 */
package ru.valvonex.vitrinatv;

public class BR {
}
