/*
 * Screen event with a subscription id and a channel id, either of which may be null.
 */
package ru.valvonex.client.screensimpl.notificationsettings.event

import ru.valvonex.client.arch.event.ScreenEvent

data class SwitchEvent(val subscriptionId: Long?, val channelId: Long?) : ScreenEvent()
