package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие получения и потери фокуса поля для ввода запроса
 *
 * @param focused Признак фокуса
 */
internal class SearchQueryFocusEvent(val focused: Boolean, val query: String) : ScreenEvent()
