/*
 * Describes the Rocket UI page for a popup screen whose init data is ContinueWatchScreenInitData.
 * Dagger creates one instance per BasePresenterScope and passes the injected Rocket to
 * BaseScreenRocketInteractor. The only override reports the page as the bare general_popup UI
 * type.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ContinueWatchScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupContinueWatchRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ContinueWatchScreenInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.general_popup)
    }
}
