/*
 * ScreenEvent with mutable profileUid, defaulting to 0, and isB2b, defaulting to false.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class ProfileEditClickEvent : ScreenEvent() {

    var profileUid: Long = 0

    var isB2b : Boolean = false
}
