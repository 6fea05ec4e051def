/*
 * An event fired when the user presses the ready button.
 */
package ru.valvonex.client.screensimpl.profileonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class ReadyButtonClickEvent : ScreenEvent()
