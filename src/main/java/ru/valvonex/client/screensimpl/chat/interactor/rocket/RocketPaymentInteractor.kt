/*
 * Records analytics events for a chat payment flow: page and section impressions and clicks, each
 * sent through Rocket with elements built by RocketUiFactory. setupPageImpression should run
 * first, because it stores the content id, object type, title and UI id that every page element is
 * built from. Selecting a payment method sets the current form, PsMethod and PsKey together. Later
 * section elements and the purchase event read these values. Titles for the confirmed, error and
 * UHD screens are saved when their impressions are sent, and later clicks on those screens reuse
 * them as context.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenchat.R
import ru.valvonex.tools.StringResourceWrapper

/**
 * One instance holds the state of one payment flow within a presenter scope. Rocket sends the
 * events, and the string wrapper supplies localized button titles.
 */
@BasePresenterScope
class RocketPaymentInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStringsWrapper: StringResourceWrapper
) {

    /**
     * Null until setupPageImpression runs. Page elements send -1 in its place, the UHD methods
     * send nothing while it is null, and getCurrentPaymentFormElement requires it to be non-null.
     */
    private var mId: Int? = null
    /**
     * Starts as SUBSCRIPTION, but setupPageImpression overwrites it with the option's object_type,
     * which may be null. The error and confirmed pages read it with !!.
     */
    private var mType: ObjectType? = ObjectType.SUBSCRIPTION
    /**
     * Chosen by setupPageImpression. SVOD_TRIAL serves both as the initial value and as the
     * fallback for subscription periods it does not recognise.
     */
    private var mCurrentUiId: UiId = UiId.SVOD_TRIAL
    /**
     * Title of the payment form page, given to setupPageImpression.
     */
    private var mUiTile: String = ""
    /**
     * Filled by paymentConfirmedPageImpression and reused by every click reported against the
     * confirmed page.
     */
    private var mUiConfirmedPageTitle: String = ""
    /**
     * Filled by paymentErrorPageImpression and reused by the retry and close clicks.
     */
    private var mUiErrorPageTitle: String = ""
    /**
     * Filled by hdrUhdRestrictImpression so that confirmedUhdRestrictClick can rebuild the same
     * section as its context.
     */
    private var mUiUhdTitle: String = ""

    /**
     * UiId string of the selected form. Only the setCurrentPaymentForm* helpers and the CVV
     * impression change it.
     */
    private var mCurrentPaymentForm: String? = null
    /**
     * Together with mCurrentPsKey, this stays null until a method is selected, and is copied into
     * the purchase event on confirmation.
     */
    private var mCurrentPsMethod: PsMethod? = null
    private var mCurrentPsKey: PsKey? = null

    /**
     * Stores state only and sends no event. The UI id is derived from object type, trial flag,
     * renewal period, quality and ownership. Example: a non-trial subscription with a 90-day
     * renewal period gives SVOD_PERIOD_90, while a 60-day period falls back to SVOD_TRIAL.
     */
    fun setupPageImpression(purchaseOption: PurchaseOption, uiTitle: String) {
        mId = purchaseOption.contentId
        mType = purchaseOption.object_type
        mUiTile = uiTitle
        // A null object_type returns after id, type and title are already updated, so mCurrentUiId
        // keeps its value from any earlier call.
        when (purchaseOption.object_type ?: return) {
            ObjectType.SUBSCRIPTION -> {
                mCurrentUiId = if (!purchaseOption.isTrial) {
                    when (purchaseOption.getRenewalInitialPeriodInDay()) {
                        30 -> UiId.SVOD_PERIOD_30
                        90 -> UiId.SVOD_PERIOD_90
                        180 -> UiId.SVOD_PERIOD_180
                        365 -> UiId.SVOD_PERIOD_365
                        else -> UiId.SVOD_TRIAL
                    }
                } else {
                    UiId.SVOD_TRIAL
                }
            }
            ObjectType.COLLECTION -> {
                // Any quality other than HD or SD, including null, maps to the 4K bundle id.
                mCurrentUiId = when (purchaseOption.quality) {
                    Quality.HD -> UiId.BUNDLE_HD
                    Quality.SD -> UiId.BUNDLE_SD
                    else -> UiId.BUNDLE_4K
                }
            }
            ObjectType.SEASON, ObjectType.CONTENT -> {
                // A null ownership_type returns early. Ownership types other than ETERNAL and
                // TEMPORAL leave mCurrentUiId unchanged.
                when (purchaseOption.ownership_type ?: return) {
                    OwnershipType.ETERNAL -> {
                        mCurrentUiId = when (purchaseOption.quality) {
                            Quality.HD -> UiId.EST_HD
                            Quality.SD -> UiId.EST_SD
                            else -> UiId.EST_4K
                        }
                    }
                    OwnershipType.TEMPORAL -> {
                        mCurrentUiId = when (purchaseOption.quality) {
                            Quality.HD -> UiId.TVOD_HD
                            Quality.SD -> UiId.TVOD_SD
                            else -> UiId.TVOD_4K
                        }
                    }
                    else -> {

                    }
                }
            }
            // Broadcasts get a single id, with no split by quality.
            ObjectType.BROADCAST -> {
                mCurrentUiId = UiId.BROADCAST
            }
            else -> {

            }
        }
    }

    /**
     * Rebuilt on every read, so it always reflects the latest state. Most events pass it as their
     * page context.
     */
    val paymentFormPage: RocketUIElement
        get() = RocketUiFactory.paymentFormPage(
            mCurrentUiId.id,
            mUiTile,
            mId ?: -1,
            mType
        )

    /**
     * Page element for the error screen, using the title saved by paymentErrorPageImpression.
     */
    fun getPaymentErrorPage(): RocketUIElement {
        return RocketUiFactory.paymentErrorPage(
            mId ?: -1,
            mCurrentUiId.id,
            mUiErrorPageTitle,
            mType!!.token
        )
    }

    /**
     * Page element for the confirmed screen. Unlike the error page, it passes the UI id before the
     * content id.
     */
    fun getPaymentConfirmedPage(): RocketUIElement {
        return RocketUiFactory.paymentConfirmedPage(
            mCurrentUiId.id,
            mUiConfirmedPageTitle,
            mId ?: -1,
            mType!!.token
        )
    }

    /**
     * Identifier strings sent as UI ids. The content ids are chosen in setupPageImpression. The
     * rest name payment forms, payment sections and buttons.
     */
    enum class UiId(val id: String) {
        EST_4K("est_4k"),
        EST_HD("est_hd"),
        EST_SD("est_sd"),
        TVOD_4K("tvod_4k"),
        TVOD_HD("tvod_hd"),
        TVOD_SD("tvod_sd"),
        SVOD_PERIOD_30("svod_period_30"),
        SVOD_PERIOD_90("svod_period_90"),
        SVOD_PERIOD_180("svod_period_180"),
        SVOD_PERIOD_365("svod_period_365"),
        SVOD_TRIAL("svod_trial"),
        BUNDLE_HD("bundle_hd"),
        BUNDLE_SD("bundle_sd"),
        BUNDLE_4K("bundle_4k"),
        BROADCAST("broadcast"),
        GOOGLE_PLAY("google_play"),
        IVI("ivi"),
        EXISTING_CARD("existing_card"),
        CARD("card"),
        NEW_CARD("new_card"),
        CVV("cvv"),

        MAIN_PAYMENT("main_payment"),
        OTHER_PAYMENT("other_payment"),

        HDR_4K_RESTRICT_CONFIRM("hdr_4k_restrict_confirm"),

        TRY_AGAIN("try_again"),
        CONFIRM("confirm"),

        TO_CONTENT("to_content"),
        TO_COLLECTION("to_collection"),
        TO_PROFILE("to_profile"),
    }

    /**
     * Sent as the main payment button, with the Google Play button label as its title.
     */
    fun paymentBuyFromGooglePlayClick() {
        mRocket.click(
            RocketUiFactory.paymentGoToPayment(
                UiId.MAIN_PAYMENT.id,
                mStringsWrapper.getString(R.string.chat_payment_google_play_button)
            ),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    /**
     * Uses the same id and title as paymentBuyFromCardClick, so the account and card buy clicks
     * produce identical events.
     */
    fun paymentBuyFromAccountClick() {
        mRocket.click(
            RocketUiFactory.paymentGoToPayment(
                UiId.MAIN_PAYMENT.id,
                mStringsWrapper.getString(R.string.chat_pay_button)
            ),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun paymentBuyFromCardClick() {
        mRocket.click(
            RocketUiFactory.paymentGoToPayment(
                UiId.MAIN_PAYMENT.id,
                mStringsWrapper.getString(R.string.chat_pay_button)
            ),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    /**
     * Adds the current payment form as a second context element, so it needs a non-null mId.
     */
    fun changePaymentMethodButtonImpression() {
        mRocket.sectionImpression(
            getChangePaymentMethodElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage,
            getCurrentPaymentFormElement()
        )
    }

    fun changePaymentMethodButtonClick() {
        mRocket.click(
            getChangePaymentMethodElement(),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage,
            getCurrentPaymentFormElement()
        )
    }

    /**
     * Reports the button that opens the other payment methods, under the OTHER_PAYMENT id.
     */
    fun otherPaymentClick() {
        mRocket.click(
            RocketUiFactory.paymentGoToPayment(
                UiId.OTHER_PAYMENT.id,
                mStringsWrapper.getString(R.string.chat_change_payment_button)
            ),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

//При переходе в другие методы оплаты:

    fun paymentGooglePlayImpression() {
        // State must be updated before the impression so that the section element names the Google
        // Play form.
        setCurrentPaymentFormGooglePlay()
        mRocket.sectionImpression(
            getCurrentPaymentFormElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun paymentAccountImpression() {
        setCurrentPaymentFormIvi()
        mRocket.sectionImpression(
            getCurrentPaymentFormElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun paymentCardImpression() {
        // Records the form as existing_card and the method and key as card.
        setCurrentPaymentFormExistingCard()
        mRocket.sectionImpression(
            getCurrentPaymentFormElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun paymentNewCardImpression() {
        // Same method and key as an existing card; only the form id differs.
        setCurrentPaymentFormNewCard()
        mRocket.sectionImpression(
            getCurrentPaymentFormElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    /**
     * Uses the paymentForm overload that takes only the form id, without content id or type,
     * unlike paymentNewCardImpression.
     */
    fun addNewCardImpression() {
        setCurrentPaymentFormNewCard()
        mRocket.sectionImpression(
            RocketUiFactory.paymentForm(mCurrentPaymentForm),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun paymentCvvRequiredImpression() {
        // Only the form id changes. PsMethod and PsKey stay as the previous selection set them, so
        // the purchase event still reports that method.
        mCurrentPaymentForm = UiId.CVV.id
        mRocket.sectionImpression(
            getCurrentPaymentFormElement(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    fun hdrUhdRestrictImpression(title: String) {
        // The title is stored even when mId is null, although nothing is sent in that case.
        mUiUhdTitle = title
        mId?.let { id ->
            mRocket.sectionImpression(
                RocketUiFactory.hdrUhdRestrictSection(
                    mUiUhdTitle,
                    id,
                    mType
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                paymentFormPage
            )
        }
    }

    /**
     * The context is the restriction section rebuilt from the stored title, not the payment form
     * page.
     */
    fun confirmedUhdRestrictClick() {
        mId?.let { id ->
            mRocket.click(
                RocketUiFactory.hdrUhdRestrictConfirmed(
                    mStringsWrapper.getString(R.string.chat_buy_inaccessible_quality_continue_button),
                    id,
                    mType
                ),
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.hdrUhdRestrictSection(
                    mUiUhdTitle,
                    id,
                    mType
                )
            )
        }
    }

    /**
     * Passes whatever getPaymentMethodSection returns, which may be null, with the selection block
     * as a second context.
     */
    private fun paymentMethodSectionClick(option: PaymentOption, uiPosition: Int) {
        mRocket.click(
            getPaymentMethodSection(option, uiPosition),
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage,
            getPaymentSelectionElement()
        )
    }

//Информационные блоки на ui:

    fun paymentConfirmedPageImpression(title: String, purchaseOption: PurchaseOption) {
        // The title has to be set before getPaymentConfirmedPage builds the page element.
        mUiConfirmedPageTitle = title
        mRocket.pageImpression(getPaymentConfirmedPage())
        // A purchase event is sent only when the option carries a billing purchase. Payment system
        // key and method come from the last selection and are null if none was made.
        purchaseOption.billing_purchase?.let {
            RocketEvent.Purchase(
                purchaseOption.objectType,
                purchaseOption.object_id,
                purchaseOption.ownership_type,
                mCurrentPsKey,
                mCurrentPsMethod,
                purchaseOption.isTrial,
                purchaseOption.isPreorder,
                purchaseOption.getQuality(),
                purchaseOption.price,
                purchaseOption.renewal_price,
                purchaseOption.currency,
                purchaseOption.billing_purchase.purchase_id
            ).let {
                // The purchase event is reported against the payment form page, not the confirmed
                // page.
                mRocket.paymentConfirmed(
                    paymentFormPage,
                    it
                )
            }
        }
    }

    /**
     * Stores the title that the later retry and close clicks use for their page context.
     */
    fun paymentErrorPageImpression(title: String) {
        mUiErrorPageTitle = title
        mRocket.pageImpression(getPaymentErrorPage())
    }

//При выборе метода оплаты (клик по блоку и возврат на форму оплаты с уже выбранным методом):

    fun paymentMethodSectionClickIviAccount(option: PaymentOption, uiPosition: Int) {
        // Each selection sets form, method and key before the click, so the click and any later
        // purchase event report this method.
        setCurrentPaymentFormIvi()
        paymentMethodSectionClick(option, uiPosition)
    }

    fun paymentMethodSectionClickGooglePlay(option: PaymentOption, uiPosition: Int) {
        setCurrentPaymentFormGooglePlay()
        paymentMethodSectionClick(option, uiPosition)
    }

    fun paymentMethodSectionClickCard(option: PaymentOption, uiPosition: Int) {
        setCurrentPaymentFormExistingCard()
        paymentMethodSectionClick(option, uiPosition)
    }

    fun paymentMethodSectionClickNewCard(option: PaymentOption, uiPosition: Int) {
        setCurrentPaymentFormNewCard()
        paymentMethodSectionClick(option, uiPosition)
    }

    /**
     * Existing and new card share the CARD method and CARDS key; only the form id tells them
     * apart.
     */
    private fun setCurrentPaymentFormExistingCard() {
        mCurrentPaymentForm = UiId.EXISTING_CARD.id
        mCurrentPsMethod = PsMethod.CARD
        mCurrentPsKey = PsKey.CARDS
    }

    private fun setCurrentPaymentFormIvi() {
        mCurrentPaymentForm = UiId.IVI.id
        mCurrentPsMethod = PsMethod.IVI
        mCurrentPsKey = PsKey.IVI
    }

    /**
     * Google Play maps to the ANDROID method and key.
     */
    private fun setCurrentPaymentFormGooglePlay() {
        mCurrentPaymentForm = UiId.GOOGLE_PLAY.id
        mCurrentPsMethod = PsMethod.ANDROID
        mCurrentPsKey = PsKey.ANDROID
    }

    private fun setCurrentPaymentFormNewCard() {
        mCurrentPaymentForm = UiId.NEW_CARD.id
        mCurrentPsMethod = PsMethod.CARD
        mCurrentPsKey = PsKey.CARDS
    }

    /**
     * The error page context needs a non-null mType.
     */
    fun retryClickedAfterError() {
        mRocket.click(
            RocketUiFactory.primaryButton(
                UiId.TRY_AGAIN.id,
                mStringsWrapper.getString(R.string.retry)
            ),
            RocketBaseEvent.Details.EMPTY, getPaymentErrorPage()
        )
    }

    fun closeClickedAfterError() {
        mRocket.click(
            RocketUiFactory.otherButton(
                UiId.CONFIRM.id,
                mStringsWrapper.getString(R.string.close)
            ),
            RocketBaseEvent.Details.EMPTY,
            getPaymentErrorPage()
        )
    }

    /**
     * The caller supplies the id and title. Context is the confirmed page built from the stored
     * title.
     */
    fun confirmedPagePrimaryButtonClicked(uiId: String, title: String?) {
        mRocket.click(
            RocketUiFactory.primaryButton(uiId, title),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    fun confirmedPageOtherButtonClicked(uiId: String, title: String) {
        mRocket.click(
            RocketUiFactory.otherButton(uiId, title),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    /**
     * The player button element comes from the factory and carries only the given title.
     */
    fun confirmedPageGoToPlayerButtonClicked(title: String) {
        mRocket.click(
            RocketUiFactory.goToPlayerButton(title),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    /**
     * Positions are 1-based: for three options the sections get positions 1, 2 and 3. An option
     * with a null or unrecognised ps_method yields a null entry in the array.
     */
    fun paymentSelectionImpression(options: ArrayList<PaymentOption>) {
        mRocket.sectionImpression(
            getPaymentSelectionElement(),
            Array(options.size) {
                getPaymentMethodSection(options[it], it + 1)
            },
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    /**
     * Reported against the payment form page, while the notification clicks below use the
     * confirmed page as context.
     */
    fun sendNotificationsSettingsSection(title: String) {
        mRocket.sectionImpression(
            RocketUiFactory.pushNotificationSettings(title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            paymentFormPage
        )
    }

    /**
     * Reported against the confirmed page with a button title only, without an explicit UI id.
     */
    fun clickTurnOnNotifications() {
        mRocket.click(
            RocketUiFactory.primaryButton(mStringsWrapper.getString(R.string.chat_go_to_notifications_settings)),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    fun cancelNotificationsEnabling() {
        mRocket.click(
            RocketUiFactory.otherButton(mStringsWrapper.getString(R.string.chat_not_now)),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    /**
     * The caller chooses the element type name, id and title; the context is always the confirmed
     * page.
     */
    fun sendCustomClick(uiTypeName: String, uiId: String, uiTitle: String) {
        mRocket.click(
            RocketUiFactory.customElement(uiTypeName, uiId, uiTitle),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    fun primaryButtonClicked(uiId: String, uiTitle: String) {
        mRocket.click(
            RocketUiFactory.primaryButton(uiId, uiTitle),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    fun otherButtonClicked(uiId: String, uiTitle: String) {
        mRocket.click(
            RocketUiFactory.otherButton(uiId, uiTitle),
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage()
        )
    }

    /**
     * Only CARD, ANDROID and IVI produce a section; the card section has an empty title. A null
     * ps_method returns null before the when runs.
     */
    private fun getPaymentMethodSection(option: PaymentOption, uiPosition: Int): RocketUIElement? {
        return when (option.ps_method ?: return null) {
            PsMethod.CARD -> {
                RocketUiFactory.paymentMethodSection(
                    UiId.CARD.id,
                    "",
                    uiPosition
                )
            }
            PsMethod.ANDROID -> {
                RocketUiFactory.paymentMethodSection(
                    UiId.GOOGLE_PLAY.id,
                    mStringsWrapper.getString(R.string.chat_payment_by_google_play),
                    uiPosition
                )
            }
            PsMethod.IVI -> {
                RocketUiFactory.paymentMethodSection(
                    UiId.IVI.id,
                    mStringsWrapper.getString(R.string.chat_payment_by_account),
                    uiPosition
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * mId must be set, otherwise !! throws. The form id may still be null if no method was
     * selected.
     */
    private fun getCurrentPaymentFormElement(): RocketUIElement {
        return RocketUiFactory.paymentForm(mId!!, mCurrentPaymentForm, mType)
    }

    /**
     * Unlike the payment form element, passes mId as-is, so it may be null.
     */
    private fun getChangePaymentMethodElement(): RocketUIElement {
        return RocketUiFactory.changePaymentMethod(mId, mType)
    }

    private fun getPaymentSelectionElement(): RocketUIElement {
        return RocketUiFactory.paymentSelection(mId, mType)
    }

}
