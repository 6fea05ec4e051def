package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.api.model.AdInjection
import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * The show methods suspend, but the midroll methods do not. The midroll methods take a broadcast
 * timestamp in milliseconds and the ad type separately.
 */
interface AdPlayer {

    /**
     * Запускает предзагрузку midroll рекламы
     */
    fun windupPreloadMidRoll(adInjection: AdInjection, broadcastTimestampMs: Long, upid: Int?, adType: AdType)

    /**
     * Запускает показ рекламы типа prerroll
     */
    suspend fun tryShowPreRollSlot()

    /**
     * Запускает показ рекламы типа pauseroll
     */
    suspend fun tryShowPauseRollSlot()

    /**
     * Запускает показ рекламы типа prerroll в случае показа Архива
     */
    suspend fun tryShowCatchupPreRollSlot()

    /**
     * Запускает показ рекламы типа pauseroll в случае показа Архива
     */
    suspend fun tryShowCatchupPauseRollSlot()

    /**
     * Запускает показ рекламы типа midroll
     */
    fun startMidRollIfNeed(broadcastTimestampMs: Long, adInjections: List<AdInjection>, adType: AdType)
}
