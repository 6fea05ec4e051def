/*
 * Holds an optional title and subtitle for the video as a mutable screen state. Both start null
 * until set.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerVideoInfoState(
        @Value @JvmField var title: String? = null,
        @Value @JvmField var subtitle: String? = null
) : ScreenState()
