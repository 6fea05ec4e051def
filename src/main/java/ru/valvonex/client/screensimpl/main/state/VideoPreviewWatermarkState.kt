/*
 * Screen state carrying a private, nullable Watermark, null by default and marked with the @Value
 * annotation.
 */
package ru.valvonex.client.screensimpl.main.state

import androidx.compose.runtime.Immutable

import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
data class VideoPreviewWatermarkState(@Value private val watermark: Watermark? = null) : ScreenState()
