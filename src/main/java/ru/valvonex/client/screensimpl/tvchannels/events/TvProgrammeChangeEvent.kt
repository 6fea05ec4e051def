package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие, в результате которого изменилось телешоу в списке "Программа"
 *
 * @property pagePosition позиция страницы на которую переключились
 * @property titleSection заголовок секции на которой сейчас находятся
 *
 */
class TvProgrammeChangeEvent(
        val pagePosition: Int,
        val titleSection: String,
) : ScreenEvent()
