/*
 * Sends analytics events for the payment screen to Rocket and keeps the content data that each
 * event needs. setupPageImpression stores the title, id, object type, ownership and quality taken
 * from a purchase option. Every event method builds a UI element, optional details and a purchase
 * block, then attaches the page element from getPaymentFormPage and passes them to rocket.click or
 * rocket.sectionImpression. The uiId behind that page element is computed lazily on its first use,
 * so setupPageImpression has to run before any event method for the page to be identified. Section
 * elements and their numbering come from RocketPaymentMethodSectionFactory.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import ru.valvonex.client.R
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * [pm] Храннение данных для отправки кода "content_id", "content_name", "content_type",
 * "ownership_type", "hd_quality" в Rocket.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class RocketPaymentContentInteractor @Inject constructor(
    val rocket: Rocket,
    private val strings: StringResourceWrapper,
) {

    /**
     * Computed on first access only and then cached for the life of the instance. It reflects
     * objectType, ownershipType and quality as they stand at the first getPaymentFormPage call,
     * and later setupPageImpression calls do not change it. Example: CONTENT with TEMPORAL and SD
     * gives "tvod_sd".
     */
    private val uiId: String by lazy {
        when (objectType) {
            ObjectType.SEASON, ObjectType.CONTENT -> {
                when (ownershipType) {
                    OwnershipType.ETERNAL -> {
                        // Any quality other than HD or SD, including null, falls through to the 4k
                        // id. The TEMPORAL and COLLECTION branches below follow the same rule.
                        when (quality) {
                            Quality.HD -> "est_hd"
                            Quality.SD -> "est_sd"
                            else -> "est_4k"
                        }
                    }

                    OwnershipType.TEMPORAL -> {
                        when (quality) {
                            Quality.HD -> "tvod_hd"
                            Quality.SD -> "tvod_sd"
                            else -> "tvod_4k"
                        }
                    }

                    else -> {
                        // Reached for a null or unlisted ownership. Assert.fail is called and uiId
                        // is cached as an empty string.
                        Assert.fail("Unknown ownership of content!")
                        ""
                    }
                }
            }

            // For collections only quality picks the id, and ownership is ignored.
            ObjectType.COLLECTION -> {
                when (quality) {
                    Quality.HD -> "bundle_hd"
                    Quality.SD -> "bundle_sd"
                    else -> "bundle_4k"
                }
            }

            // Broadcasts get a fixed id with no quality or ownership part.
            ObjectType.BROADCAST -> "broadcast"

            else -> {
                // A null objectType reaches this branch, which happens when the page element is
                // requested before setupPageImpression has set it.
                Assert.fail("Unknown object type of content!")
                ""
            }
        }
    }

    /**
     * Empty until setupPageImpression fills it. Unlike the fields below, it is recomputed on every
     * setup call.
     */
    private var uiTitle: String = ""
    /**
     * Only setupPageImpression writes it, but callers outside the class can read it.
     */
    var objectType: ObjectType? = null
        private set
    private var ownershipType: OwnershipType? = null
    private var quality: Quality? = null
    /**
     * Stays -1 until setupPageImpression gets a purchase option.
     */
    var contentId: Int = -1
        private set

    /**
     * Reports a click on a payment method row while an error is shown. The details carry the
     * section name of errorMethod, or are EMPTY when errorMethod is null. The purchase block
     * carries the ps_key of the clicked method.
     */
    fun errorPaymentMethodSectionClick(
        purchaseOption: PurchaseOption?,
        state: ChatPaymentMethodState?,
        method: PaymentOption,
        errorMethod: ChatPaymentMethodState?,
        index: Int,
    ) {
        // index is zero-based here, and the section position is one-based: row 0 is reported as
        // position 1, the same numbering getRocketPaymentItems uses.
        val methodSection = RocketPaymentMethodSectionFactory.getPaymentMethodSection(state, index + 1)
        val details = errorMethod?.let {
            RocketDetailsCreator.createForPaymentError(
                RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(errorMethod)
            )
        } ?: RocketBaseEvent.Details.EMPTY
        val purchase = getRocketPurchase(purchaseOption, method.ps_key)
        rocket.click(
            methodSection,
            details,
            purchase,
            getPaymentFormPage(),
        )
    }

    /**
     * Impression of the whole method list in its error state.
     */
    fun errorPaymentSelectionImpression(
        methods: PaymentMethodsInteractor.PaymentMethods,
        purchaseOption: PurchaseOption?,
        errorMethod: ChatPaymentMethodState?,
    ) {
        // Both are built from methodsForGroot, so the selection element and the numbered rows
        // describe the same list.
        val paymentSelectionSection = RocketPaymentMethodSectionFactory.getPaymentSelectionElement(methods.methodsForGroot)
        val paymentMethodsSections = RocketPaymentMethodSectionFactory.getRocketPaymentItems(methods.methodsForGroot)

        val details = errorMethod?.let {
            RocketDetailsCreator.createForPaymentError(
                RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(errorMethod)
            )
        } ?: RocketBaseEvent.Details.EMPTY
        // No method is chosen yet, so the purchase block has no ps key.
        val purchase = getRocketPurchase(purchaseOption, null)

        rocket.sectionImpression(
            paymentSelectionSection,
            paymentMethodsSections,
            details,
            purchase,
            getPaymentFormPage(),
        )
    }

    /**
     * Attached to every event of this class. The first call fixes uiId.
     */
    fun getPaymentFormPage(): RocketUIElement = RocketUiFactory.paymentFormPage(
        uiId,
        uiTitle,
        contentId,
        objectType
    )

    fun paymentBuyButtonClick(
        purchaseOption: PurchaseOption?,
        method: PaymentOption,
    ) {
        // Same element as in paymentBuyButtonImpression, so the click and the impression of the
        // button match.
        val button = RocketUiFactory.goToPayment("main_payment", strings.getString(R.string.buy))
        val purchase = getRocketPurchase(purchaseOption, method.ps_key)
        rocket.click(
            button,
            RocketBaseEvent.Details.EMPTY,
            purchase,
            getPaymentFormPage(),
        )
    }

    fun paymentBuyButtonImpression(
        purchaseOption: PurchaseOption?,
        method: PaymentOption,
    ) {
        val button = RocketUiFactory.goToPayment("main_payment", strings.getString(R.string.buy))
        val purchase = getRocketPurchase(purchaseOption, method.ps_key)
        rocket.sectionImpression(
            button,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            purchase,
            getPaymentFormPage(),
        )
    }

    /** The saved SberPay account's payment form, as the other forms of this page are reported. */
    fun paymentExistingSberPayImpression(purchaseOption: PurchaseOption?) {
        // The form name matches the one the factory gives EXISTING_SBERPAY. The form impressions
        // use the sectionImpression overload with an error argument and pass an EMPTY error.
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * Each form impression pairs a form name with a fixed PsKey. Here "google_play" goes with
     * ANDROID.
     */
    fun paymentGooglePlayImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("google_play"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.ANDROID),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The "ivi" form is reported with PsKey.IVI.
     */
    fun paymentIviAccountImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("ivi"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption = purchaseOption, mPsKey = PsKey.IVI),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * Uses the short click overload, which carries no purchase block. index is zero-based and is
     * shifted by one, as in errorPaymentMethodSectionClick.
     */
    fun paymentMethodSectionClick(
        method: ChatPaymentMethodState?,
        index: Int,
    ) {
        val methodSection = RocketPaymentMethodSectionFactory.getPaymentMethodSection(method, index + 1)
        rocket.click(methodSection, RocketBaseEvent.Details.EMPTY, getPaymentFormPage())
    }

    /**
     * The "new_card" form is reported with PsKey.CARDS.
     */
    fun paymentNewBankCardImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption = purchaseOption, mPsKey = PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * Uses the same PsKey as the existing SberPay form, and only the form name tells the two
     * apart.
     */
    fun paymentNewSberPayImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The "new_sbp" form is reported with PsKey.SBP.
     */
    fun paymentNewSbpImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBP),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage()
        )
    }

    /**
     * Like errorPaymentSelectionImpression, but it sends no error details and no purchase block.
     */
    fun paymentSelectionImpression(methods: PaymentMethodsInteractor.PaymentMethods) {
        val paymentSelectionSection = RocketPaymentMethodSectionFactory.getPaymentSelectionElement(methods.methodsForGroot)
        val paymentMethodsSections = RocketPaymentMethodSectionFactory.getRocketPaymentItems(methods.methodsForGroot)
        rocket.sectionImpression(
            paymentSelectionSection,
            paymentMethodsSections,
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage()
        )
    }

    /**
     * Must run before the event methods. When purchaseOption is null, contentId, objectType,
     * ownershipType and quality keep their previous values, and only the title is rebuilt.
     */
    fun setupPageImpression(purchaseOption: PurchaseOption?, content: IContent?) {
        this.uiTitle = BillingUtils.getContentToolbarTitle(strings, purchaseOption, content)
        this.contentId = purchaseOption?.object_id ?: contentId
        this.objectType = purchaseOption?.object_type ?: objectType
        this.ownershipType = purchaseOption?.ownership_type ?: ownershipType
        this.quality = purchaseOption?.quality ?: quality
    }

    companion object {
        /**
         * The show-more button is reported only when there are more than 3 existing methods: 4
         * methods give an impression, 3 give none.
         */
        const val SHOW_MORE_BUTTON_SIZE_LIMIT = 3

        /**
         * Marked JvmStatic so Java code can call it as a static method. A null purchase option
         * yields Purchase.EMPTY, and mPsKey is then ignored. Otherwise the option's fields are
         * copied into a new Purchase together with the given key, which may be null.
         */
        @JvmStatic
        fun getRocketPurchase(
            purchaseOption: PurchaseOption?,
            mPsKey: PsKey?,
        ): RocketEvent.Purchase =
            purchaseOption?.let {
                RocketEvent.Purchase().apply {
                    this.mObjectType = it.object_type
                    this.mObjectId = it.object_id
                    this.mCurrency = it.currency
                    this.mIsPreorder = it.preorder
                    this.mQuality = it.quality
                    this.mOwnershipType = it.ownership_type
                    this.mPrice = it.price
                    this.mPsKey = mPsKey
                }
            } ?: RocketEvent.Purchase.EMPTY
    }

    /** The click on the "show more" payment methods button, named as its section impression. */
    fun buttonShowMoreClick() {
        // Uses the same otherButton("show_more") element as the impression in
        // showMoreButtonSectionImpressionIfNeeded.
        rocket.click(RocketUiFactory.otherButton("show_more"), RocketBaseEvent.Details.EMPTY, getPaymentFormPage())
    }

    fun showMoreButtonSectionImpressionIfNeeded(methods: PaymentMethodsInteractor.PaymentMethods) {
        // The comparison is strict, so a count equal to the limit sends nothing.
        if (methods.existingMethods.size > SHOW_MORE_BUTTON_SIZE_LIMIT) {
            rocket.sectionImpression(
                RocketUiFactory.otherButton("show_more"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getPaymentFormPage()
            )
        }
    }

}
