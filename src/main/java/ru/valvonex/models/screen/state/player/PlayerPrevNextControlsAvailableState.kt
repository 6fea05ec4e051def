/*
 * Holds whether the previous and next controls are available, as a mutable screen state.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Both flags default to false, so a fresh state reports neither control as available.
 */
@Stable
data class PlayerPrevNextControlsAvailableState(
        @Value @JvmField var prevIsAvailable: Boolean = false,
        @Value @JvmField var nextIsAvailable: Boolean = false
) : ScreenState()
