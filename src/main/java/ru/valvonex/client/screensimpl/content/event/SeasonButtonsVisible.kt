/*
 * Screen event with no fields; only its class distinguishes it.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent

class SeasonButtonsVisible : ScreenEvent()
