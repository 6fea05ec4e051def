/*
 * Builds analytics data for the certificate activation result screen from its init data. The page
 * and the result section are each chosen by whether the result type is SUCCESS, and both take
 * screenUiTitle as their title. sendSuccessSectionImpression combines the result section, the
 * action details and the purchase, when there is one, into a single section impression. A
 * companion helper maps a purchase option to a fixed UI id using its trial flag and renewal
 * period.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CertificateActivationResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<CertificateActivationResultInitData>(rocket) {

    /**
     * Volatile so a title assigned on one thread is seen by the threads that build pages and
     * sections. It is null until assigned, and elements built before then get a null title.
     */
    @Volatile
    var screenUiTitle: String? = null

    override fun shouldWaitForDataBeforeImpression() = true

    internal fun getDetails(): RocketBaseEvent.Details {
        return RocketBaseEvent.Details().apply {
            // The action is "secret_activate" only for the SECRET activation type and
            // "certificate" for every other type.
            put(
                if (initData.certificateActivationType == CertificateActivationType.SECRET) "secret_activate" else "certificate",
                "certificate_action"
            )
            put(
                initData.certificate ?: "unknown",
                "certificate_key"
            )
        }
    }

    fun getFailError(): RocketEvent.Error {
        return RocketEvent.Error().apply {
            // The code becomes -1 when the init data has none. The message is copied as is, even
            // when it is null.
            mCode = initData.errorCode ?: -1
            mMessage = initData.errorDescription
        }
    }

    public override fun provideRocketPage(): RocketUIElement =
        when (initData.type) {
            // Every type other than SUCCESS reports the "error" page.
            ResultType.SUCCESS -> RocketUiFactory.certificatePage("success", screenUiTitle)
            else -> RocketUiFactory.certificatePage("error", screenUiTitle)
        }

    internal fun getResultRocketSection(): RocketUIElement =
        when (initData.type) {
            ResultType.SUCCESS -> {
                // Uses the activated object's type token when there is one. If activationResult,
                // object_type or token is null, the literal "success" is used.
                val token = initData.activationResult?.object_type?.token ?: "success"
                RocketUiFactory.certificateSuccess(token, screenUiTitle)
            }
            else -> RocketUiFactory.errorPopup("certificate", screenUiTitle)
        }

    fun sendSuccessSectionImpression() {
        // Each field is copied from the purchase in the init data. Without a purchase, the shared
        // EMPTY purchase is sent instead.
        val rocketPurchase = initData.purchase?.let {
            RocketEvent.Purchase().apply {
                mObjectType = it.object_type
                mObjectId = it.object_id

                mIsTrial = it.is_trial_active
                mCurrency = it.payment_info?.currency

                mIsPreorder = it.is_preorder
                mRenewalInitialPeriod = it.renewal_initial_period.toLong()
                mRenewPeriodSeconds = it.renew_period_seconds.toLong()
                mPrice = it.payment_info?.price.toString()
                mRenewalPrice = it.renewal_price.toString()
                mPsKey = it.payment_info?.ps_key
            }
        } ?: RocketEvent.Purchase.EMPTY

        rocket.sectionImpression(
            getResultRocketSection(),
            RocketUIElement.EMPTY_ARRAY,
            getDetails(),
            rocketPurchase,
            RocketEvent.Error.EMPTY,
            getPage(),
        )
    }

    enum class UiId(
        val id: String,
    ) {
        SVOD_PERIOD_30("svod_period_30"),
        SVOD_PERIOD_90("svod_period_90"),
        SVOD_PERIOD_180("svod_period_180"),
        SVOD_PERIOD_365("svod_period_365"),
        SVOD_TRIAL("svod_trial"),
    }

    companion object {
        // Unknown renewal periods fall back to the trial id
        @JvmStatic
        fun getOptionUiId(
            option: PurchaseOption,
        ): UiId {
            // The trial flag is checked first, so a trial option with 365 days still maps to
            // SVOD_TRIAL. Periods must match exactly: 31 days does not give SVOD_PERIOD_30.
            return when {
                option.trial -> UiId.SVOD_TRIAL
                option.renewalInitialPeriodInDay == 30 -> UiId.SVOD_PERIOD_30
                option.renewalInitialPeriodInDay == 90 -> UiId.SVOD_PERIOD_90
                option.renewalInitialPeriodInDay == 180 -> UiId.SVOD_PERIOD_180
                option.renewalInitialPeriodInDay == 365 -> UiId.SVOD_PERIOD_365
                else -> UiId.SVOD_TRIAL
            }
        }
    }
}
