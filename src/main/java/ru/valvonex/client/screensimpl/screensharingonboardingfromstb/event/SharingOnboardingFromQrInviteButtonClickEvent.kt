/*
 * Carries no data; its type alone signals an invite-button click.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event

import ru.valvonex.client.arch.event.ScreenEvent

class SharingOnboardingFromQrInviteButtonClickEvent : ScreenEvent()
