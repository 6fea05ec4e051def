package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource

/**
 * Менеджер отображения рекламы
 * Отвечает как за показ слотов рекламы, так и за обработку динамической картинки
 */
interface PlayerAdManager : AdPlayer {
    /**
     * True, если в текущий момент проигрывается реклама
     */
    val isAdPlaying: Boolean

    /**
     * Сброс текущих данных рекламного блока
     */
    fun clearCurrentAd()

    /**
     * Освобождает ресурсы
     */
    fun release()

    /**
     * Останавливает рекламу
     */
    fun stopCurrentAd()

    /**
     * Инициализация текущей сессии. Необходимо вызывать при переключении канала.
     */
    fun initializeSessionData(
        epgProvider: EpgProvider?,
        playerDataSource: PlayerDataSource,
        adMustacheResolver: AdMustacheResolver,
        adBracketResolver: AdBracketsResolver
    )

    /**
     * Обновление данных о битрейте основного контента для определения качества рекламы.
     *
     * @param bitrateKbps битрейт в кб\с
     */
    fun updateMainContentBitrate(bitrateKbps: Int)

    /**
     * Обновление данных о временной метке потока основного контента
     *
     * @param timestampMs unix timestmap в ms, servicetime
     */
    fun updateMediaPlayHeadTimestamp(timestampMs: Long)
}
