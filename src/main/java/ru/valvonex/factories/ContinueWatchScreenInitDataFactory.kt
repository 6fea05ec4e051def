/*
 * Declares a singleton object with no members, state or methods.
 */
package ru.valvonex.factories

object ContinueWatchScreenInitDataFactory
