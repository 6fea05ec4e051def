/*
 * Screen event that hands a CustomMediaRouteButton instance to its handlers.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.arch.event.ScreenEvent

class CastInitButtonEvent(val castButton: CustomMediaRouteButton) : ScreenEvent()
