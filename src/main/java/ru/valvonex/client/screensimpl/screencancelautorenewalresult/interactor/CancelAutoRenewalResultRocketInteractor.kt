/*
 * Supplies the RocketUIElement descriptors for the cancel-auto-renewal result screen from its
 * CancelAutoRenewalResultInitData. The page is a subscription profile page, and the section is a
 * subscription-cancel popup carrying a localized message. Both provide methods read initData, so
 * they need it populated before they are called.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CancelAutoRenewalResultRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    internal val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<CancelAutoRenewalResultInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(initData.subscriptionId, initData.parentPageUiId, initData.parentPageUiTitle, ObjectType.SUBSCRIPTION.token)
    }

    public override fun provideRocketSection(): RocketUIElement {
        val rebilling: Boolean = initData.isRebilling
        val isInstantUnsubscribe: Boolean = initData.isInstantUnsubscribe
        val trimSubscriptionTime: Boolean = initData.trimSubscriptionTime
        // Any one of the three flags picks the millisecond message. For example, isRebilling=false
        // with isInstantUnsubscribe=true gives ..._millisecond_rocket, and only all three false
        // gives the plain message.
        val messageRid = if (rebilling || isInstantUnsubscribe || trimSubscriptionTime) {
                R.string.cancel_autorenewal_message_result_millisecond_rocket
            } else {
                R.string.cancel_autorenewal_message_result_rocket
            }

        // A null subscriptionName is formatted as an empty string.
        val message: String = mStrings.getString(messageRid, initData.subscriptionName ?: "")
        // The status passed here is always the literal "success".
        return RocketUiFactory.subscriptionCancelPopup(initData.subscriptionId, "success", message, ObjectType.SUBSCRIPTION.token)
    }
}
