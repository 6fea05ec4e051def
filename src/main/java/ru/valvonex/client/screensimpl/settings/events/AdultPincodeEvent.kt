/*
 * Internal screen event carrying a nullable encoded pin string to its handlers.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

internal class AdultPincodeEvent(val pinEncoded: String?) : ScreenEvent()
