/*
 * Shows one saved payment method, chosen by the account id in the init data, and lets the user
 * remove it or go to the subscriptions it pays for. On entering, the presenter pairs the payment
 * accounts with the subscriptions info and builds one PaymentMethodState with the title,
 * description, card state and visible buttons. The same pass stores the count of renewing
 * subscriptions and, when there is just one, its id; the event handlers read these later to pick a
 * route. Each click sends an analytics event through rocket before it navigates or deactivates the
 * account.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.BackToPaymentsEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.GoToSubscriptionEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.event.RemoveCardEvent
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor
import ru.valvonex.constants.bankcard.Bank
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.PaymentMethodInitData
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.PaymentMethodState
import ru.valvonex.models.screen.state.RemoveCardState
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

/**
 * The rocket interactor and navigator are kept as fields and also passed to the base class, so
 * this class and the base share the same instances.
 */
@BasePresenterScope
class PaymentMethodScreenPresenter @Inject constructor(
    private val strings: StringResourceWrapper,
    private val navigationInteractor: PaymentMethodNavigationInteractor,
    private val billingRepository: BillingRepository,
    private val rocketInteractor: PaymentMethodRocketInteractor,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PaymentMethodInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Set in onEnter only when the account has exactly one renewing subscription, then copied into
     * GoToSubscriptionEvent. It is Volatile because the data flow writes it and event handlers
     * read it, possibly on different threads.
     */
    @Volatile
    private var currentSubscriptionId: Int? = null

    /**
     * Number of renewing subscriptions billed to this account. Above 1, the subscription button
     * opens the management list instead of a single subscription.
     */
    @Volatile
    private var subscriptionsCount = 0

    override fun onInited() {}

    /**
     * If no account matches the id, the state is emitted with only its default values.
     */
    override fun onEnter() {
        val psAccountId = initData.psAccountId
        // zip pairs the n-th emission of each flow, so a new state is built only after both
        // repositories have emitted again.
        fireUseCase(
            billingRepository.getPsAccounts().zip(
                billingRepository.getSubscriptionsInfo(),
            ) { accounts, subscriptionsInfo ->
                PaymentMethodState().apply {
                    // Only the account whose id matches the init data is used, and everything
                    // below runs inside this let.
                    accounts.firstOrNull { it.id == psAccountId }?.let { account ->
                        val subscriptions = subscriptionsInfo.subscriptions
                            .filter {
                                (it.psAccountId == account.id) && (it.renew_enabled == true)
                            }.also {
                                // With two or more subscriptions there is no single target, so the
                                // id keeps whatever value it held before.
                                if (it.size == 1) {
                                    currentSubscriptionId = it.first().object_id
                                }
                            }
                        // With no renewing subscriptions the description is never assigned.
                        subscriptions
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                description = "".plus(
                                    when (account.ps_key) {
                                        PsKey.SBP -> {
                                            // singleOrNull gives a purchase only for a one-item
                                            // list. The list is non-empty here, so the null branch
                                            // means two or more titles, which concat joins.
                                            it.toTypedArray().singleOrNull().let { purchase ->
                                                purchase?.let {
                                                    strings.getString(R.string.payment_method_sbp_subscription_info, it.subscriptionTitle)
                                                } ?: strings.getString(
                                                    R.string.payment_method_sbp_subscriptions_info,
                                                    it.map { it.subscriptionTitle }
                                                        .concat()
                                                )
                                            }
                                        }

                                        else -> {
                                            // This is the same one-versus-many choice as the SBP
                                            // branch, but with the non-SBP strings.
                                            it.toTypedArray().singleOrNull().let { purchase ->
                                                purchase?.let {
                                                    strings.getString(
                                                        R.string.payment_method_subscription_info,
                                                        it.subscriptionTitle
                                                    )
                                                } ?: strings.getString(
                                                    R.string.payment_method_subscriptions_info,
                                                    it.map { it.subscriptionTitle }
                                                        .concat()
                                                )
                                            }
                                        }
                                    }
                                ).plus(". ").plus(
                                    strings.getString(R.string.payment_method_card_in_use)
                                )
                            }
                        // For example, two renewing subscriptions give a count of 2, so the
                        // management button shows and the remove button hides. A card can be
                        // removed only when nothing renews through it.
                        subscriptionsCount = subscriptions.size
                        isSubscriptionManagementButtonAvailable = subscriptionsCount > 0
                        isRemoveButtonAvailable = subscriptionsCount == 0

                        // SBP accounts show their title unchanged. Other accounts show a bank
                        // name, a space and the title masked by getHiddenCardNumber. SBERPAY is
                        // matched by token and gets its fixed bank name.
                        title = account.run {
                            when (ps_key) {
                                PsKey.SBP -> title
                                else -> {
                                    (if (ps_key.token == PsKey.SBERPAY.token) Bank.SBERPAY.getRequireBankName()
                                    else BankCardUtils.getBankName(bank_key, strings))
                                        .plus(" ")
                                        .plus(
                                            BillingUtils.getHiddenCardNumber(title, CardNumberVariant.SHORT_FAT_DOT)
                                        )
                                }
                            }
                        }

                        account.run {
                            // BankCardState(id, bank, cardNumber, expiryDate, psType): the bank
                            // key goes to bank, and no card number or expiry date is given.
                            cardState = BankCardState(
                                id,
                                if (title != null && ps_type != null) {
                                    // A bank key of "default" becomes "other", and a null key
                                    // falls back to the account title. When title or ps_type is
                                    // null, the bank is an empty string.
                                    bank_key?.let { bankKey ->
                                        bankKey.takeIf { it != "default" } ?: "other"
                                    } ?: title
                                } else {
                                    ""
                                },
                                null,
                                null,
                                ps_type
                            )
                        }

                        // Loading ends only after every field above is filled, and only for a
                        // matched account.
                        isLoading = false
                        // isInUse is set before notifyDataLoadedForImpression, so the impression
                        // carries the in-use flag.
                        rocketInteractor.apply {
                            isInUse = subscriptionsCount > 0
                            notifyDataLoadedForImpression()
                        }
                    }
                }
            },
            PaymentMethodState::class.java
        )
    }

    // Joins subscription titles with ", ", the last one attached through a localized separator
    private fun List<String?>.concat() =
        StringUtils.concat(
            "\u00a0" + strings.getString(2131953905) + "\u00a0",
            dropLast(1).joinToString(", "),
            last()
        )

    override fun onLeave() {}

    /**
     * Each returned flow handles one event type from the session. Inside every handler the
     * analytics call comes before the navigation or the use case.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            // Universal Elements
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // The back analytics event is sent before the navigation interactor handles
                    // the click.
                    rocketInteractor.sendBackRocketEvent()
                    navigationInteractor.doBusinessLogic(it)
                },
            session.ofType(BackToPaymentsEvent::class.java)
                .onEach {
                    // This handler cancels the rocket section and closes the fragment directly,
                    // without going through the navigation interactor.
                    rocketInteractor.rocket
                        .cancel(rocketInteractor.provideRocketSection())
                    navigator.closeCurrentFragment()
                },

            // Navigation
            session.ofType(GoToSubscriptionEvent::class.java)
                .onEach {
                    // The stored id is written into the event before the branch, even when the
                    // many-subscriptions path ignores it.
                    it.apply { subscriptionId = currentSubscriptionId }
                        .also { event ->
                            if (subscriptionsCount > 1) {
                                // With several subscriptions, this logs the "to_subscriptions"
                                // click and opens the management list.
                                rocketInteractor.rocket
                                    .click(
                                        RocketUiFactory.otherButton("to_subscriptions"),
                                        RocketUiFactory.profilePage(RocketUiIds.PAYMENT_METHODS_UI_ID.token),
                                        rocketInteractor.provideRocketSection()
                                    )
                                navigator.showSubscriptionsManagement()
                            } else {
                                // With one subscription, the event carries currentSubscriptionId
                                // to the navigation interactor. This branch also runs when the
                                // count is 0.
                                rocketInteractor.rocket
                                    .click(
                                        RocketUiFactory.otherButton("to_gup"),
                                        RocketUiFactory.profilePage(RocketUiIds.PAYMENT_METHODS_UI_ID.token),
                                        rocketInteractor.provideRocketSection()
                                    )
                                navigationInteractor.doBusinessLogic(event)
                            }
                        }
                },

            // Buttons
            session.ofType(RemoveCardEvent::class.java)
                .onEach {
                    // The remove click is logged before the deactivation request starts.
                    rocketInteractor.rocket
                        .click(
                            RocketUiFactory.primaryButton("card_remove"),
                            RocketUiFactory.profilePage(RocketUiIds.PAYMENT_METHODS_UI_ID.token),
                            rocketInteractor.provideRocketSection()
                        )
                    // The reply counts as success only when the string is exactly "ok". The
                    // RemoveCardState is still passed on for any other reply.
                    fireUseCase(
                        flow = billingRepository.deactivatePsAccount(initData.psAccountId)
                            .map { RemoveCardState(it == "ok") }
                            .onEach { state ->
                                if (state.isSuccess) {
                                    // The screen closes only on success and stays open for any
                                    // other reply.
                                    navigator.closeCurrentFragment()
                                }
                            },
                        RemoveCardState::class.java
                    )
                }
        )
    }
}
