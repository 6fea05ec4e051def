/*
 * Groups the callbacks a player can report through into one value, so callers pass only the ones
 * they need by named argument. Slots defaulting to an Empty object are never null and can be
 * called without checks. Slots defaulting to null are simply absent until supplied.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay

/**
 * Only chromeCastStreamListener is a var and can be swapped after construction.
 * vastViewOverlayProducer is a function that produces a VastViewOverlay when invoked, not an
 * overlay itself. Being a data class, copy() derives a variant with one listener replaced.
 */
data class ValvoroTVPlayerFragmentListeners(
    val valvoroTVPlayerListener: ValvoroTVPlayerListener = ValvoroTVPlayerListener.Empty,

    val bufferingPlayerListener: OnBufferingPlayerListener? = null,
    val adEventsListener: AdEventsListener = AdEventsListener.Empty,
    val playerStateListener: OnStateChangedListener? = null,

    val epgListener: EpgListener = EpgListener.Empty,
    var chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty,
    val adClickListener: AdClickListener? = null,
    val errorHandler: ValvoroTVPlayerErrorHandler? = null,
    val vastViewOverlayProducer: (() -> VastViewOverlay)? = null,
    val fetchAvailableQualitiesListener: OnFetchAvailableQualitiesListener? = null,
    val onSubtitlesAvailableListener: OnSubtitlesAvailableListener? = null
)
