/*
 * One shared ScreenEvent instance with no fields, declared as an object.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public object ClearInfinityEvent : ScreenEvent()
