/*
 * Holds whether the trailer is muted, false by default, as a single JVM field.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerMuteState : ScreenState() {
    @Value
    @JvmField
    var isMuted: Boolean = false
}
