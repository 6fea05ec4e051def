/*
 * Defines the click events the account management screen emits. Plank and avatar events carry the
 * tapped profile, and the avatar event also carries its parents list, while button events carry
 * nothing. The navigation interactor turns each into a Navigator call and does nothing for plank
 * events whose profile is null.
 */
package ru.valvonex.client.screensimpl.accountmanagement.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.RocketParent
import ru.valvonex.models.profile.Profile

object AccountManagementScreenEvents {
    class NamePlankClickEvent(@JvmField var profile: Profile?=null) : ScreenEvent()

    class EmailPlankClickEvent(@JvmField var profile: Profile?=null) : ScreenEvent()

    class PhonePlankClickEvent(@JvmField var profile: Profile?=null) : ScreenEvent()

    class AgePlankClickEvent(@JvmField var profile: Profile?=null) : ScreenEvent()

    class AvatarClickEvent(@JvmField var profile: Profile?=null, @JvmField var parents: List<RocketParent>?=null) : ScreenEvent()

    class MainButtonClickEvent() : ScreenEvent()

    class ExtraButtonClickEvent() : ScreenEvent()

    class CancelButtonClickEvent() : ScreenEvent()

    class ConfirmButtonClickEvent() : ScreenEvent()

    class SuccessButtonClickEvent() : ScreenEvent()
}
