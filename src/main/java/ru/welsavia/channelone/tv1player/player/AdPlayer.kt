package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.api.model.AdInjection

/**
 * The ad slots a channel player plays (ValvoroTVPlayer declares them, ModernValvoroTVPlayer plays
 * them through the ads SDK): the preroll before the stream, the pauseroll on pause, and a midroll
 * wound up ahead of an ad injection.
 */
interface AdPlayer {

    fun tryShowPreRollSlot()

    fun tryShowPauseRollSlot()

    fun windupPreloadMidRoll(adInjection: AdInjection, broadcastTimestampMs: Long, upid: Int?)
}
