/*
 * Holds a poster url and a rate for the rating screen. The rate starts at -1 until a value is
 * assigned.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class InfinityRateContentState() : ScreenState() {

    @Value @JvmField var posterUrl: String? = null
    @Value @JvmField var rate: Int = -1
}
