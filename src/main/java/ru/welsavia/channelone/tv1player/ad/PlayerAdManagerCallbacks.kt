package ru.welsavia.channelone.tv1player.ad

import android.view.KeyEvent
import ru.welsavia.channelone.tv1player.player.model.AdType
import tv.valvoro.ads.entries.AdData

/**
 * The finish flags default to false, meaning the slot was not shown. Overriding implementations
 * inherit these defaults and cannot redeclare them. finishMidRollSlot may receive a null end time,
 * and onKeyPressed a null KeyEvent, so handlers must not assume either is present.
 * onAdOverlayTimeUpdate reports whole seconds.
 */
interface PlayerAdManagerCallbacks {
    /**
     * Вызывается при ошибке загрузки рекламы указанного типа.
     */
    fun onAdError(adType: AdType)

    /**
     * Вызывается при скрытии рекламного блока prerroll.
     */
    fun finishPreRollSlot(isPrerollShown: Boolean = false)

    /**
     * Вызывается при скрытии рекламного блока pauseroll.
     */
    fun finishPauseRollSlot(isPauseRollShown: Boolean = false)

    /**
     * Вызывается при скрытии рекламного блока prerroll в случае показа Архива.
     */
    fun finishCatchupPreRollSlot(isCatchupPrerollShown: Boolean = false)

    /**
     * Вызывается при скрытии рекламного блока pauseroll в случае показа Архива.
     */
    fun finishCatchupPauseRollSlot(isCatchupPauseRollShown: Boolean = false)

    /**
     * Вызывается при скрытии рекламного блока midroll.
     *
     * @param midRollSlotEndTimeMs время окончания рекламы в ms
     */
    fun finishMidRollSlot(midRollSlotEndTimeMs: Long?)

    /**
     * Вызывается при скрытии рекламного блока неизвестного типа
     */
    fun finishUndefinedSlot()

    /**
     * Вызывается при завершении проигрывания рекламного блока.
     * Рекламный блок может состоять из нескольких роликов.
     */
    fun onEndPlayingAd()


    /**
     * Вызывается черещ временной интервал от 0 до длительности рекламного блока.
     *
     * @param durationSec длительность показа рекламного блока в сек.
     */
    fun onAdOverlayTimeUpdate(durationSec: Int)


    /**
     * Вызывается при статусе временного интервала BUFFERING.
     *
     * @param isBuffered Метод buffered в процессе
     */
    fun onAdOverlayBuffering(isBuffered: Boolean)

    /**
     * Вызывается при нажатии кнопки "Подробнее" в оверлее рекламного блока.
     */
    fun onAdOverlayGoTo()

    /**
     * Вызывается при начале показа рекламы.
     *
     * @param ad рекламный блок.
     */
    fun onStartPlayingAd(ad: AdData, adType: AdType)

    /**
     * Служит для прокидывания нажатий на D-pad
     *
     * @param keyCode код кнопки
     */
    fun onKeyPressed(keyCode: Int, event: KeyEvent?)

    /**
     * Обнуляет файлы баннера IRData при вызове метода finishMidRollSlot в случае ошибки в AdManager
     */
    fun releaseTvis()
}
