/*
 * Gives the rocket page and section for the kids-account popup. The page is empty, so events are
 * tied only to the "child_lock" popup section. That section carries the localized popup title.
 */
package ru.valvonex.client.screensimpl.screenflowkidsaccount

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class FlowKidsAccountRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    /**
     * Declared public so code outside the interactor can get the popup section. The title is read
     * from string resources on each call.
     */
    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup("child_lock", strings.getString(R.string.flow_kids_account_title))
}
