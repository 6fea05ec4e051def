package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие нажатия на правую кнопку toolbar'а
 */
internal class RightButtonClickEvent(val query: String, val queryFocused: Boolean) : ScreenEvent()
