/*
 * A payload-free ScreenEvent, so handlers can only test its class.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class RecommendationsClickEvent : ScreenEvent()
