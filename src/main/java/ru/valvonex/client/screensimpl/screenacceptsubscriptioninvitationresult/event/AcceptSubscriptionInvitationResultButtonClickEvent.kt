/*
 * Declares a field-less ScreenEvent subclass, told apart only by its type.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class AcceptSubscriptionInvitationResultButtonClickEvent : ScreenEvent()
