/*
 * Marks a click on the force renew action in subscription management.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event

import ru.valvonex.client.arch.event.ScreenEvent

class ForceRenewClickEvent: ScreenEvent()
