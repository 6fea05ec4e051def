/*
 * Screen event holding a nullable action and nullable parameters, the same shape as the gift send
 * event.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

class ZeroTrafficClickEvent(
    val action: Action?,
    val actionParams: ActionParams?
) : ScreenEvent()
