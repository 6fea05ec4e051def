/*
 * Builds the Rocket UI elements for the downsale screen from the init data kept by the base
 * interactor. These are the profile page of the subscription and two subscription-cancel popup
 * sections, one for the offer and one for the last-chance warning. All three tag the chat type
 * with the subscription object token.
 */
package ru.valvonex.client.screensimpl.screendownsale.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class DownsaleRocketInteractor @Inject constructor(val mRocket: Rocket) :
    BaseScreenRocketInteractor<DownsaleInitData>(mRocket)
{

    /**
     * The page is keyed by subscriptionId and carries the parent page id and title from the init
     * data.
     */
    public override fun provideRocketPage(): RocketUIElement {
        val parentPageUiId = initData.parentPageUiId
        val parentPageUiTitle = initData.parentPageUiTitle
        val chatType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.profilePage(initData.subscriptionId, parentPageUiId, parentPageUiTitle, chatType)
    }

    /**
     * This section is titled from activateState and is sent under the offer section id.
     */
    public override fun provideRocketSection(): RocketUIElement {
        val title = initData.activateState.title
        val chatType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId, "izi_ivi_offer", title, chatType)
    }

    /**
     * This builds the same kind of popup section under a different id. warningState may be null,
     * and then the title passed on is null as well.
     */
    fun provideWarningRocketSection(): RocketUIElement {
        val title = initData.warningState?.title
        val chatType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId, "izi_ivi_offer_last_chance", title, chatType)
    }
}
