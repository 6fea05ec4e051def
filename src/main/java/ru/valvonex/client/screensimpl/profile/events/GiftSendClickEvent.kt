/*
 * Screen event carrying a nullable action and nullable parameters; either may be absent.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

class GiftSendClickEvent(val action: Action?, val actionParams: ActionParams?) : ScreenEvent()
