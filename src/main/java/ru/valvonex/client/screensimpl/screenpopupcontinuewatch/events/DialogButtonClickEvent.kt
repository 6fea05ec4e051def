/*
 * A ScreenEvent subclass whose only payload is the watchFromStart Boolean.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch.events

import ru.valvonex.client.arch.event.ScreenEvent

class DialogButtonClickEvent(
    val watchFromStart: Boolean
) : ScreenEvent()
