/*
 * Immutable snapshot of the tab bar's audio player: track text, poster, content id, progress and
 * separate playback flags, exposed as a TabBarContainerState.
 */
package ru.valvonex.models.tabbarcontainer

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

/**
 * Compose treats instances as stable; a change means building a new copy, for example with copy().
 */
@Immutable
data class TabBarContainerAudioPlayerState(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val posterUrl: String,
    @JvmField val contentId: Int,
    @JvmField val progress: Float,
    @JvmField val isPlaying: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val isBuffering: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val isEnded: Boolean,
): TabBarContainerState
