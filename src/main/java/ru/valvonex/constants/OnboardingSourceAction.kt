package ru.valvonex.constants

/**
 * What led to the onboarding screen.
 */
enum class OnboardingSourceAction {
    REGISTRATION,
}
