package ru.valvonex.client.screensimpl.onboardingnew

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class OnboardingNewRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val navigator: Navigator,
): BaseScreenRocketInteractor<SubscriptionOnboardingInitData>(mRocket = rocket) {

    // Page element depends on the screen the user came from
    private val parentPageUiElement: RocketUIElement by lazy {
        // Lazy, so the previous screen is read on first access and then kept for this interactor's
        // lifetime; later navigation does not change it.
        when (navigator.lastNavigationFrom) {
            Screens.SPLASH_SCREEN -> RocketUiFactory.splashFirst
            Screens.ACCUMULATIVE_PROMO -> RocketUiFactory.premiumEntranceBeforeFirst
            else -> RocketUIElement.EMPTY
        }
    }

    /**
     * The page element of the screen the user came from, the first element of this screen's
     * rocket paths.
     */
    @JvmName("provideParentPageUiElement")
    fun getParentPageUiElement(): RocketUIElement = parentPageUiElement

    /**
     * Always EMPTY, whatever screen the user came from.
     */
    override fun provideRocketPage() = RocketUIElement.EMPTY

    // The super VPK element with the "onboarding" uiId and no notification (-1)
    override fun provideRocketSection() = RocketUiFactory.superVpk(-1, "onboarding", null)

    companion object
}
