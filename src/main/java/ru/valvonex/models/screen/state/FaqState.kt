/*
 * Holds the FAQ visibility flag. The constructor argument only sets the starting value, and the
 * field stays mutable afterwards.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class FaqState(isVisible: Boolean = false) : ScreenState() {
    @Value @JvmField var isVisible: Boolean = isVisible
}
