/*
 * Builds the Rocket section, purchase, error, details and page for the result screen, and reports
 * the back action. Every builder branches on the notification's communication type.
 * RESULTING_SCREEN_COLLECTION yields certificate-oriented error data, while other types yield a
 * supervpk section with purchase data parsed from the notification. The mutable titles and
 * subtitle are read at call time, so they must be set before the builders or backEvent run, or
 * empty strings are sent. Values taken from init data are lazy and fixed after their first read.
 */
package ru.valvonex.client.screensimpl.svpkresult

import javax.inject.Inject

import ru.valvonex.billing.groot.BillingRocketUiElement
import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.initdata.SvpkResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SvpkResultRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val navigator: Navigator,
) : BaseScreenRocketInteractor<SvpkResultInitData>(
    rocket
) {

    var resultTitle = ""
    var resultSubtitle = ""
    /**
     * Used only by offerSection, which is recomputed on each access, so a later change shows up in
     * the next back event.
     */
    var offerTitle = ""

    internal val billingFlowId: String? by lazy { initData.notification?.data?.billingFlowId }
    internal val communicationType: SuperVpkCommunicationType? by lazy { initData.notification?.communicationType  }
    internal val communicationTypeToken by lazy { communicationType?.token.orEmpty() }

    internal val parentPageUiElement by lazy {
        navigator.previousFragment?.let { RocketUiElementUtils.getRocketParent(it) }
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /**
     * Falls back to -1 when the notification or its rule id is missing.
     */
    internal val notifyId by lazy { initData.notification?.ruleId ?: -1 }

    public override fun provideRocketSection(): RocketUIElement = when (communicationType) {
        SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> BillingRocketUiFactory.errorPopup(
            "certificate",
            resultTitle,
            notifyId
        )
        else -> BillingRocketUiFactory.supervpk(
            communicationTypeToken,
            resultTitle,
            notifyId,
            null,
        )
    }

    public override fun provideRocketPurchase(): RocketEvent.Purchase? = when (communicationType) {
        SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> RocketEvent.Purchase.EMPTY
        else -> {
            // Each numeric field is parsed from a string. A value that fails to parse, such as
            // objectId "12a", leaves that field at its default, while "42" sets mObjectId to 42.
            // Price and renewal price are assigned as given, without parsing.
            RocketEvent.Purchase().apply {
                initData.notification
                    ?.grootDetails
                    ?.purchase
                    ?.let { purchase ->
                        purchase.objectId
                            ?.toIntOrNull()
                            ?.let {
                                mObjectId = it
                            }
                        purchase.trialId
                            ?.toLongOrNull()
                            ?.let {
                                mTrialId = it
                            }
                        purchase.renewalInitialPeriod
                            ?.toLongOrNull()
                            ?.let {
                                mRenewalInitialPeriod = it
                            }
                        purchase.renewPeriodSeconds
                            ?.toLongOrNull()
                            ?.let {
                                mRenewPeriodSeconds = it
                            }

                        mPrice = purchase.price
                        mRenewalPrice = purchase.renewalPrice
                    }
            }
        }
    }

    override fun provideRocketError(): RocketEvent.Error? = when (communicationType) {
        SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> {
            RocketEvent.Error().apply {
                initData.notification
                    ?.grootDetails
                    ?.certErrorCode
                    ?.toIntOrNull()
                    ?.let {
                        mCode = it
                    }
                // The message is the subtitle at call time, so it is empty if resultSubtitle has
                // not been set.
                mMessage = resultSubtitle
            }
        }
        else -> null
    }

    override fun provideRocketDetails(): RocketBaseEvent.Details = when (communicationType) {
        SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> RocketDetailsCreator.createForCertificate(
            initData.notification?.grootDetails?.certificateKey
        )
        else -> RocketDetailsCreator.createForSvpkResult(billingFlowId).apply {
            // Non-collection results add an is_result_offer entry of false to the details.
            put(false, "is_result_offer")
        }
    }

    /**
     * Unlike backEvent, which passes the possibly null parent, the page falls back to a main_page
     * element when no previous fragment parent exists.
     */
    override fun provideRocketPage(): RocketUIElement = parentPageUiElement ?: RocketUiFactory.justType(UIType.main_page)

    internal val offerSection: BillingRocketUiElement
        get() = when (communicationType) {
            // The collection variant also passes purchaseSvodId as objectId; a missing or
            // non-numeric id gives null.
            SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> BillingRocketUiFactory.supervpk(
                communicationTypeToken,
                offerTitle,
                notifyId,
                objectId = initData.notification?.grootDetails?.purchaseSvodId?.toIntOrNull()
            )
            else -> BillingRocketUiFactory.supervpk(
                communicationTypeToken,
                offerTitle,
                notifyId,
            )
        }

    fun backEvent() {
        // Collection results send empty details on back; others send svpk result details without
        // the is_result_offer entry.
        rocket.back(
            offerSection,
            when (communicationType) {
                SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION -> RocketBaseEvent.Details.EMPTY
                else -> RocketDetailsCreator.createForSvpkResult(billingFlowId)
            },
            parentPageUiElement
        )
    }
}
