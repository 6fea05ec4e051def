/*
 * Declares a field-free ScreenEvent subtype, so an instance carries no data beyond its type.
 */
package ru.valvonex.client.screensimpl.deviceinfo.event

import ru.valvonex.client.arch.event.ScreenEvent

class SpeedTestClickEvent : ScreenEvent()
