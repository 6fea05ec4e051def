/*
 * Declares a final class with no fields or methods of its own.
 */
package ru.valvonex.framework.utils;

public final class GaHelper {
}
