/*
 * Turns the payment error screen's init data into Rocket page, purchase and error events. The
 * identifier for the page is derived once, lazily, from the error type and its content or
 * subscription data. The page is held back until setup supplies the section title. After that,
 * setup signals that data is loaded, so the impression can be sent with the title filled in.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

class PaymentErrorResultRocketInteractor @Inject constructor(internal val rocket: Rocket) : BaseScreenRocketInteractor<PaymentErrorResultInitData>(rocket) {

    /**
     * Lazy, so initData must already be set when the page is first built; CONTENT and SUBSCRIPTION
     * or FORCE_RENEW read different parts of initData.
     */
    private val uiId by lazy {
        when (initData.type) {
            ErrorResultType.CONTENT -> getContentIdentifier(initData.contentData)

            ErrorResultType.SUBSCRIPTION,
            ErrorResultType.FORCE_RENEW -> getSubscriptionIdentifier(initData.subscriptionData)

            else -> "undefined"
        }
    }

    private var sectionUiTitle: String? = null
    private var primaryButtonCaption: String? = null
    internal var otherButtonCaption: String? = null

    /**
     * Stays true until setup runs, because setup never leaves the title null.
     */
    override fun shouldWaitForDataBeforeImpression() = sectionUiTitle == null

    /**
     * Requires a non-null type; only FORCE_RENEW gets the renew request page.
     */
    public override fun provideRocketPage() = when (initData.type!!) {
        ErrorResultType.CONTENT,
        ErrorResultType.SUBSCRIPTION -> RocketUiFactory.paymentErrorPage(uiId, sectionUiTitle)

        ErrorResultType.FORCE_RENEW -> RocketUiFactory.subscriptionRenewRequestError(uiId, sectionUiTitle)

        else -> RocketUIElement.EMPTY
    }

    override fun provideRocketPurchase() = when (initData.type!!) {
        // Only a forced renewal reports a purchase, and a missing account id is sent as 0.
        ErrorResultType.FORCE_RENEW -> RocketEvent.Purchase().apply { mPsAccountId = initData.errorInfo.psAccountId ?: 0 }
        else -> RocketEvent.Purchase.EMPTY
    }

    /**
     * Sent for every error type, with the same zero default for the account id.
     */
    override fun provideRocketError() = RocketEvent.Error().apply {
        mCode = initData.errorInfo.code
        mMessage = initData.errorInfo.message
        mPsAccountId = initData.errorInfo.psAccountId ?: 0
    }

    private fun getSubscriptionIdentifier(subscriptionData: PaymentErrorResultSubscriptionData?): String {
        val renewalPeriod = subscriptionData?.renewalPeriod
        return when {
            // The trial check wins over the period, so a trial never gets a period identifier.
            subscriptionData?.isTrial == true -> "svod_trial"
            // renewal period is in seconds, identifier uses whole days (at least one)
            else -> "svod_period_" + Math.max((renewalPeriod ?: -1) / 24 / 60 / 60, 1)
        }
    }

    private fun getContentIdentifier(contentData: PaymentResultContentData?): String {
        return when (contentData?.objectType) {
            ObjectType.CONTENT,
            ObjectType.SEASON -> when (contentData?.ownershipType) {
                // contentData is non-null here because its objectType matched; any quality other
                // than SD or HD, null included, maps to 4k.
                OwnershipType.TEMPORAL -> when (contentData.quality) {
                    Quality.SD -> "tvod_sd"
                    Quality.HD -> "tvod_hd"
                    else -> "tvod_4k"
                }
                OwnershipType.ETERNAL -> when (contentData.quality) {
                    Quality.SD -> "est_sd"
                    Quality.HD -> "est_hd"
                    else -> "est_4k"
                }
                else -> {
                    Assert.fail("Unknown ownership of content in result!")
                    ""
                }
            }
            ObjectType.BROADCAST -> "broadcast"

            // Collections use only quality; ownership is not consulted.
            ObjectType.COLLECTION -> when (contentData?.quality) {
                Quality.SD -> "bundle_sd"
                Quality.HD -> "bundle_hd"
                else -> "bundle_4k"
            }
            else -> {
                Assert.fail("Unknown object type of content in result!")
                ""
            }
        }
    }

    fun setup(sectionUiTitle: String?, primaryButtonCaption: String?, otherButtonCaption: String?) {
        // Null becomes empty so the impression wait still ends.
        this.sectionUiTitle = sectionUiTitle ?: ""
        this.primaryButtonCaption = primaryButtonCaption
        this.otherButtonCaption = otherButtonCaption
        notifyDataLoadedForImpression()
    }
}
