package ru.valvonex.client.player

import android.graphics.SurfaceTexture

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * Extends EmbeddedPlayerInfoProvider, so every implementation also reports position, try number
 * and analytics metrics.
 */
interface EmbeddedPlayer : EmbeddedPlayerInfoProvider {

    data class AnalyticMetrics(
        // Количество пропущенных кадров
        val droppedFramesCount: Int,
        // Продолжительность заполнения буфера
        val totalBufferedDurationMs: Long
    )

    val defaultPositionMs: Long
    val last: EmbeddedPlayerModel

    /**
     * Проверка на наличие данных о видео для воспроизведения
     * @return Есть ли данные для воспроизведения или нет.
     */
    val isPlayerModelEmpty: Boolean

    /**
     * Проверка, воспроизводится ли видео.
     */
    val isPlaying: Boolean

    /**
     * Возвращает продолжительность видео
     */
    val durationMs: Long

    /**
     * Milliseconds, the same unit as durationMs.
     */
    val currentPlayingMs: Long

    /**
     * Nullable: there may be no view attached, and setPlayerView also accepts null.
     */
    val playerView: PlayerView?

    /**
     * The codecs the player knows of (the video decoder it set up and the format it plays); every
     * flag stays false until a decoder has been set up.
     */
    val codecsInfoData: CodecsInfoData

    /**
     * Устанавливает данные видео для воспроизведения
     */
    fun setPlayerModel(last: EmbeddedPlayerModel, isStart: Boolean)

    fun setPlayerView(previewTextureView: PlayerView?)

    /**
     * Takes a media3 Player.Listener, so size changes arrive through the standard media3 callback;
     * null removes the one set before.
     */
    fun setOnVideoSizeChangedListener(listener: Player.Listener?)

    fun startNightmare()
    fun endNightmare()

    fun retryLast()

    /**
     * Устанавливает слушатель событий видео-плеера
     * @param listener Подписчик
     */
    fun setPlayerEventsListener(listener: EmbeddedPlayerEventsListener?)

    /**
     * Перемотать вперед или назад
     * @param isForward Флаг направления функции вперед/назад
     */
    fun seek(isForward: Boolean)

    /**
     * Перемотка на указанную позицию
     */
    fun seekTo(index: Long)

    /**
     * Перейти к показываемой в данный момент позиции медиа.
     */
    fun seekToDefaultPosition()

    /**
     * Сброс текущей отметки на 0 значение
     */
    fun resetPosition()

    /**
     * Возобновление воспроизведения
     */
    fun resume()

    /**
     * Запуск остановки проигрывания видео
     */
    fun pause()

    /**
     * Включение/отключение звука
     */
    fun setMuted(muted: Boolean)

    fun start()

    /**
     * Остановка воспроизведения
     */
    fun stop(needClearState: Boolean)

    /**
     * Остановка воспроизведения без освобождения плеера, который затем берёт следующую модель
     */
    fun stopAndKeepPlayer(needClearState: Boolean = true)

    /**
     * Ставит пустую модель
     */
    fun setDefaultPlayerModel()

    /**
     * Есть ли модель и воспроизводится ли она
     */
    fun isPlayerModelPlaying(): Boolean

    fun setPlaybackSpeed(speed: Float)

    /** The playback speed last set (1 by default). */
    val currentSpeed: Float

    fun setSubtitlesEnabled(enabled: Boolean)

    /**
     * Очистка видео ресурсов
     */
    fun stopResources()

    /**
     * Запуск начала воспроизведения видео
     */
    fun play()

    /**
     * Сброс текущих данных плеера
     */
    fun reset()

    /**
     * Применяет поверхность для вывода видео (null снимает её)
     */
    fun applySurface(surfaceTexture: SurfaceTexture?)

    /**
     * Получение текущего состояния битрейта видео плеера
     * @return Текущее значение битрейта видео плеера.
     */
    fun getBitrateEstimate(): Long

    /**
     * Возвращает значение начального таймкода
     */
    fun getManifestStartTimeUs(): Long
}
