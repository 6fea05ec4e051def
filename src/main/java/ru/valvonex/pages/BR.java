/*
 * Declares an empty public class; it has no fields or methods.
 */
package ru.valvonex.pages;

public class BR {
}
