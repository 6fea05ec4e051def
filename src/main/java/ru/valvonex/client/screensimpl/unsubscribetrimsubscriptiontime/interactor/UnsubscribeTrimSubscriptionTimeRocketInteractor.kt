/*
 * Builds the Rocket UI elements for the unsubscribe-trim screen from its init data. The page
 * element is a profile page keyed by the subscription id and parent page title. The section
 * element is a cancel popup whose block title and popup text depend on the trim type. Both
 * overrides dereference initData with !!, so they must only run after the base interactor holds
 * init data, or they throw NullPointerException.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.interactor

import javax.inject.Inject

import ru.valvonex.client.utils.SubscriptionUtils.formatSubscriptionDate
import ru.valvonex.client.appcore.RocketUiIds.GUP_UI_ID
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ObjectType.SUBSCRIPTION
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_CERTIFICATE
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_SUBSCRIPTION
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_TRIAL
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory.profilePage
import ru.valvonex.rocket.RocketUiFactory.subscriptionCancelPopup
import ru.valvonex.screenunsubscribetrimsubscriptiontime.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeTrimSubscriptionTimeRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<UnsubscribeTrimSubscriptionTimeInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement =
        profilePage(initData!!.subscriptionId, GUP_UI_ID.token, initData!!.parentPageUiTitle, SUBSCRIPTION.token)

    public override fun provideRocketSection(): RocketUIElement? {
        // Maps each trim type to a fixed block title; any other type value gets "unknown", so a
        // new type still yields a popup.
        val scrollBlockUiTitle = when (initData!!.type) {
            TRIM_CERTIFICATE -> "cert_cut_down_warning"
            TRIM_TRIAL -> "trial_cut_down_warning"
            TRIM_SUBSCRIPTION -> "partitional_return_info"
            else -> "unknown"
        }

        // Plain subscriptions carry their own title; trimmed certificates and trials build it from resources
        val subscriptionPopupTitle = when (initData!!.type) {
            TRIM_SUBSCRIPTION -> initData!!.title
            else ->
                if (initData!!.isInstantUnsubscribe) {
                    // An instant unsubscribe uses body text without a date; otherwise the body
                    // string is formatted with the trim time passed through
                    // formatSubscriptionDate.
                    mStrings.getString(R.string.unsubscribe_trim_subscription_time_body_instant)
                } else {
                    mStrings.getString(R.string.unsubscribe_trim_subscription_time_body, formatSubscriptionDate(initData!!.trimSubscriptionTime))
                }
        }

        // Uses the same subscription id and SUBSCRIPTION token as provideRocketPage, so page and
        // popup describe the same object.
        return subscriptionCancelPopup(initData!!.subscriptionId, scrollBlockUiTitle, subscriptionPopupTitle, ObjectType.SUBSCRIPTION.token)
    }
}
