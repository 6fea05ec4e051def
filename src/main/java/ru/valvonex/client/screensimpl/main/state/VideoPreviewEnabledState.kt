/*
 * Screen state holding whether video preview is enabled, in a private @Value field that defaults
 * to false.
 */
package ru.valvonex.client.screensimpl.main.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class VideoPreviewEnabledState(@Value private val isVideoPreviewEnabled: Boolean = false) : ScreenState()
