/*
 * Holds one flag telling whether Pip can be entered; it defaults to false.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class VerticalSeriesPipState(
    @Value @JvmField var canEnterPip: Boolean = false,
) : ScreenState()
