/*
 * Builds one fresh SubscriptionState from the latest values of the five repository flows, and
 * FlatMapLatest1 calls it on every combine emission. It finds the purchase for subscriptionId and
 * drops card or SberPay payment info whose payment account is gone. It then fills the card,
 * payment-method and renewal fields from what remains, and adds the landing texts and the
 * cancel-renewal button. The matched purchase object is itself changed, since its payment_info may
 * be set to null.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.models.Segment
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.screen.state.SubscriptionState

internal class GetSubscriptionStateInteractorCombine(
    private val interactor: GetSubscriptionStateInteractor,
    private val subscriptionId: Int
) {
    suspend operator fun invoke(
        subscriptionsInfo: SubscriptionsInfo,
        psAccounts: Array<PaymentSystemAccount>?,
        landingResponse: Array<LandingSubscription>?,
        segment: Segment?,
        versionInfo: ProfileButtonsV1Response
    ) = SubscriptionState()
        .apply {
             this.subscriptionId = this@GetSubscriptionStateInteractorCombine.subscriptionId
        }.also {
             // Null entries are skipped. When no purchase matches, every purchase-derived field
             // below is left as SubscriptionState has it.
             subscriptionsInfo.subscriptions.firstOrNull { purchase ->
                    purchase != null && purchase.object_id == subscriptionId
             }?.also { subscription ->
                    val hasPsAccount = psAccounts?.any { it.id == subscription.psAccountId } == true
                    // A null accounts array counts as no account. For example, with method CARD,
                    // psAccountId 7 and accounts with ids 3 and 5, payment_info is cleared, so
                    // psMethodTitle ends up null.
                    if (!hasPsAccount && (subscription.renewalPsMethod == PsMethod.CARD || subscription.renewalPsMethod == PsMethod.SBERPAY)) {
                        subscription.payment_info = null
                    }
                    if (subscription.hasCard() || subscription.hasSberpay() || subscription.hasSbp()) {
                        it.bankCardState = interactor.mapPaymentInfoToBankCardState(subscription.payment_info)
                        subscription.payment_info?.let { paymentInfo ->
                            val psMethod: PsMethod? = paymentInfo.renewal_ps_method
                            // Only non-SBP methods get a masked card number built from the title.
                            it.paymentMethodExtraTitle = when (psMethod) {
                                null -> null
                                PsMethod.SBP -> null
                                else -> {
                                    BillingUtils.getHiddenCardNumber(paymentInfo.title, CardNumberVariant.SHORT_THREE_FAT_DOTS)
                                }
                            }

                        }
                    }
                    it.psMethodTitle = interactor.extractPaymentTitle(subscription.payment_info)
                    it.purchase = subscription
                    // A null segment, or a purchase that isn't overdue, leaves this false.
                    it.hasForceRenewButton = segment?.restart_tech_churn == true && subscription.is_overdue
             }
                // Set even when no purchase matched, so the feature button shows whenever force
                // renewal does not.
                it.hasSubscriptionFeatureButton = !it.hasForceRenewButton
                // Without a landing for this subscription, the name, background, title and
                // availability keep their defaults. A landing without a background image gives an
                // empty URL.
                landingResponse?.firstOrNull { it.subscriptionId == subscriptionId }.let { landing ->
                    if (landing != null) {
                         it.subscriptionName = landing.title
                         it.subscriptionBackgroundUrl = landing.gupBackground?.url.orEmpty()
                         it.title = interactor.strings.getString(R.string.subscriptions_meet, landing.title)
                         it.isAvailable = landing.subscriptionActive || landing.purchasable
                    }
                }
                // Null blocks keep the button visible, while an empty list hides it. A missing or
                // blank caption anywhere along the chain falls back to the default button text.
                it.isCancelAutoRenewalButtonVisible = versionInfo.blocks?.isNotEmpty() ?: true
                // Only the first button of the first block provides the caption
                it.cancelRenewalButtonTitle = versionInfo.blocks?.firstOrNull()?.buttons?.firstOrNull()
                    ?.captions?.main?.shortest
                    ?.takeIf { shortest -> !shortest.isBlank() }
                    ?: interactor.strings.getString(R.string.cancel_auto_renewal_button)
             }
}
