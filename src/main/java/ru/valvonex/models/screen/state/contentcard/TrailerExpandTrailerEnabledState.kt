/*
 * Holds a single isEnabled flag, false by default, exposed as a JVM field and marked @Immutable
 * and @Stable for Compose.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerExpandTrailerEnabledState : ScreenState() {
    @Value
    @JvmField
    var isEnabled: Boolean = false
}
