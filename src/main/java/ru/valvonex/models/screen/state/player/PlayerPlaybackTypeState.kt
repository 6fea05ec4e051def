/*
 * Holds the player's playback type, view mode and two content-availability flags together as one
 * mutable screen state.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.processor.Value

/**
 * Type and mode stay null until assigned. Data class equality compares all four fields, so
 * changing any one yields an unequal state.
 */
@Stable
data class PlayerPlaybackTypeState(
        @Value @JvmField var playbackType: PlaybackType? = null,
        @Value @JvmField var viewMode: IPlayerView.ViewMode? = null,
        @Value @JvmField var hasOtherEpisodes: Boolean = false,
        @Value @JvmField var hasSeeAlso: Boolean = false
) : ScreenState()
