/*
 * Declares a public class with no fields, methods or constants.
 */
package ru.valvonex.client.tv.ui.fragment.auth;

public class AuthConstants {
}
