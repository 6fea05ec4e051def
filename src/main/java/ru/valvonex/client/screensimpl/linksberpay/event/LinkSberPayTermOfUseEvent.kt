/*
 * Screen event with no fields of its own; its class alone identifies the action.
 */
package ru.valvonex.client.screensimpl.linksberpay.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkSberPayTermOfUseEvent : ScreenEvent()
