package ru.valvonex.client.screensimpl.main

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The pages are drawn and the UI thread is idle.
 */
class PagesIsReadyScreenEvent : ScreenEvent()
