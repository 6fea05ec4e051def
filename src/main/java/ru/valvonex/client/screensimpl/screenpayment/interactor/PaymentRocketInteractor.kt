/*
 * Builds analytics events for the payment screen and sends them through the injected Rocket
 * tracker. The caller sets purchaseOption and uiTitle. provideRocketPage then describes the page,
 * using an id derived once from the option's object type, ownership and quality. The click,
 * impression and error handlers each send a section element, a Purchase payload from
 * getRocketPurchase and that page, and they send nothing while purchaseOption is null. The
 * companion functions turn a payment option or a menu item state into a section name such as
 * "new_card" or "existing_sbp".
 */
package ru.valvonex.client.screensimpl.screenpayment.interactor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.payment.PsMenuItemState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

@BasePresenterScope
@StabilityInferred(parameters = 0)
class PaymentRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
) : BaseScreenRocketInteractor<PaymentInitData>(rocket) {

    /**
     * While this is null, the handlers send nothing and getRocketPurchase returns the empty
     * purchase. Assign it before provideRocketPage is first called, because a later assignment
     * updates the page's object id and type but not its id.
     */
    var purchaseOption: PurchaseOption? = null
    var uiTitle = ""

    /**
     * The title, object id and object type are read on every call, but uiId is fixed at its first
     * read.
     */
    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.paymentFormPage(uiId, uiTitle, purchaseOption?.object_id, purchaseOption?.object_type)
    }

    // Computed once, from the purchase option present at first use
    private val uiId: String by lazy {
        val uiId: String

        // The mutable property is copied into a local so that the null check smart-casts it for
        // the branches below.
        val option = purchaseOption
        if (option != null) {
            uiId = when {
                // A card change is checked first, so it takes this id whatever the object type is.
                option.isChangeCard -> "change_card"

                option.object_type == ObjectType.CONTENT
                    || option.object_type == ObjectType.SEASON -> {

                    when (option.ownership_type) {
                        // Any quality other than SD and HD, null included, falls to the 4k id. For
                        // example, ETERNAL with HD gives "est_hd", and TEMPORAL with a null
                        // quality gives "tvod_4k".
                        OwnershipType.ETERNAL -> when (option.quality) {
                            Quality.SD -> "est_sd"
                            Quality.HD -> "est_hd"
                            else -> "est_4k"
                        }

                        OwnershipType.TEMPORAL -> when (option.quality) {
                            Quality.SD -> "tvod_sd"
                            Quality.HD -> "tvod_hd"
                            else -> "tvod_4k"
                        }

                        else -> {
                            // The branch still yields an empty string, so the when has a value
                            // after the assertion call.
                            Assert.fail("Unknown ownership " + option.ownership_type + "!")
                            ""
                        }
                    }
                }

                option.object_type == ObjectType.SUBSCRIPTION -> {
                    // A trial ignores the period. A non-trial option whose
                    // getRenewalInitialPeriodInDay returns 30 gives "svod_period_30".
                    if (option.trial) "svod_trial"
                    else "svod_period_" + option.getRenewalInitialPeriodInDay()
                }

                option.object_type == ObjectType.COLLECTION -> {
                    when (option.quality) {
                        Quality.SD -> "bundle_sd"
                        Quality.HD -> "bundle_hd"
                        else -> "bundle_4k"
                    }
                }

                option.object_type == ObjectType.BROADCAST -> {
                    "broadcast"
                }

                else -> {
                    Assert.fail("Unknown object type in payment!")
                    ""
                }
            }
        } else {
            Assert.fail("No purchase option in PaymentRocketInteractor!")
            uiId = ""
        }

        uiId
    }

    /**
     * The section name is passed as it is, so a payment method with no mapping sends a null name.
     */
    fun handlePaymentFormClick(option: PaymentOption) {
        purchaseOption?.let {
            rocket.click(
                RocketUiFactory.paymentForm(
                    getPaymentMethodSectionName(option),
                    it.object_id,
                    it.object_type,
                ),
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(option.ps_key),
                provideRocketPage()
            )
        }
    }

    fun handlePaymentFormImpression(option: PaymentOption) {
        purchaseOption?.let {
            rocket.sectionImpression(
                RocketUiFactory.paymentForm(
                    getPaymentMethodSectionName(option),
                    it.object_id,
                    it.object_type,
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(option.ps_key),
                provideRocketPage()
            )
        }
    }

    /**
     * The error popup shown with [title] after a failed payment by [option]; like the form
     * handlers, this sends nothing without a purchase option.
     */
    fun paymentErrorSectionImpression(title: String, option: PaymentOption) {
        // Unlike the form handlers, the popup receives the popup title and the object type's token
        // rather than the section name.
        purchaseOption?.let {
            rocket.sectionImpression(
                RocketUiFactory.errorPopup(it.object_id, title, it.object_type?.token),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(option.ps_key),
                provideRocketPage()
            )
        }
    }

    /**
     * Waiting lasts only while both values are missing; either a purchase option or a non-blank
     * title is enough to stop it.
     */
    public override fun shouldWaitForDataBeforeImpression() =
        purchaseOption == null && uiTitle.isBlank()

    /**
     * The object, currency, price and given payment system key are filled for every option.
     * Renewal fields are filled only for subscriptions, and preorder, quality and ownership are
     * filled only for the other types.
     */
    fun getRocketPurchase(mPsKey: PsKey?) =
        purchaseOption?.let {
            RocketEvent.Purchase().apply {
                mObjectType = it.object_type
                mObjectId = it.object_id
                mCurrency = it.currency
                mPrice = it.price
                this.mPsKey = mPsKey

                if (it.isSubscription) {
                    mIsTrial = it.trial
                    // The renewal periods are widened to Long to fit the event's fields.
                    mRenewalInitialPeriod = it.renewal_initial_period.toLong()
                    mRenewPeriodSeconds = it.renew_period_seconds.toLong()
                    mRenewalPrice = it.renewal_price
                } else {
                    mIsPreorder = it.preorder
                    mQuality = it.quality
                    mOwnershipType = it.ownership_type
                }
            }
        } ?: RocketEvent.Purchase.EMPTY

    companion object {
        private const val GPLAY_NAME = "google_play"
        private const val IVI_NAME = "ivi"
        private const val SBERPAY_NAME = "sberpay"
        private const val SBP_NAME = "sbp"
        private const val CARD_NAME = "card"

        @JvmStatic
        fun getPaymentMethodSectionName(option: PaymentOption): String? {
            val psMethod: PsMethod? = option.ps_method
            with (option) {
                // Any non-null account marks the option as existing, for SberPay and SBP as well
                // as cards. For example, CARD with an account gives "existing_card", and SBP
                // without one gives "new_sbp".
                val isExistingCard = payment_system_account != null
                return when (psMethod) {
                    PsMethod.SBERPAY -> "${if (isExistingCard) "existing" else "new"}_$SBERPAY_NAME"
                    PsMethod.SBP -> "${if (isExistingCard) "existing" else "new"}_$SBP_NAME"
                    PsMethod.CARD -> "${if (isExistingCard) "existing" else "new"}_$CARD_NAME"
                    PsMethod.IVI -> IVI_NAME
                    PsMethod.ANDROID -> GPLAY_NAME
                    // A missing method and any method not listed here give no section name.
                    null -> null
                    else -> null
                }
            }
        }

        @JvmStatic
        fun getPaymentMethodSectionName(state: PsMenuItemState): String? {
            // Menu items for new methods always get the "new_" prefix, which matches the option
            // mapping for options with no account. Any type not listed gives null.
            return when (state.type) {
                PsMenuItemState.Type.NEW_SBERPAY -> "new_$SBERPAY_NAME"
                PsMenuItemState.Type.NEW_SBP -> "new_$SBP_NAME"
                PsMenuItemState.Type.NEW_BANK_CARD -> "new_$CARD_NAME"
                PsMenuItemState.Type.MY_ACCOUNTS -> "my_cards_and_accounts"
                PsMenuItemState.Type.GOOGLE_PLAY -> GPLAY_NAME
                else -> null
            }
        }

        @JvmStatic
        fun getPaymentMethodSectionName(state: ExistingPsMenuItemState): String? {
            // IVI_ACCOUNT maps to the plain "ivi" name, which is the same name the option mapping
            // gives PsMethod.IVI. A null type gives null.
            return when (state.type) {
                ExistingPsMenuItemState.Type.IVI_ACCOUNT -> IVI_NAME
                ExistingPsMenuItemState.Type.EXISTING_SBERPAY -> "existing_$SBERPAY_NAME"
                ExistingPsMenuItemState.Type.EXISTING_SBP -> "existing_$SBP_NAME"
                ExistingPsMenuItemState.Type.EXISTING_BANK_CARD -> "existing_$CARD_NAME"
                null -> null
            }
        }
    }
}
