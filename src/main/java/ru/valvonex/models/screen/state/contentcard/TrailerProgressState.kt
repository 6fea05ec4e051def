/*
 * Holds a trailer's progress as an integer and a uniqueId integer, both starting at 0 and exposed
 * as JVM fields.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerProgressState : ScreenState() {
    @Value
    @JvmField
    var progress: Int = 0

    @Value
    @JvmField
    var uniqueId: Int = 0
}
