package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Declared as an object with no fields, so one shared instance serves every reload and equality is
 * by identity.
 */
object ReloadInfinityEvent : ScreenEvent()
