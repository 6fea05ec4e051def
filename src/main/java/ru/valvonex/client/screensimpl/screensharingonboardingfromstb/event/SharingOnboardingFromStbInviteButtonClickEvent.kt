package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Carries no data, so a handler learns nothing from it beyond its class.
 */
class SharingOnboardingFromStbInviteButtonClickEvent : ScreenEvent()
