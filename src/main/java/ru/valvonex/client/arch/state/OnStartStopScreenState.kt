/*
 * Immutable screen state holding start and stop counters, which Java code reads as plain fields
 * through @JvmField.
 */
package ru.valvonex.client.arch.state

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class OnStartStopScreenState(
    @Value @JvmField val countStart: Int,
    @Value @JvmField val countStop: Int,
) : ScreenState() {

    /**
     * Экран считается активным, если запусков было больше, чем остановок.
     */
    fun isScreenActive(): Boolean = countStart > countStop

    /**
     * Lists both counters, e.g. countStart=3, countStop=2, a state for which isScreenActive
     * returns true.
     */
    override fun toString(): String {
        return "countStart=$countStart, countStop=$countStop"
    }
}
