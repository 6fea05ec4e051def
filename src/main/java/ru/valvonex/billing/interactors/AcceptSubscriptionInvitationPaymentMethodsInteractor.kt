/*
 * Builds the payment methods offered on the accept-subscription-invitation screen from the
 * subscription product options in BillingRepository. Each access to the paymentMethods getter
 * calls getSubscriptionProductOptions(true, true, true) and maps every emitted ProductOptions to
 * an array of method states. SberPay, SBP and card are checked in that fixed order. A method is
 * included only when the options report a link purchase option for its PsMethod, so the array
 * keeps that order and may hold none, some or all three.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.SberPayController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.acceptsubscriptioninvitation.AcceptSubscriptionInvitationPaymentMethodState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.client.R

class AcceptSubscriptionInvitationPaymentMethodsInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val billingRepository: BillingRepository,
    val sberPayController: SberPayController,
    val appBuildConfiguration: AppBuildConfiguration
) {

    /**
     * This is a computed property, so every read makes a new repository call and returns a new
     * Observable. Each emitted ProductOptions produces its own freshly built array.
     */
    val paymentMethods: Observable<Array<AcceptSubscriptionInvitationPaymentMethodState>>
        get() {
            return billingRepository.getSubscriptionProductOptions(true, true, true).map { productOptions: ProductOptions ->
                val paymentMethods = ArrayList<AcceptSubscriptionInvitationPaymentMethodState>()
                val sberPayMethod = PsMethod.SBERPAY
                if (productOptions.hasLinkPurchaseOption(sberPayMethod)) {
                    val isSberPayInstalled =
                        sberPayController.isSberInstalled || appBuildConfiguration.isDebug
                    paymentMethods.add(
                        AcceptSubscriptionInvitationPaymentMethodState().apply {
                                // Each method has a fixed id: SberPay 1, SBP 2, card 3. Ids
                                // therefore stay the same whatever subset is present; with only
                                // SBP and card linked, the array holds ids 2 and 3.
                                this.id = 1
                                this.psMethod = sberPayMethod
                                this.title = strings.getString(R.string.payment_method_sberpay_title)
                                this.icon = SoleaItem(SoleaTypedItem.sberPay)
                            }
                    )
                }

                val sbpPayMethod = PsMethod.SBP
                if (productOptions.hasLinkPurchaseOption(sbpPayMethod)) {
                    paymentMethods.add(
                        AcceptSubscriptionInvitationPaymentMethodState().apply {
                                this.id = 2
                                this.psMethod = sbpPayMethod
                                this.title = strings.getString(R.string.payment_method_sbp_title)
                                this.icon = SoleaItem(SoleaTypedItem.sbp)
                            }
                    )
                }

                val cardPayMethod = PsMethod.CARD
                if (productOptions.hasLinkPurchaseOption(cardPayMethod)) {
                    paymentMethods.add(
                        AcceptSubscriptionInvitationPaymentMethodState().apply {
                                this.id = 3
                                this.psMethod = cardPayMethod
                                this.title = strings.getString(R.string.payment_method_bank_card_title)
                                this.icon = SoleaItem(SoleaTypedItem.card_20)
                            }
                    )
                }

                // If no method has a link purchase option, the Observable emits an empty array
                // rather than an error.
                return@map paymentMethods.toTypedArray<AcceptSubscriptionInvitationPaymentMethodState>()
            }
        }
}
