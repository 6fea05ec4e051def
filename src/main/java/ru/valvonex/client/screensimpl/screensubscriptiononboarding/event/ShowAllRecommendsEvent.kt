/*
 * Screen event without data, asking to show all recommended items.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShowAllRecommendsEvent : ScreenEvent()
