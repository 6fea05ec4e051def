/*
 * Screen event carrying an action and optional params, which the presenter forwards as a
 * MapiActionEvent.
 */
package ru.valvonex.client.screensimpl.screenwebview.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

data class WebViewPostMessageEvent(
    val action: Action,
    val actionParams: ActionParams?,
) : ScreenEvent()
