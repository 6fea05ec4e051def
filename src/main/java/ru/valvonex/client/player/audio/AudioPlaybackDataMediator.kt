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
    val audioPlayState: SharedFlow<AudioPlayData?>

    /**
     * Текущая скорость воспроизведения
     */
    val currentSpeed: SharedFlow<AudioPlayerSpeed?>

    /**
     * Текущая позиция воспроизведения
     */
    val progressTicker: SharedFlow<AudioTick?>

    /**
     * Признак того, что больше нечего воспроизводить: the content that ended last (null before
     * that and after a reset)
     */
    val noMoreToPlayState: SharedFlow<ContentIsEndedData?>

    /**
     * Список воспроизводимых композиций (с параметрами аудио потока)
     */
    val nowPlaying: SharedFlow<NowPlayingData?>

    /**
     * Ошибки воспроизведения
     */
    val playerError: SharedFlow<AudioError?>

    fun reset()

    /**
     * Suspends and returns the player's current state: what plays, the tick, the play data and
     * the error.
     */
    suspend fun getCurrentAudioStateData(): AudioStateData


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
