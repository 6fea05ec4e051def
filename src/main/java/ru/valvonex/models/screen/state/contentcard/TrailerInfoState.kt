/*
 * Holds a trailer's duration as an integer, default 0, next to a nullable duration text and a
 * uniqueId integer, all exposed as JVM fields.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerInfoState : ScreenState() {
    @Value
    @JvmField
    var duration: Int = 0

    @Value
    @JvmField
    var durationText: String? = null

    @Value
    @JvmField
    var uniqueId: Int = 0
}
