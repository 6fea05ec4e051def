/*
 * ScreenEvent carrying one mutable, nullable phone string, null until assigned.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class AddEmailButtonClickEvent : ScreenEvent() {

    var phone: String? = null
}
