/*
 * Screen event that carries a CustomMediaRouteButton in its castButton field.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.arch.event.ScreenEvent

class CastInitButtonEvent(@JvmField val castButton: CustomMediaRouteButton) : ScreenEvent()
