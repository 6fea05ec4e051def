/*
 * Sealed root of the vibe search states; commonType holds each subclass's fully qualified JVM
 * class name.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState

@Immutable
sealed class VibeState : ScreenState() {
    val commonType: String = this::class.java.name
}
