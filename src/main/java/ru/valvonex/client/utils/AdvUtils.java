/*
 * Declares a class with no members, so it adds no behaviour.
 */
package ru.valvonex.client.utils;

public class AdvUtils {

}
