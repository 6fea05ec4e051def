/*
 * Passes the exception to the SDK's events listener; nothing happens without one.
 */
package ru.valvoro.tvis

internal fun TvisSDK.fetchInteractiveError(e: Exception) {
  this.eventsListener?.interactiveError(e)
}
