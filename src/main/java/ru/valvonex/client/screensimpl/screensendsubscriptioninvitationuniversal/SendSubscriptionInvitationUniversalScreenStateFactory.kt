package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationuniversal

/**
 * Empty singleton with no members; the presenter builds its state directly.
 */
object SendSubscriptionInvitationUniversalScreenStateFactory
