/*
 * Empty class that declares no fields and no methods.
 */
package ru.valvonex.appcore.utils;

public class CoreUtils {
}
