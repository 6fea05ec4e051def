/*
 * Empty, module-internal screen event; subscribers match on this type, not fields.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class UseAv1ClickEvent : ScreenEvent()
