/*
 * Runs the rocket setup and then the player preparation, in the same order that onEnter uses.
 */
package ru.valvonex.client.screensimpl.screenlanding

import ru.valvonex.models.screen.state.landing.LandingState

internal fun LandingScreenPresenter.processTvLanding(
    landingState: LandingState,
) {
    processGroot(landingState)
    prepareLanding(landingState)
}
