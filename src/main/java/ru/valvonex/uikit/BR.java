/*
 * Empty class with no members or behavior of its own here.
 */
package ru.valvonex.uikit;

public class BR {
}
