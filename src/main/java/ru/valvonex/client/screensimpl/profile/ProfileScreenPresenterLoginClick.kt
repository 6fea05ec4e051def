package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.rocket.RocketUiFactory

/**
 * Logs the registration button click against the main profile page, then scrolls.
 */
internal fun ProfileScreenPresenter.onLoginClick(unused: LoginClickEvent) {
    rocketInteractor.apply {
        val element = RocketUiFactory.registrationButton(loginButtonText)
        rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.MAIN))
    }

    // A scrolled state is fired, then a new default one, so the scroll acts once and does not stay
    // set.
    // The scroll is asked for through the state's needToScroll flag, which the screen reads
    val scrollState = ScrollState()
    scrollState.needToScroll = true
    fireState(scrollState)
    fireState(ScrollState())
}
