package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SubscriptionsManagementRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ScreenInitData>(
        mRocket = mRocket
    ) {

    /**
     * The page is a profile page keyed by the subscriptions UI id token, so events from this
     * screen are attributed to that section.
     */
    override fun getPage(): RocketUIElement = RocketUiFactory.profilePage(RocketUiIds.SUBSCRIPTIONS_UI_ID.token)

    /**
     * Delegates to getPage, so both overrides always report the same element.
     */
    override fun provideRocketPage(): RocketUIElement = getPage()
}
