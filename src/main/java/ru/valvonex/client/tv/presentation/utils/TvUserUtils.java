/*
 * Declares an empty class with no fields or methods.
 */
package ru.valvonex.client.tv.presentation.utils;

public class TvUserUtils {
}
