/*
 * Payload-free event fired by the input group's link button.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

internal data object SendUniversalLink : ScreenEvent()
