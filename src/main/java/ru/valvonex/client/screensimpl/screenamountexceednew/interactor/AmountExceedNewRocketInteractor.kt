/*
 * Builds the analytics data sent through the injected Rocket when a payment hits the amount-exceed
 * error. The page, section, error, purchase and details objects are all derived from the purchase
 * and payment options in initData. The page id is computed once, lazily. uiTitle is assigned from
 * outside, and shouldWaitForDataBeforeImpression reports true until it is non-null. rocketClick
 * and sectionImpression send menu-item events under the same section and popup parents. Companion
 * helpers turn quality, payment method and menu item type into the string names these events
 * carry.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState.Type
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState.Type.*
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

class AmountExceedNewRocketInteractor @Inject constructor(
        private val mRocket: Rocket
) : BaseScreenRocketInteractor<AmountExceedNewInitData>(mRocket) {

    /**
     * Feeds both the page and the section. While null, shouldWaitForDataBeforeImpression returns
     * true.
     */
    var uiTitle: String? = null

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return uiTitle == null
    }

    /**
     * Evaluated on first access and then cached for the life of this interactor. For example, a
     * non-trial subscription with renewalInitialPeriodInDay 30 gives "svod_period_30", and
     * temporal content in HD gives "tvod_hd".
     */
    private val uiId by lazy {
        val offer = initData.purchaseOption
        if (offer != null) {
            val uiId: String?
            when {
                // Checked before any object type, so a card change always yields "change_card"
                // whatever the offer's object type is.
                offer.isChangeCard -> {
                    uiId = "change_card"
                }
                offer.object_type === ObjectType.SUBSCRIPTION -> {
                    uiId = if (offer.trial) {
                        "svod_trial"
                    } else {
                        "svod_period_" + offer.renewalInitialPeriodInDay
                    }
                }
                // Season and content offers share the same ids and are told apart only by
                // ownership and quality.
                offer.object_type === ObjectType.SEASON || offer.object_type === ObjectType.CONTENT -> {
                    when (offer.ownership_type) {
                        OwnershipType.TEMPORAL -> uiId = "tvod_" + getUiIdByQuality(offer.quality)
                        OwnershipType.ETERNAL -> uiId = "est_" + getUiIdByQuality(offer.quality)
                        else -> {
                            // An unknown ownership leaves an empty id, and the failure is reported
                            // through Assert.fail.
                            uiId = ""
                            Assert.fail("Unknown ownership " + offer.ownership_type + "!")
                        }
                    }
                }
                offer.object_type === ObjectType.COLLECTION -> {
                    uiId = "bundle_" + getUiIdByQuality(offer.quality)
                }
                offer.object_type === ObjectType.BROADCAST -> {
                    uiId = "broadcast"
                }
                else -> {
                    // An unlisted object type also falls back to an empty id.
                    uiId = ""
                    Assert.fail("Unknown object type in payment!")
                }
            }
            uiId
        } else {
            // With no purchase option the id is empty after Assert.fail is called.
            Assert.fail("No purchase option in AmountExceedNewRocketInteractor!")
            ""
        }
    }

    override fun provideRocketPage(): RocketUIElement? {
        val offer = initData.purchaseOption
        // Reading uiId here triggers the lazy computation. Object id and type are passed as null
        // when there is no purchase option.
        return RocketUiFactory.paymentFormPage(uiId, uiTitle, offer?.object_id, offer?.object_type)
    }

    override fun provideRocketSection(): RocketUIElement? {
        // The section name is fixed and does not depend on the offer. Only the title varies.
        return RocketUiFactory.errorPopup("payment_form", uiTitle)
    }

    override fun provideRocketError(): RocketEvent.Error {
        val event = RocketEvent.Error()
        event.mCode = RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
        val paymentOption = initData.paymentOption
        // Falls back to 0 when either the payment option or its payment system account is missing.
        val psAccountId = if (paymentOption == null) 0L else (paymentOption.payment_system_account?.id ?: 0L)
        event.mPsAccountId = psAccountId
        return event
    }

    override fun provideRocketPurchase(): RocketEvent.Purchase {
        val purchaseOption = this.initData.purchaseOption
        // Missing options and card changes both report the shared EMPTY purchase instead of a
        // filled one.
        if (purchaseOption == null || purchaseOption.isChangeCard) {
            return RocketEvent.Purchase.EMPTY
        } else {
            val purchase = RocketEvent.Purchase()
            purchase.mObjectType = purchaseOption.object_type
            purchase.mObjectId = purchaseOption.object_id
            purchase.mCurrency = purchaseOption.currency
            purchase.mPrice = purchaseOption.price
            val psKey = this.initData.paymentOption?.ps_key
            purchase.mPsKey = psKey
            // Object type, id, currency, price and ps key are set for every filled purchase.
            // Subscriptions then add trial and renewal data, while other offers add preorder,
            // quality and ownership.
            if (purchaseOption.isSubscription) {
                purchase.mIsTrial = purchaseOption.trial
                purchase.mRenewalInitialPeriod = purchaseOption.renewal_initial_period.toLong()
                purchase.mRenewPeriodSeconds = purchaseOption.renew_period_seconds.toLong()
                purchase.mRenewalPrice = purchaseOption.renewal_price
                return purchase
            } else {
                purchase.mIsPreorder = purchaseOption.preorder
                purchase.mQuality = purchaseOption.quality
                purchase.mOwnershipType = purchaseOption.ownership_type
                return purchase
            }
        }
    }

    override fun provideRocketDetails(): RocketBaseEvent.Details {
        // hasAccount is true only when the payment option carries a payment system account. A null
        // payment option gives a null method and false.
        val paymentMethod = getPaymentMethodSectionName(this.initData.paymentOption?.ps_method, this.initData.paymentOption?.payment_system_account != null)
        return RocketDetailsCreator.createForAmountExceedError(paymentMethod)
    }

    /**
     * A click on one of the payment menu items: the item's button (its section name and title)
     * under the error popup and its parents.
     */
    fun rocketClick(menuItem: AmountExceedPsMenuItemState) {
        // The button is built the same way as in sectionImpression, so a click and an impression
        // name an item identically. Null popup parents are passed as no parents.
        mRocket.click(
            RocketUiFactory.otherButton(getAmountExceedItemSectionName(menuItem.type), menuItem.title),
            getSection(),
            *(getPopupParents() ?: emptyArray())
        )
    }

    /**
     * The shown payment menu items, each as the button its click is reported under.
     */
    fun sectionImpression(menuItems: Array<AmountExceedPsMenuItemState>) {
        // Reports every given item as a button in one impression, together with the same details
        // provideRocketDetails returns for the error.
        mRocket.sectionImpression(
            getSection(),
            menuItems.map { RocketUiFactory.otherButton(getAmountExceedItemSectionName(it.type), it.title) }.toTypedArray(),
            provideRocketDetails(),
            *(getPopupParents() ?: emptyArray())
        )
    }

    companion object {

        /**
         * Any quality other than HD or SD, including null, maps to "4k".
         */
        private fun getUiIdByQuality(quality: Quality?): String? {
            return when (quality) {
                Quality.HD -> "hd"
                Quality.SD -> "sd"
                else -> "4k"
            }
        }

        /**
         * Card, SberPay and SBP names get an "existing" or "new" prefix from hasAccount. For
         * example, CARD with an account gives "existing_card". Any other method, including null,
         * gives null.
         */
        @JvmStatic
        fun getPaymentMethodSectionName(method: PsMethod?, hasAccount: Boolean): String? {
            return when (method) {
                PsMethod.IVI -> "ivi"
                PsMethod.CARD -> 
                    (if (hasAccount) "existing" else "new") + '_' + "card"
                PsMethod.ANDROID -> "google_play"
                PsMethod.SBERPAY -> 
                    (if (hasAccount) "existing" else "new") + '_' + "sberpay"
                PsMethod.SBP -> 
                    (if (hasAccount) "existing" else "new") + '_' + "sbp"
                else -> null
            }
        }

        /**
         * Returns null for a null type and for any type not listed. The card, SberPay and SBP
         * names match those from getPaymentMethodSectionName, e.g. EXISTING_BANK_CARD and CARD
         * with an account both give "existing_card".
         */
        @JvmStatic
        fun getAmountExceedItemSectionName(type: Type?): String? {
            if (type != null) {
                return when (type) {
                    REPEAT -> "repeat"
                    IVI_ACCOUNT -> "ivi"
                    NEW_SBERPAY -> "new_sberpay"
                    EXISTING_SBERPAY -> "existing_sberpay"
                    NEW_SBP -> "new_sbp"
                    EXISTING_SBP -> "existing_sbp"
                    NEW_BANK_CARD -> "new_card"
                    EXISTING_BANK_CARD -> "existing_card"
                    GOOGLE_PLAY -> "google_play"
                    else -> null
                }
            }
            return null
        }
    }

}
