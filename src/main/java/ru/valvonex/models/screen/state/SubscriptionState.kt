/*
 * Keeps the state of a subscription screen as @Value fields set from outside plus one nullable
 * purchase, from which most getters and show/hide checks are derived. Members derived from
 * purchase fall back to 0, false or null when it is absent, so a fresh state answers every check
 * negatively. The visibility checks combine purchase flags (active, expired, overdue,
 * renew_enabled, hasCard, hasSberpay, hasSbp) with screen flags such as
 * isCancelAutoRenewalButtonVisible, hasBindCardPurchaseOption and hasChangeCardPurchaseOption.
 * Those flags must therefore be set alongside purchase for the checks to come out true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.billing.subscription.TextType
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SubscriptionState : ScreenState() {

    @JvmField
    @Value
    var subscriptionName = ""

    @Value
    var isAvailable = false

    @Value
    var subscriptionId = -1

    @Value
    var purchase: IviPurchase? = null

    @Value
    var subscriptionBackgroundUrl = ""

    @Value
    var bankCardState: BankCardState? = null

    @Value
    var productOptionsState: PurchaseOptionsState? = null

    @Value
    var isCancelAutoRenewalButtonVisible = false

    @Value
    var title: String = ""

    @Value
    var psMethodTitle: String? = null

    @Value
    var paymentMethodExtraTitle: String? = null

    @Value
    var hasSubscriptionFeatureButton: Boolean = false

    @Value
    var isSharingSubscriptionAcceptor = false

    /**
     * Read through to purchase on every access rather than stored, so this and renewalPsMethod
     * follow any reassignment of purchase and are null whenever it is null.
     */
    val psMethod: PsMethod?
        get() = purchase?.psMethod

    val renewalPsMethod: PsMethod?
        get() = purchase?.renewalPsMethod

    @Value
    var hasForceRenewButton: Boolean = false

    @Value
    var hasBindCardPurchaseOption: Boolean = false

    @Value
    var cancelRenewalButtonTitle = ""

    @Value
    var subscriptionOptionsTitle = ""

    @Value
    var subscriptionOptionsDescription: String = ""

    @Value
    var hasChangeCardPurchaseOption: Boolean = false

    @Value
    var optionCount = 0

    /**
     * True only for an ANDROID payment method whose purchase reports an active subscription; a
     * null purchase gives false.
     */
    fun canChangeGooglePlaySubscription(): Boolean {
        return purchase?.let { p -> PsMethod.ANDROID == p.psMethod && p.hasActiveSubscription() } ?: false
    }

    /**
     * Linear scan that stops at the first entry equal to the purchase's renewal method. An empty
     * array yields false, and so does a null purchase, since a null renewal method never equals a
     * PsMethod entry.
     */
    fun checkRenewalPsMethods(expectedRenewalPsMethods: Array<PsMethod>): Boolean {
        var containsExpectedMethod = false
        for (expectedMethod in expectedRenewalPsMethods) {
            if (expectedMethod == purchase?.renewalPsMethod) {
                containsExpectedMethod = true
                break
            }
        }
        return containsExpectedMethod
    }

    val finishTime: Long
        get() = purchase?.finish_time ?: 0

    val productId: String?
        get() = purchase?.product_id

    val purchaseId: Long
        get() = purchase?.id ?: 0

    /**
     * Prefers trim_subscription_time when it is positive, else finish_time: trim 500 and finish
     * 900 give 500, trim 0 gives 900, and no purchase gives 0.
     */
    val realFinishTime: Long
        get() = if (purchase == null) {
            0
        } else {
            if (purchase?.trim_subscription_time?.let { it > 0 } == true) {
                purchase?.trim_subscription_time ?: 0
            } else {
                purchase?.finish_time ?: 0
            }
        }

    val renewPeriodSeconds: Int
        get() = purchase?.renew_period_seconds ?: 0


    /**
     * Returns null without a purchase, the text of the first non-null COMMENT page element when
     * one exists, and an empty string otherwise, so callers can tell no purchase from no comment.
     */
    val subscriptionStatusDescription: String?
        get() {
            var result: String? = null
            if (purchase != null) {
                val type = ElementType.COMMENT
                val elements = purchase?.page_elements
                var finalTextViewElement: PageElement? = null
                if (!elements.isNullOrEmpty()) {
                    for (i in elements.indices) {
                        val element = elements[i]
                        if (element != null && element.element_type == type) {
                            finalTextViewElement = elements[i]
                            break
                        }
                    }
                }
                result = if (finalTextViewElement == null) "" else finalTextViewElement.text
            }
            return result
        }

    /**
     * Same first-match scan and null-versus-empty results as subscriptionStatusDescription, but
     * for the STATUS element type.
     */
    val subscriptionStatusTitle: String?
        get() {
            var result: String? = null
            if (purchase != null) {
                val type = ElementType.STATUS
                val elements = purchase?.page_elements
                var finalTextViewElement: PageElement? = null
                if (!elements.isNullOrEmpty()) {
                    for (i in elements.indices) {
                        val element = elements[i]
                        if (element != null && element.element_type == type) {
                            finalTextViewElement = elements[i]
                            break
                        }
                    }
                }
                result = if (finalTextViewElement == null) "" else finalTextViewElement.text
            }
            return result
        }

    val trimSubscriptionTime: Long
        get() = purchase?.trim_subscription_time ?: 0

    fun hasActiveSubscription(): Boolean {
        return purchase?.hasActiveSubscription() ?: false
    }

    /**
     * Looks only at the first COMMENT element, the same one subscriptionStatusDescription shows; a
     * WARNING text type on a later COMMENT element is ignored.
     */
    fun hasProblemWithSubscription(): Boolean {
        var result = false
        if (purchase != null) {
            val type = ElementType.COMMENT
            val elements = purchase?.page_elements
            var finalTextViewElement: PageElement? = null
            if (!elements.isNullOrEmpty()) {
                for (i in elements.indices) {
                    val element = elements[i]
                    if (element != null && element.element_type == type) {
                        finalTextViewElement = elements[i]
                        break
                    }
                }
            }
            result = finalTextViewElement != null && TextType.WARNING == finalTextViewElement.text_type
        }
        return result
    }

    /**
     * Whitespace-only titles count as missing because isNotBlank is used.
     */
    fun hasSubscriptionOptionsTitle(): Boolean {
        return subscriptionOptionsTitle.isNotBlank()
    }

    /**
     * Because && binds tighter than ||, this is true for IVI or ANDROID, for CERTIFICATE renewing
     * by CARD or SBERPAY with a card present, or for CERTIFICATE with any other non-null renewal
     * method. CERTIFICATE renewing by CARD without a card, or with no renewal method, gives false.
     */
    fun isCurrentPsMethodRenewable(): Boolean {
        var result = false
        if (purchase != null) {
            result =
                (PsMethod.IVI == purchase?.psMethod || PsMethod.ANDROID == purchase?.psMethod
                        || PsMethod.CERTIFICATE == purchase?.psMethod
                        && (PsMethod.CARD == purchase?.renewalPsMethod || PsMethod.SBERPAY == purchase?.renewalPsMethod)
                        && purchase?.hasCard() ?: false
                        ) || PsMethod.CERTIFICATE == purchase?.psMethod && (purchase?.renewalPsMethod != null && purchase?.renewalPsMethod != PsMethod.CARD && purchase?.renewalPsMethod != PsMethod.SBERPAY)
        }
        return result
    }

    /**
     * True only when a positive trim time exists and serverTime has reached it: trim 1000 with
     * serverTime 1000 gives true, 999 gives false, and trim 0 always gives false.
     */
    fun isInstantUnsubscribe(serverTime: Long): Boolean {
        var result = false
        if (purchase != null) {
            if (purchase?.trim_subscription_time?.let { it > 0 } ?: false) {
                result = serverTime >= (purchase?.trim_subscription_time ?: 0)
            }
        }
        return result
    }

    /**
     * Requires isCancelAutoRenewalButtonVisible, then any one of: an active subscription with
     * renewal on and a card, hasSberpay, hasSbp or a renewable method; a card on a purchase that
     * is not expired but overdue; or isSharingSubscriptionAcceptor, which alone suffices once
     * purchase exists.
     */
    fun isNeedShowCancelAutoRenewal(): Boolean {
        return if (purchase == null) {
            false
        } else {
            isCancelAutoRenewalButtonVisible && (purchase?.hasActiveSubscription() ?: false && purchase?.renew_enabled ?: false
                    && (purchase?.hasCard() ?: false || purchase?.hasSberpay() ?: false || purchase?.hasSbp() ?: false || isCurrentPsMethodRenewable()
                    )
                    || purchase?.hasCard() ?: false && purchase?.expired?.not() ?: false && purchase?.is_overdue ?: false
                    || isSharingSubscriptionAcceptor)
        }
    }

    /**
     * A narrower case of isNeedShowPsMethodBlock: the same active-or-overdue test, but it also
     * requires no card, no hasSberpay and a psMethod outside BIND_CARD_PS_METHODS.
     */
    fun isNeedShowJustPsMethodBlock(): Boolean {
        var result = false
        if (purchase != null) {
            if ((purchase?.hasActiveSubscription() ?: false
                        || purchase?.expired?.not() ?: false && purchase?.is_overdue ?: false)
                && !purchase?.hasCard()!!
                && !purchase?.hasSberpay()!!
                && !PsMethod.BIND_CARD_PS_METHODS.contains(purchase?.psMethod)
            ) {
                result = true
            }
        }
        return result
    }


    /**
     * True for an active subscription or for one that is not expired yet overdue; a null expired
     * or is_overdue counts as false.
     */
    fun isNeedShowPsMethodBlock(): Boolean {
        return if (purchase == null) {
            false
        } else {
            purchase?.hasActiveSubscription()
                ?: false || purchase?.expired?.not() ?: false && purchase?.is_overdue ?: false
        }
    }

    /**
     * Counterpart of isNeedShowCancelAutoRenewal with the same payment conditions, but it requires
     * renew_enabled to be false and ignores the visibility and sharing flags.
     */
    fun isNeedShowRenewAutoRenewal(): Boolean {
        return if (purchase == null) {
            false
        } else {
            purchase?.hasActiveSubscription()
                ?: false && purchase?.renew_enabled?.not() ?: false && (purchase?.hasCard()
                ?: false || purchase?.hasSberpay() ?: false || purchase?.hasSbp() ?: false || isCurrentPsMethodRenewable())
        }
    }

    val isOverdue: Boolean
        get() = purchase?.is_overdue ?: false

    val isRenewEnabled: Boolean
        get() = purchase?.renew_enabled ?: false

    /**
     * payment_info qualifies when its key is CARDS, SBERPAY or SBP or its method is IVI or
     * CERTIFICATE, and a null payment_info never qualifies. The result also needs psMethod in
     * BIND_CARD_PS_METHODS, no bankCardState yet and hasBindCardPurchaseOption.
     */
    fun needShowBindCard(): Boolean {
        var result = false
        if (purchase != null) {
            val paymentInfo = purchase!!.payment_info
            val old = (paymentInfo?.ps_key === PsKey.CARDS
                    || paymentInfo?.ps_method === PsMethod.IVI
                    || paymentInfo?.ps_method === PsMethod.CERTIFICATE)
            // Written as a negation, this equals payment_info being non-null with key SBERPAY or
            // method CERTIFICATE; sbp below follows the same pattern with SBP.
            val sber =
                ((paymentInfo == null || paymentInfo.ps_key !== PsKey.SBERPAY && paymentInfo.ps_method !== PsMethod.CERTIFICATE)
                        ).not()
            val sbp = (paymentInfo == null || paymentInfo.ps_key !== PsKey.SBP && paymentInfo.ps_method !== PsMethod.CERTIFICATE).not()
            result =
                result || (old || sber || sbp) && PsMethod.BIND_CARD_PS_METHODS.contains(purchase?.psMethod) && bankCardState == null && hasBindCardPurchaseOption
        }
        return result
    }

    /**
     * Offered only on a purchase that is neither expired nor overdue; a null expired or is_overdue
     * flag blocks it, as does a false hasChangeCardPurchaseOption.
     */
    fun needShowChangeCard(): Boolean {
        return purchase != null && (purchase?.hasCard() ?: false || purchase?.hasSberpay() ?: false || purchase?.hasSbp() ?: false
                ) && purchase?.expired?.not() ?: false && purchase?.is_overdue?.not() ?: false && hasChangeCardPurchaseOption
    }

    /**
     * Overdue counterpart of needShowChangeCard, limited to hasCard: for one card purchase the two
     * never both return true because they need opposite is_overdue values.
     */
    fun needShowChangeCardWhenCurrentCardHasProblem(): Boolean {
        return (purchase != null && purchase?.hasCard() ?: false && purchase?.expired?.not() ?: false && purchase?.is_overdue
                ?: false && hasChangeCardPurchaseOption)
    }

    /**
     * False when productOptionsState is null, even if canChangeGooglePlaySubscription would hold.
     */
    fun isNeedShowSubscriptionOptionsBlock(): Boolean {
        return productOptionsState?.let { it.subscriptionOptions.isNotEmpty() || canChangeGooglePlaySubscription() }
            ?: false
    }

    /**
     * Two or more options show the description; one or zero hide it.
     */
    fun showSubscriptionOptionsDescription(): Boolean {
        return optionCount > 1
    }
}
