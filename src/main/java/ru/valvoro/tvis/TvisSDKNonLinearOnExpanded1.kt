/*
 * Forwards to the events listener's interactiveExpanded and does nothing when no listener is set.
 */
package ru.valvoro.tvis

internal fun TvisSDK.nonLinearOnExpanded1() {
    eventsListener?.interactiveExpanded()
}
