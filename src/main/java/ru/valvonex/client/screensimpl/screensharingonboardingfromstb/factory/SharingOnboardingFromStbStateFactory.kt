package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.factory

/**
 * Declares no members, so it builds no screen state itself.
 */
object SharingOnboardingFromStbStateFactory
