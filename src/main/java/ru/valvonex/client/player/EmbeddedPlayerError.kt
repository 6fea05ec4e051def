package ru.valvonex.client.player

import androidx.media3.common.PlaybackException

import ru.valvonex.player.model.PlaybackEvent

/**
 * Класс для кастомных ошибок при работе с плеером.
 * @property exception Ошибка плеера.
 * @property type Тип ошибки.
 * @property message Сообщение об ошибке.
 * @property severity Уровень ошибки.
 * @property contentFormat Формат контента.
 * @property url Ссылка на видео.
 * @property tryNumber Номер попытки просмотра.
 * @property licenceAcquisitionFailed Статус успешной/неуспешной загрузки лицензий.
 */
data class EmbeddedPlayerError(
    val exception: PlaybackException?,
    val type: EmbeddedPlayerErrorType,
    val message: String,
    val severity: PlaybackEvent.Error.Severity,
    val contentFormat: String,
    val url: String,
    val tryNumber: Int,
    val licenceAcquisitionFailed: Boolean = false
)
