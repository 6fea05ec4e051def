/*
 * Maps the subscription product options from BillingRepository to the payment methods offered when
 * buying a certificate. It calls getSubscriptionProductOptions(true, true, false) and, for each
 * emitted ProductOptions, checks SberPay, SBP and card in that order. A new-method entry is added
 * only when the matching link purchase option exists.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject
import ru.valvonex.client.SberPayController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.R

class CertificatePaymentMethodsInteractor @Inject constructor(val strings: StringResourceWrapper,
                                                              val billingRepository: BillingRepository,
                                                              val sberPayController: SberPayController,
                                                              val appBuildConfiguration: AppBuildConfiguration) {
    /**
     * A fresh array is emitted per ProductOptions. If none of the three link options exist, the
     * array is empty.
     */
    fun getCertificatePaymentMethods() = billingRepository.getSubscriptionProductOptions(true, true, false).map {
        val ret = ArrayList<CertificatePaymentMethodState>()
        if (it.hasLinkPurchaseOption(PsMethod.SBERPAY)) {
            val isSberPayInstalled = sberPayController.isSberInstalled || appBuildConfiguration.isDebug
            ret.add(CertificatePaymentMethodState().apply {
                // Ids are fixed per type (SberPay 1, SBP 2, card 3), so the card entry keeps id 3
                // even when it is the only one.
                this.id = 1L
                this.type = CertificatePaymentMethodState.Type.NEW_SBERPAY
                this.title = strings.getString(R.string.certificate_purchase_payment_new_sberpay_title)
                this.pictureName = "sberPay"
            })
        }

        if (it.hasLinkPurchaseOption(PsMethod.SBP)) {
            ret.add(CertificatePaymentMethodState().apply {
                this.id = 2L
                this.type = CertificatePaymentMethodState.Type.NEW_SBP
                this.title = strings.getString(R.string.certificate_purchase_payment_new_sbp_title)
                this.pictureName = "sbp"
            })
        }

        if (it.hasLinkPurchaseOption(PsMethod.CARD)) {
            ret.add(CertificatePaymentMethodState().apply {
                this.id = 3L
                this.type = CertificatePaymentMethodState.Type.NEW_BANK_CARD
                this.title = strings.getString(R.string.certificate_purchase_payment_new_bank_card_title)
                // The card entry sets iconName, while SberPay and SBP set pictureName. Each entry
                // fills only one of the two.
                this.iconName = "card_20"
            })
        }

        // The array keeps insertion order, which is the order of the checks above.
        ret.toTypedArray<CertificatePaymentMethodState>()
    }
}
