/*
 * Screen state with a private isVideoRunning flag, marked @Value, that defaults to false.
 */
package ru.valvonex.client.screensimpl.main.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class VideoPreviewState(@Value private val isVideoRunning: Boolean = false) : ScreenState()
