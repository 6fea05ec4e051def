/*
 * Passes the exception straight to the events listener on the calling thread, without switching
 * dispatchers.
 */
package ru.valvoro.tvis

private fun TvisSDK.fetch(e: Exception) {
    eventsListener?.interactiveError(e)
}
