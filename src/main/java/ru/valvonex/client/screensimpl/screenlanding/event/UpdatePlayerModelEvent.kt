/*
 * Declares a screen event with no fields, so only its type carries meaning.
 */
package ru.valvonex.client.screensimpl.screenlanding.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class UpdatePlayerModelEvent : ScreenEvent()
