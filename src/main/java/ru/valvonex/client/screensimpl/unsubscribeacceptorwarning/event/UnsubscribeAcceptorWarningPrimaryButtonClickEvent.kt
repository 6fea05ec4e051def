/*
 * Marker screen event for the warning dialog's primary button; it carries no data.
 */
package ru.valvonex.client.screensimpl.unsubscribeacceptorwarning.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribeAcceptorWarningPrimaryButtonClickEvent : ScreenEvent()
