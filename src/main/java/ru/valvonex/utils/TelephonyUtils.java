/*
 * Empty telephony utility holder that declares no members.
 */
package ru.valvonex.utils;

public final class TelephonyUtils {
}
