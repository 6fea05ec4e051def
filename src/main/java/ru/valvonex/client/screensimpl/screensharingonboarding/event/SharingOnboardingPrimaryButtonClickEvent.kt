/*
 * Declares a screen event that carries no data of its own.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class SharingOnboardingPrimaryButtonClickEvent : ScreenEvent()
