/*
 * Data-class ScreenEvent, so instances with equal isVisible values compare equal.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

data class SubscriptionInfoblockVisibleEvent(val isVisible: Boolean) : ScreenEvent()
