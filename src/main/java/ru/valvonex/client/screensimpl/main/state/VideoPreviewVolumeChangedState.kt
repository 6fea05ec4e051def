/*
 * Screen state holding a private isMuted flag, annotated @Value, that defaults to false.
 */
package ru.valvonex.client.screensimpl.main.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class VideoPreviewVolumeChangedState(@Value private val isMuted: Boolean = false) : ScreenState()
