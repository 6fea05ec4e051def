/*
 * Holds the enabled and available flags carried by TurkDiziStateChangeEvent.
 */
package ru.valvonex.appcore.events.turkdizi

data class TurkDiziStateChangeData(
    val isEnabled: Boolean,
    val isAvailable: Boolean,
)
