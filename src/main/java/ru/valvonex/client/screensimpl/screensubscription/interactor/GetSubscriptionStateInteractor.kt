/*
 * Turns a subscription's billing data into the subscription management screen state and exposes it
 * as a flow. getSubscriptionManagementState restarts from every version that runner emits. The
 * first flatMapLatest stage combines repository flows into a state, and the second completes that
 * state with product options. Each new upstream value cancels the inner flow still running for the
 * previous one. The two mapping functions hold the payment display rules and are called from the
 * combine step for the matching purchase.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.modelrepository.flow.UserRepository
import ru.valvonex.models.billing.PaymentInfo
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class GetSubscriptionStateInteractor @Inject constructor(
    val strings: StringResourceWrapper,
    val runner: VersionInfoProvider.Runner,
    val landingRepository: LandingRepository,
    val billingRepository: BillingRepository,
    val userRepository: UserRepository,
    val subscriptionController: SubscriptionController,
    val userController: UserController,
) {
    /**
     * Null input gives null. For card-like methods the card name prefers the bank key. With title
     * "Visa 1234" and method CARD, bank key "default" gives "other" and a null bank key gives the
     * title. With SBP or no method, the name is the title. A null title gives an empty name, while
     * the null title itself is still passed on.
     */
    fun mapPaymentInfoToBankCardState(paymentInfo: PaymentInfo?): BankCardState? {
        if (paymentInfo == null) return null
        val psMethod = paymentInfo.renewal_ps_method
        val bankKey = paymentInfo.bank_key
        // Card name is taken from the bank key for card-like methods, SBP keeps its own title
        val cardName = when {
            paymentInfo.title == null -> ""
            psMethod == null || psMethod == PsMethod.SBP -> paymentInfo.title
            bankKey == "default" -> "other"
            else -> bankKey ?: paymentInfo.title
        }
        return BankCardState(
            paymentInfo.account_id,
            cardName,
            paymentInfo.title,
            DateUtils.formatCardDate(paymentInfo.expires),
            paymentInfo.ps_type
        )
    }

    /**
     * Picks the label by renewal method: IVI gets a fixed string, SBP gets its own title, and CARD
     * and SBERPAY get a bank name looked up from bank_key. Every other method, including null,
     * gets its ps_display_name, and an empty name becomes null.
     */
    fun extractPaymentTitle(paymentInfo: PaymentInfo?): String? {
        if (paymentInfo == null) return null
        return when (paymentInfo.renewal_ps_method) {
            PsMethod.IVI -> strings.getString(2131954737)
            PsMethod.SBP -> paymentInfo.title
            PsMethod.CARD, PsMethod.SBERPAY -> BankCardUtils.getBankName(paymentInfo.bank_key, strings)
            else -> paymentInfo.ps_display_name.ifEmpty { null }
        }
    }

    /**
     * The subscription screen's state: for each app version the subscriptions info, payment
     * accounts, landing subscriptions, segment and cancel button are combined into a state
     * (GetSubscriptionStateInteractorFlatMapLatest1), which the product options then complete
     * (GetSubscriptionStateInteractorFlatMapLatest2).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSubscriptionManagementState(subscriptionId: Int): Flow<SubscriptionState> =
        runner.fromVersionFlow()
            .flatMapLatest { versionData ->
                flow { GetSubscriptionStateInteractorFlatMapLatest1(this@GetSubscriptionStateInteractor, subscriptionId)(this, versionData) }
            }
            .flatMapLatest { state ->
                flow { GetSubscriptionStateInteractorFlatMapLatest2(this@GetSubscriptionStateInteractor, subscriptionId)(this, state) }
            }
}
