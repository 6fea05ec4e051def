/*
 * Declares a singleton object with no members and no state.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding.factory

object SharingOnboardingStateFactory
