/*
 * Declares an empty final class that holds no members or state.
 */
package ru.valvonex.client.dialog;

public final class LoginUtils {

}
