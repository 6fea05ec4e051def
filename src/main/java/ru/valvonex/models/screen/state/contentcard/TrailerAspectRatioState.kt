/*
 * Holds a trailer's aspect ratio, 0f until set, tagged with a uniqueId integer; both are plain JVM
 * fields.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerAspectRatioState : ScreenState() {
    @Value
    @JvmField
    var aspectRatio: Float = 0f

    @Value
    @JvmField
    var uniqueId: Int = 0
}
