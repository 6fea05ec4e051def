/*
 * An event fired when the user dismisses the onboarding screen.
 */
package ru.valvonex.client.screensimpl.profileonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class DismissButtonClickEvent : ScreenEvent()
