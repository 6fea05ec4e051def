package ru.valvonex.client.player.audio

import kotlinx.coroutines.flow.SharedFlow

/**
 *  Общий интерфейс для получения данных плеера
 */
interface AudioPlaybackDataMediator : AudioPlaybackActiveChecker {

    fun setPlaybackSpeed(speed: AudioPlayerSpeed)

    /**
     * Состояние проигрывания аудио
     */
    val audioPlayState: SharedFlow<AudioState<AudioPlayData?>>

    /**
     * Текущая скорость воспроизведения
     */
    val currentSpeed: SharedFlow<AudioPlayerSpeed>

    /**
     * Текущая позиция воспроизведения
     */
    val progressTicker: SharedFlow<Pair<Long, Long>>

    /**
     * Признак того, что больше нечего воспроизводить
     */
    val noMoreToPlayState: SharedFlow<Boolean>

    /**
     * Список воспроизводимых композиций (с параметрами аудио потока)
     */
    val nowPlaying: SharedFlow<List<AudioPlayerAsset>>

    /**
     * Ошибки воспроизведения
     */
    val playerError: SharedFlow<AudioError?>

    fun reset()

    /**
     * Suspends and returns the same nullable type that audioPlayState carries, so null is a valid
     * result.
     */
    suspend fun getCurrentAudioStateData(): AudioPlayData?


    /**
     * Переключение воспроизведения и паузы
     */
    fun togglePlayPause()

    /**
     * desiredTimeMs is a nullable Int, while performSeek takes a Long position.
     */
    fun startForContent(
        context: AudioPlayerContext,
        currentId: Int,
        desiredTimeMs: Int?
    )

    fun setPlayerContext(playerContext: AudioPlayerContext)

    /**
     * Only the direction is passed; the step size is left to the implementation.
     */
    fun performFastSeek(isForward: Boolean)

    fun performSeek(seekTo: Long)

    fun retryPlayback()

}
