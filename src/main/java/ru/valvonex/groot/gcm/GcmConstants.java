/*
 * Declares an empty public class with no fields or methods.
 */
package ru.valvonex.groot.gcm;

public class GcmConstants {
}
