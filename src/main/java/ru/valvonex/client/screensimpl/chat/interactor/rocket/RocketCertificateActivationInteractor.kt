/*
 * Sends Rocket analytics events for certificate activation in chat, switching each event between
 * the regular and the secret activation page by one flag. getCertificateActivationPage builds that
 * parent page, and each handler rebuilds it per call instead of reading mCurrentPage. Payment-form
 * impressions and method clicks add a certificate_action detail set to secret_activate or
 * certificate. The form impression and the error also carry the certificate code under
 * certificate_key.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.billing.bankapps.BankInfo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketCertificateActivationInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {
    /**
     * Regular (non-secret) activation page, built once when the instance is created.
     */
    val mCurrentPage: RocketUIElement

    init {
        mCurrentPage = getCertificateActivationPage(false)
        // The returned strings are not used
        strings.getString(R.string.rocket_error_popup_section_enter_certificate_code_wocaptcha)
        strings.getString(R.string.rocket_popup_section_confirm_certificate_code_popup)
        strings.getString(R.string.rocket_menu_click_section_approve_certificate_code_confirmation)
    }

    /**
     * Both variants share the localized certificates title and differ only in page name; true
     * gives secret_activation, false gives activation.
     */
    fun getCertificateActivationPage(isSecretCertificate: Boolean): RocketUIElement {
        val pageName = if (isSecretCertificate) "secret_activation" else "activation"
        return RocketUiFactory.certificatePage(pageName, strings.getString(R.string.certificates))
    }

    fun handlePaymentFormSectionImpression(isSecretCertificate: Boolean, certificateCode: String, psMethod: PsMethod) {
        // Unlike the invitation flow, only CARD uses paymentForm$1; any other method still sends
        // the impression, with an EMPTY source element.
        val from = when (psMethod) {
            PsMethod.SBERPAY -> RocketUiFactory.paymentForm(
                "new_sberpay",
            )
            PsMethod.SBP -> RocketUiFactory.paymentForm(
                "new_sbp",
            )
            PsMethod.CARD -> RocketUiFactory.`paymentForm$1`(
                strings.getString(R.string.chat_payment_form_section_name)
            )
            else -> RocketUIElement.EMPTY
        }
        rocket.sectionImpression(
            from,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().apply {
                // Pairs the action label with certificate_action and the raw code with
                // certificate_key.
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
                put(certificateCode, "certificate_key")
            },
            getCertificateActivationPage(isSecretCertificate)
        )
    }

    /**
     * The four method clicks share one shape: section, certificate_action detail, activation page
     * and a payment_selection element. Only the section differs.
     */
    fun handleNewBankCardPaymentMethodSectionClickEvent(isSecretCertificate: Boolean) {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_card",
            ),
            RocketBaseEvent.Details().apply {
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
            },
            getCertificateActivationPage(isSecretCertificate),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    fun handleNewSberPayPaymentMethodSectionClickEvent(isSecretCertificate: Boolean) {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_sberpay",
            ),
            RocketBaseEvent.Details().apply {
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
            },
            getCertificateActivationPage(isSecretCertificate),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    fun handleNewSbpPaymentMethodSectionClickEvent(isSecretCertificate: Boolean) {
        rocket.click(
            RocketUiFactory.paymentMethodSection(
                "new_sbp",
            ),
            RocketBaseEvent.Details().apply {
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
            },
            getCertificateActivationPage(isSecretCertificate),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    /**
     * Null or unlisted banks are reported as new_sbp_undefined.
     */
    fun handleNewSbpBankPaymentMethodSectionClickEvent(bankName: BankInfo.Name?, isSecretCertificate: Boolean) {
        rocket.click(
            LinkPaymentMethodRocketFactory.getNewSbpBankPaymentMethodSection(bankName),
            RocketBaseEvent.Details().apply {
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
            },
            getCertificateActivationPage(isSecretCertificate),
            RocketUiFactory.create(UIType.payment_selection),
        )
    }

    /**
     * Reports the generic error popup on the payment form. The details pair new_sbp with
     * payment_form whatever the arguments, and the error message is read again from the same
     * resource.
     */
    fun checkErrorSectionImpression(certificateCode: String?, isSecretCertificate: Boolean) {
        val message = strings.getString(R.string.generic_error_message)
        rocket.sectionImpression(
            RocketUiFactory.errorPopup(
                "payment_form",
                message,
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().apply {
                put("new_sbp", "payment_form")
                put(if (isSecretCertificate) "secret_activate" else "certificate", "certificate_action")
                // A null certificateCode is sent as unknown, so the certificate_key detail is
                // always present.
                put(certificateCode ?: "unknown", "certificate_key")
            },
            RocketEvent.Error().apply { mMessage = strings.getString(R.string.generic_error_message) },
            getCertificateActivationPage(isSecretCertificate),
        )
    }

}
