/*
 * ScreenEvent carrying one mutable, non-null email string assigned after construction.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие на добавление телефона
 */
class AddPhoneButtonClickEvent : ScreenEvent() {

    var email: String = ""
}
