package ru.valvonex.client.screensimpl.onboardingnew

/**
 * Names of the screens a navigation can come from, as Navigator.getLastNavigationFrom gives them
 * (OnboardingNewRocketInteractor picks its parent page by them).
 */
object Screens {
    /** The splash of the app's start: the current screen is the first one, nothing stands below it. */
    const val SPLASH_SCREEN = "splash_screen"

    /** The accumulative promo. */
    const val ACCUMULATIVE_PROMO = "accumulative_promo"
}
