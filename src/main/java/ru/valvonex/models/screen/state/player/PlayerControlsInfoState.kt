/*
 * Data class of player overlay flags: keeping controls visible, and for the watermark and the
 * smoke warning each, permission to show, seconds remaining and shown state.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerControlsInfoState(
    @Value
    @JvmField
    var keepPlayerControlsUp: Boolean = false,
    @Value
    @JvmField
    var canShowWatermark: Boolean = true,
    @Value
    @JvmField
    var watermarkRemainSecondsToShow: Int? = null,
    @Value
    @JvmField
    var isWatermarkShown: Boolean = false,
    @Value
    @JvmField
    var canShowSmokeWarning: Boolean = false,
    @Value
    @JvmField
    var smokeWarningRemainSecondsToShow: Int = 0,
    @Value
    @JvmField
    var isSmokeWarningShown: Boolean = false,
) : ScreenState()
