/*
 * Declares a singleton object with no members.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation.factory

internal object SendSubscriptionInvitationStateFactory
