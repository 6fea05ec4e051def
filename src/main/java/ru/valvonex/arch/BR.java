/*
 * Empty binding-property holder for this package; it declares no members.
 */
package ru.valvonex.arch;

public class BR {
}
