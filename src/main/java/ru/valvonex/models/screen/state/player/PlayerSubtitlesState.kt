/*
 * Holds the current subtitle line as a mutable screen state. It defaults to empty text.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerSubtitlesState(
    @Value @JvmField var text: String = ""
) : ScreenState()
