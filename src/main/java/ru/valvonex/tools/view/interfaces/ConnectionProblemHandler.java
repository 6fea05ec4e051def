/*
 * Declares no methods; an empty interface with no behavior of its own.
 */
package ru.valvonex.tools.view.interfaces;

public interface ConnectionProblemHandler {
}
