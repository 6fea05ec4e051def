/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package ru.valvonex.utils;

public final class MediaUtils {
}
