/*
 * Provides Rocket descriptors for the unsubscribe flow result screen from
 * UnsubscribeSvpkFlowResultInitData. These are a subscription profile page, a section built from
 * the init data's UI fields, and an optional error event. Unlike the cancel-auto-renewal
 * interactor, the section and error are copied from init data rather than composed from string
 * resources.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
@BasePresenterScope
class UnsubscribeSvpkFlowResultRocketInteractor @Inject constructor(
    val mRocket: Rocket,
) : BaseScreenRocketInteractor<UnsubscribeSvpkFlowResultInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement {
        // A null subscriptionId is passed to the factory as -1.
        return RocketUiFactory.profilePage(
            initData.subscriptionId?.toInt() ?: -1,
            initData.parentPageUiId,
            initData.parentPageUiTitle,
            ObjectType.SUBSCRIPTION.token
        )
    }

    public override fun provideRocketSection(): RocketUIElement {
        // A null subscriptionId or ruleId is each passed as -1, matching the page's convention.
        return RocketUiFactory.create(
            initData.subscriptionId?.toInt() ?: -1,
            initData.ruleId?.toInt() ?: -1,
            initData.uiType,
            initData.uiId,
            initData.title,
            ObjectType.SUBSCRIPTION.token
        )
    }

    override fun provideRocketError(): RocketEvent.Error? {
        // This returns null when errorMessage is null. Otherwise it returns a new Error whose
        // mMessage is that text.
        return initData.errorMessage?.let {
            RocketEvent.Error().apply {
                this.mMessage = it
            }
        }
    }

}
