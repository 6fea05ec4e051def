/*
 * Data class describing the player's presentation: its IPlayerView view mode, null until set, plus
 * flags for video content and stage mode.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.processor.Value

@Stable
data class PlayerModeState(
    @Value
    @JvmField
    var viewMode: IPlayerView.ViewMode? = null,
    @Value
    @JvmField
    var isVideo: Boolean = false,
    @Value
    @JvmField
    var isStageMode: Boolean = false,
) : ScreenState()
