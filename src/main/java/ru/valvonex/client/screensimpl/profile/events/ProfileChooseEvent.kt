/*
 * ScreenEvent carrying an immutable integer position fixed when it is built.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class ProfileChooseEvent(val position: Int) : ScreenEvent()
