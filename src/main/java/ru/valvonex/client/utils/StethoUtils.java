/*
 * Declares an empty class with no members, so it holds no state.
 */
package ru.valvonex.client.utils;

public class StethoUtils {
}
