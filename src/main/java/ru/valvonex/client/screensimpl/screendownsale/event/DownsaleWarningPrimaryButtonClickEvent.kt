/*
 * Empty ScreenEvent subclass whose type alone identifies the downsale warning primary-button
 * click.
 */
package ru.valvonex.client.screensimpl.screendownsale.event

import ru.valvonex.client.arch.event.ScreenEvent

class DownsaleWarningPrimaryButtonClickEvent : ScreenEvent()
