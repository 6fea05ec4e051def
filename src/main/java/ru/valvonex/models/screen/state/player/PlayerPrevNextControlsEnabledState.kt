/*
 * Holds whether the previous and next controls are enabled, separately from whether they are
 * available.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Unlike the availability state, both flags here default to true.
 */
@Stable
data class PlayerPrevNextControlsEnabledState(
        @Value @JvmField var prevIsEnabled: Boolean = true,
        @Value @JvmField var nextIsEnabled: Boolean = true
) : ScreenState()
