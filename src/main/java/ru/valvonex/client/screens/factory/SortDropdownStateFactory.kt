/*
 * Declares an empty singleton object with no members or state.
 */
package ru.valvonex.client.screens.factory

object SortDropdownStateFactory
