/*
 * Reports a fixed IllegalArgumentException to the events listener on the calling thread, if a
 * listener is set.
 */
package ru.valvoro.tvis

internal fun TvisSDK.fetch() {
    eventsListener?.interactiveError(IllegalArgumentException("Tvis url is null or empty"))
}
