/*
 * Screen event with no fields, so a fired instance signals only its own type.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.events

import ru.valvonex.client.arch.event.ScreenEvent

class DialogButtonClickEvent : ScreenEvent()
