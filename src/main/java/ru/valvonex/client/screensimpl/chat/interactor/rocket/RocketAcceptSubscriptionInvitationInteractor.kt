/*
 * Sends Rocket analytics events for the accept-subscription-invitation chat flow, with the
 * invitation accept page as parent of each event. Impressions, clicks and errors are built from
 * RocketUiFactory elements and passed straight to the injected Rocket. The warning popup is the
 * only event kept in fields. warningSectionImpression stores its section, error and parent, and
 * processBack reads them in the universal warning state. A warning impression must therefore come
 * before that back press for the cancel to carry real values.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.billing.bankapps.BankInfo
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketAcceptSubscriptionInvitationInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {

    /**
     * Last warning popup reported by warningSectionImpression. All three fields start EMPTY and
     * only that method overwrites them, which it does together, so processBack cancels EMPTY
     * elements if no warning was shown yet.
     */
    var lastWarningSection: RocketUIElement = RocketUIElement.EMPTY
    var lastWarningError: RocketEvent.Error = RocketEvent.Error.EMPTY
    var lastWarningParent: RocketUIElement = RocketUIElement.EMPTY

    /** The invitation accept page the invitation's events are sent from. */
    fun getInvitationAcceptPage(): RocketUIElement = RocketUiFactory.justType(UIType.invitation_accept_page)

    /**
     * Chooses the back event from the chat state. AUTH cancels the auth section, and also the
     * donor warning when the scenario shows it. The universal warning state cancels the stored
     * warning. Every other state, null included, sends a back from the invitation accept page.
     */
    fun processBack(
        state: ChatStateMachineRepository.State?,
        scenarioType: ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal,
    ) {
        when (state) {
            ChatStateMachineRepository.State.AUTH -> {
                // With the flag set, the donor warning section is passed first and the auth
                // section last; without it, the auth section is passed first.
                if (scenarioType.showAuthOnDonorCantBeAcceptorError) {
                    rocket.cancel(
                        RocketUiFactory.invitationSection("user_is_donor_warning"),
                        RocketUiFactory.justType(UIType.invitation_accept_page),
                        RocketUiFactory.authRegSection("start_auth_reg"),
                    )
                } else {
                    rocket.cancel(
                        RocketUiFactory.authRegSection("start_auth_reg"),
                        RocketUiFactory.justType(UIType.invitation_accept_page),
                    )
                }
            }

            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING -> {
                // Cancels the last shown warning section
                rocket.cancel(
                    lastWarningSection,
                    lastWarningError,
                    lastWarningParent,
                )
            }

            else -> {
                rocket.back(
                    RocketUiFactory.justType(UIType.invitation_accept_page),
                )
            }
        }
    }

    /**
     * Builds an invitation_accept error popup named by sectionName and an error holding
     * errorMessage. It stores both, with the page, for a later processBack cancel, then reports
     * the impression with no child elements.
     */
    fun warningSectionImpression(sectionName: String, errorMessage: String) {
        lastWarningSection = RocketUiFactory.errorPopup(
            "invitation_accept",
            sectionName,
        )
        lastWarningError = RocketEvent.Error().apply { mMessage = errorMessage }
        lastWarningParent = RocketUiFactory.justType(UIType.invitation_accept_page)

        rocket.sectionImpression(
            lastWarningSection,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            lastWarningError,
            lastWarningParent,
        )
    }

    /**
     * Reports the card-link error twice with the same popup, code 1221 and message AMOUNT_EXCEED:
     * first as a section impression, then as an error event with an empty purchase. The popup name
     * comes from a string resource looked up by raw id.
     */
    fun handleLinkBankCardErrorPopupSectionImpression() {
        val section = RocketUiFactory.errorPopup(
            "payment_form",
            strings.getString(2131953419),
        )
        rocket.sectionImpression(
            section,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketEvent.Error().apply {
                mCode = 1221
                mMessage = "AMOUNT_EXCEED"
            },
            RocketUiFactory.justType(UIType.invitation_accept_page),
        )
        // Builds the popup again from the same resource, so it matches the section reported just
        // above.
        rocket.error(
            RocketUiFactory.errorPopup(
                "payment_form",
                strings.getString(2131953419),
            ),
            RocketEvent.Purchase.EMPTY,
            RocketEvent.Error().apply {
                mCode = 1221
                mMessage = "AMOUNT_EXCEED"
            },
            RocketUiFactory.justType(UIType.invitation_accept_page),
        )
    }

    /**
     * SBERPAY and SBP get fixed form names; every other method, cards included, goes through
     * paymentForm$1 with the localized form name.
     */
    fun handlePaymentFormSectionImpression(psMethod: PsMethod) {
        val section = when (psMethod) {
            PsMethod.SBERPAY -> RocketUiFactory.paymentForm(
                "new_sberpay",
            )
            PsMethod.SBP -> RocketUiFactory.paymentForm(
                "new_sbp",
            )
            else -> RocketUiFactory.`paymentForm$1`(
                strings.getString(R.string.chat_payment_form_section_name),
            )
        }
        rocket.sectionImpression(
            section,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
        )
    }

    /**
     * The three new-method clicks differ only in the section name: new_card, new_sberpay or
     * new_sbp.
     */
    fun handleNewBankCardPaymentMethodSectionClickEvent() {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_card",
            ),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    fun handleNewSberPayPaymentMethodSectionClickEvent() {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_sberpay",
            ),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    fun handleNewSbpPaymentMethodSectionClickEvent() {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_sbp",
            ),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    /**
     * The position is shifted to a one-based slot, so the first dropdown entry (position 0) is
     * reported as 1.
     */
    fun handleShowSbpBanksPaymentMethodSectionClickEvent(position: Int) {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                position + 1,
                "new_sbp_dropdown",
            ),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    /**
     * The section name comes from LinkPaymentMethodRocketFactory, so a null bank is reported as
     * new_sbp_undefined.
     */
    fun handleNewSbpBankPaymentMethodSectionClickEvent(bankName: BankInfo.Name?) {
        rocket.click(
            LinkPaymentMethodRocketFactory.getNewSbpBankPaymentMethodSection(bankName),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    /**
     * Reports the generic error popup on the payment form with one section per available method,
     * numbered from 1 in list order; three methods give slots 1, 2 and 3. The selected method's
     * section name is paired with payment_form in the details. The same localized message names
     * the popup and fills the error.
     */
    fun paymentFormErrorSectionImpression(
        paymentMethods: PaymentMethodsInteractor.PaymentMethods,
        selected: ChatPaymentMethodState?,
    ) {
        val message = strings.getString(R.string.generic_error_message)
        rocket.sectionImpression(
            RocketUiFactory.errorPopup("payment_form", message),
            paymentMethods.methods.mapIndexed { index, item ->
                RocketUiFactory.paymentMethodSection(
                    index + 1,
                    RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(item),
                )
            }.toTypedArray(),
            RocketBaseEvent.Details().apply {
                put(RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(selected), "payment_form")
            },
            RocketEvent.Error().apply { mMessage = message },
            RocketUiFactory.justType(UIType.invitation_accept_page),
        )
    }

    /**
     * Fixes the source to the new_sbp payment form and pairs new_sbp with payment_form in the
     * details before delegating.
     */
    fun newSbpPaymentFormErrorSectionImpression() {
        val message = strings.getString(R.string.generic_error_message)
        rocketNewSbpPaymentMethodSectionError(
            from = RocketUiFactory.paymentForm(
                "new_sbp",
            ),
            parent = RocketUiFactory.justType(UIType.invitation_accept_page),
            details = RocketBaseEvent.Details().apply { put("new_sbp", "payment_form") },
            errorMessage = message,
        )
    }

    /**
     * Shared emitter for the SBP form error: an impression with no child elements and an error
     * that carries only the message.
     */
    private fun rocketNewSbpPaymentMethodSectionError(
        from: RocketUIElement,
        parent: RocketUIElement,
        details: RocketBaseEvent.Details,
        errorMessage: String,
    ) {
        rocket.sectionImpression(
            from,
            RocketUIElement.EMPTY_ARRAY,
            details,
            RocketEvent.Error().apply { mMessage = errorMessage },
            parent,
        )
    }

    /**
     * Reports the payment_selection block with one child element per state item, built by
     * RocketPaymentMethodSectionFactory.
     */
    fun handleAcceptSubscriptionInvitationPaymentMethodsSectionImpression(
        paymentItems: List<ChatPaymentMethodState>,
    ) {
        rocket.sectionImpression(
            RocketUiFactory.create(UIType.payment_selection),
            RocketPaymentMethodSectionFactory.getRocketPaymentItems(paymentItems),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.justType(UIType.invitation_accept_page),
        )
    }

}
