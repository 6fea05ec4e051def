package ru.valvonex.client.player.audio

import androidx.compose.runtime.Stable

/**
 * Ошибки работы аудиоплеера
 */
@Stable
sealed class AudioEngineError(
    val message: String? = null,
    val origin: Throwable? = null
) {
    /**
     * Ошибка при обработке деградации воспроизведения
     */
    @Stable
    class OnDegradationFailedError(message: String?) : AudioEngineError(message)


    /**
     * Ошибка, связанная с анонимным IP-адресом
     */
    @Stable
    class AnonymousIpError(origin: Throwable? = null) : AudioEngineError(origin = origin)


    /**
     * Ошибка получения данных
     */
    @Stable
    class DataRetrieveError(origin: Throwable?) : AudioEngineError(origin = origin)


    /**
     * Ошибка переданного медиафайла, в дескрипторе нет файлов
     */
    @Stable
    class NoFilesInDescriptorError : AudioEngineError()
}
