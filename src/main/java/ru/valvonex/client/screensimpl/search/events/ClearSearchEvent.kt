package ru.valvonex.client.screensimpl.search.events

import ru.valvonex.client.screens.event.ScreenEvent

/**
 * Carries no data; visible only inside this module.
 */
internal class ClearSearchEvent : ScreenEvent()
