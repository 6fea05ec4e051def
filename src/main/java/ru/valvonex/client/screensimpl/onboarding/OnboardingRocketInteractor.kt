package ru.valvonex.client.screensimpl.onboarding

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.OnboardingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class OnboardingRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
    @JvmField val navigator: Navigator,
) : BaseScreenRocketInteractor<OnboardingInitData>(rocket) {
    /**
     * Runs on first access and always yields EMPTY.
     */
    val parentPageUiElement: RocketUIElement by lazy {
        RocketUIElement.EMPTY
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    override fun provideRocketSection(): RocketUIElement {
        // The section element is built from the "onboarding" key, while the page stays EMPTY.
        // The super VPK element with the "onboarding" uiId and no notification (-1)
        return RocketUiFactory.superVpk(-1, "onboarding", null)
    }

    companion object
}
