/*
 * A single-method supplier, so a lambda can hand out its String on demand.
 */
package ru.valvonex.constants;

public interface SimpleProvider<T> {

    String provide();
}
