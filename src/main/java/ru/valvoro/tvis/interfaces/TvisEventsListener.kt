/*
 * Callbacks for an interactive element's request, start, expansion, end and error.
 */
package ru.valvoro.tvis.interfaces

interface TvisEventsListener {
    fun interactiveError(error: Throwable)
    fun interactiveStart()
    fun interactiveExpanded()
    fun interactiveEnd()
    fun interactiveRequest()
}
