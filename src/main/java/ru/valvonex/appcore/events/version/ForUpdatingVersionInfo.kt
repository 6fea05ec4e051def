/*
 * Sealed marker for update version results, such as ForUpdatingVersionInfoExists or
 * ForUpdatingVersionInfoAbsent.
 */
package ru.valvonex.appcore.events.version

sealed interface ForUpdatingVersionInfo
