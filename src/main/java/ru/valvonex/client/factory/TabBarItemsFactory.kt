/*
 * Declares an empty singleton object with no members.
 */
package ru.valvonex.client.factory

object TabBarItemsFactory {
}
