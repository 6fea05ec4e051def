package ru.valvonex.client.player

interface EmbeddedPlayerInfoProvider {
    /**
     * Получение текущей отметки времени воспроизведения видео
     */
    val playerPosition: Long

    /**
     * Возвращает число попыток обраться к плееру
     * @return Число попыток обращений к плееру.
     */
    val playbackTryNumber: Int

    /**
     * Returns droppedFramesCount and totalBufferedDurationMs together as one AnalyticMetrics
     * value.
     */
    val playerAnalytics: EmbeddedPlayer.AnalyticMetrics

}
