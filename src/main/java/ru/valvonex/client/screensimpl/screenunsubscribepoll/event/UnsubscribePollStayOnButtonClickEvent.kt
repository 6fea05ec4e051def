/*
 * Screen event with no data, sent for a stay-on-button click.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribePollStayOnButtonClickEvent : ScreenEvent()
