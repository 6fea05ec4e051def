package ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor

import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.UnsubscribeTrimTrialInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper

/**
 * Rocket events of the trim-trial warning popup. The impression, back and cancel events come from
 * BaseScreenRocketInteractor; this class only builds the page and the popup section from the init
 * data.
 */
class UnsubscribeTrimTrialRocketInteractor(
        rocket: Rocket,
        internal val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<UnsubscribeTrimTrialInitData>(rocket) {

    internal val mRocket: Rocket = rocket

    public override fun provideRocketSection(): RocketUIElement {
        val uiId = if (initData.isCertificate) "cert_cut_down_warning" else "trial_cut_down_warning"
        val expireTime = initData.nowTime
        // At or past the trim time the "now" title is used. For example, nowTime 100 with
        // trimSubscriptionTime 100 gives "now", while nowTime 90 shows the formatted trim date.
        val title = if (expireTime >= initData.trimSubscriptionTime) {
            mStrings.getString(R.string.unsubscribe_trim_trial_title_now)
        } else {
            mStrings.getString(
                    R.string.unsubscribe_trim_trial_title_date,
                    SubscriptionUtils.formatSubscriptionDate(initData.trimSubscriptionTime)
            )
        }
        return RocketUiFlyweight("subscription_cancel_popup").apply {
            mUiId = uiId
            mUiTitle = title
        }
    }

    public override fun provideRocketPage(): RocketUIElement {
        // The parent page is the "gup" profile page, built from the caller's page title and
        // subscription id, as the subscription management page sends it.
        return RocketUiFactory.profilePage(
                initData.subscriptionId,
                "gup",
                initData.parentPageUiTitle,
                ObjectType.SUBSCRIPTION.token
        )
    }

    /** The close button reports a cancel on the popup section under the page. */
    fun handleCloseButtonClickEvent() {
        sendCancelRocketEvent()
    }
}
