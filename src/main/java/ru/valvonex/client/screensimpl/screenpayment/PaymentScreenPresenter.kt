/*
 * Drives the payment screen: on entry it picks where purchase options come from by the init data
 * type (a subscription, one of five content types, or a change of payment method), turns each
 * emission into a PaymentState and starts that flow as a use case keyed by PaymentState. Screen
 * events are routed to handlers, and the process methods start a purchase with a saved payment
 * method, each shown behind a loader state and keyed by PurchaseResultState. Outcomes come back
 * through handleSuccessResult and handleFailResult, which branch on the same type to navigate on
 * or refresh subscriptions. The process methods do nothing until screenPurchaseOption holds a
 * loaded option, and stopPolling halts credit-status checks and cancels the payment use cases.
 */
package ru.valvonex.client.screensimpl.screenpayment

import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.billing.payment.ChangePaymentMethodOptionInteractor
import ru.valvonex.billing.payment.ContentPurchaseOptionInteractor
import ru.valvonex.billing.payment.SubscriptionPurchaseOptionInteractor
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentExistingPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentGooglePlayMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentPsMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.event.PaymentTermOfUseEvent
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByExistingBankCardInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByExistingSberPayInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByExistingSbpInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByGooglePlayInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByIviAccountInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByNewSbpInteractor
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentRocketInteractor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState
import ru.valvonex.models.screen.state.payment.PayByNewSberPayState
import ru.valvonex.models.screen.state.payment.PayByNewSbpState
import ru.valvonex.models.screen.state.payment.PaymentErrorState
import ru.valvonex.models.screen.state.payment.PaymentLoaderState
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.models.screen.state.payment.PsMenuItemState
import ru.valvonex.models.screen.state.payment.PurchaseResultState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * The helper objects built in this class (transaction starters, state builders, mappers, success
 * and fail handlers) are each given the presenter itself, and several dependencies are internal
 * rather than private.
 */
@BasePresenterScope
class PaymentScreenPresenter @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val navigator: Navigator,
    internal val whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    internal val rocketInteractor: PaymentRocketInteractor,
    private val userController: UserController,
    private val subscriptionPurchaseOptionInteractor: SubscriptionPurchaseOptionInteractor,
    private val contentPurchaseOptionInteractor: ContentPurchaseOptionInteractor,
    private val changePaymentMethodOptionInteractor: ChangePaymentMethodOptionInteractor,
    internal val subscriptionController: SubscriptionController,
    internal val paymentByNewSberPayInteractor: PaymentByNewSberPayInteractor,
    internal val paymentByNewSbpInteractor: PaymentByNewSbpInteractor,
    internal val paymentByNewBankCardInteractor: PaymentByNewBankCardInteractor,
    private val paymentByIviAccountInteractor: PaymentByIviAccountInteractor,
    private val paymentByExistingSberPayInteractor: PaymentByExistingSberPayInteractor,
    private val paymentByExistingSbpInteractor: PaymentByExistingSbpInteractor,
    private val paymentByExistingBankCardInteractor: PaymentByExistingBankCardInteractor,
    internal val paymentByGooglePlayInteractor: PaymentByGooglePlayInteractor,
    internal val intentStarter: IntentStarter,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PaymentInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    // The process methods copy this into a local before the null check, so the check and the
    // purchase see one value even if another thread writes the field in between.
    @Volatile
    var screenPurchaseOption: PurchaseOption? = null

    // @Volatile makes a write from one thread visible to readers on another without locking.
    @Volatile
    var screenState: PaymentState? = null

    override fun onEnter() {
        // When the check fails, Assert.fail is called and no use case is started, so the screen
        // receives no PaymentState from onEnter.
        if (!userController.isCurrentUserIvi) {
            Assert.fail("User is not authorized!")
        } else {
            // Each branch yields a Flow of PaymentState; the three interactor branches adapt an Rx
            // stream with asFlow, and the else branch emits exactly one empty state.
            val useCaseFlow: Flow<PaymentState> = when (initData.type) {
                PaymentInitData.Type.SUBSCRIPTION -> {
                    // The builder and the mapper receive the same Ref holder, so a state one of
                    // them writes into element is the one the other reads or replaces.
                    val screenState = Ref.ObjectRef<PaymentState>().apply { element = PaymentState() }

                    // Already bought, nothing to buy, trial not available, choose something else,
                    // and the option to pay for, in the interactor's order.
                    subscriptionPurchaseOptionInteractor.providePurchaseOption(
                        initData.subscriptionId,
                        initData.isTrial,
                        PurchaseSubscriptionTransactionStarter(this),
                        PurchaseSubscriptionAltTransactionStarter(this),
                        SubscriptionOptionTransactionStarter(this),
                        SubscriptionOptionAltTransactionStarter(this),
                        PurchaseSubscriptionStateBuilder(this, screenState),
                        initData.duration
                    )
                        .map(PurchaseSubscriptionStateMapper(this, screenState))
                        .asFlow()
                }

                // The five content types share one interactor and one set of helpers; only the
                // failure navigation later tells them apart from subscriptions.
                PaymentInitData.Type.FILM,
                PaymentInitData.Type.CARTOON,
                PaymentInitData.Type.SEASON,
                PaymentInitData.Type.COLLECTION,
                PaymentInitData.Type.BROADCAST -> {
                    val screenState = Ref.ObjectRef<PaymentState>().apply { element = PaymentState() }

                    // These three init data fields must be set for content types; if any is null,
                    // !! throws NullPointerException before the interactor is called.
                    contentPurchaseOptionInteractor.providePurchaseOption(
                        initData.contentType!!,
                        initData.contentId,
                        initData.ownershipType!!,
                        initData.quality!!,
                        PurchaseContentTransactionStarter(this),
                        PurchaseContentStateBuilder(this, screenState),
                        PurchaseContentAltTransactionStarter(this)
                    )
                        .map(PurchaseContentStateMapper(this, screenState))
                        .asFlow()
                }

                // The same Ref holder pattern is used here, with the builder passed first and the
                // subscription id second.
                PaymentInitData.Type.CHANGE_PAYMENT_METHOD -> {
                    val screenState = Ref.ObjectRef<PaymentState>().apply { element = PaymentState() }

                    changePaymentMethodOptionInteractor.providePurchaseOption(
                        ChangePaymentMethodStateBuilder(this, screenState),
                        initData.subscriptionId,
                        // No option to change to: the change fails, as a failed payment does.
                        { navigator.doInOneTransaction(PaymentResultNavigationTransaction(this, 0)) }
                    )
                        .map(ChangePaymentMethodStateMapper(this, screenState))
                        .asFlow()
                }

                else -> {
                    // A plain PaymentState with no Ref holder is enough here because nothing maps
                    // or rebuilds it.
                    val screenState = PaymentState()

                    flowOf(screenState)
                }
            }

            // Started under the PaymentState key. Every emitted state reports the payment methods
            // block to the rocket before it reaches the screen.
            fireUseCase(
                useCaseFlow.onEach(
                    PaymentStateRocketReporter(this)
                ),
                PaymentState::class.java
            )
        }
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Preselects the payment method given in the init data; when the amount is exceeded
     * and an account to pay with is known, the payment is started right away.
     */
    internal fun handleActions(state: PaymentState) {
        val psKey = initData.psKey
        val currentPsAccountId = initData.currentPsAccountId
        // With the amount exceeded, the method either pays at once (IVI key, or a known account id
        // for the other keys) or only preselects a new-method menu item; a null psKey does
        // nothing.
        if (initData.isAmountExceed) {
            if (psKey != null) {
                if (psKey == PsKey.IVI) {
                    processIviAccount()
                } else if (currentPsAccountId != null) {
                    when (psKey) {
                        PsKey.SBERPAY -> processExistingSberPay(currentPsAccountId)
                        PsKey.SBP -> processExistingSbp(currentPsAccountId)
                        PsKey.CARDS -> processExistingBankCard(currentPsAccountId)
                        else -> Assert.fail("Unknown psKey = $psKey!")
                    }
                } else {
                    // indexOfFirst yields -1 when no item of the type is present, and that value
                    // is assigned as it is; keys outside the four listed give null.
                    state.selectedPsMenuItemIndex = when (psKey) {
                        PsKey.SBERPAY -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_SBERPAY }
                        PsKey.SBP -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_SBP }
                        PsKey.CARDS -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_BANK_CARD }
                        PsKey.ANDROID -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.GOOGLE_PLAY }
                        else -> null
                    }
                }
            }
        } else {
            // Outside the amount-exceed case nothing is paid; both an existing-method index and a
            // new-method index are looked up, and each is written only when it is 0 or more.
            val existingIndex = when (psKey) {
                PsKey.SBERPAY -> state.existingPsMenuItems.indexOfFirst { it.type == ExistingPsMenuItemState.Type.EXISTING_SBERPAY }
                PsKey.SBP -> state.existingPsMenuItems.indexOfFirst { it.type == ExistingPsMenuItemState.Type.EXISTING_SBP }
                PsKey.CARDS -> state.existingPsMenuItems.indexOfFirst { it.type == ExistingPsMenuItemState.Type.EXISTING_BANK_CARD }
                PsKey.IVI -> state.existingPsMenuItems.indexOfFirst { it.type == ExistingPsMenuItemState.Type.IVI_ACCOUNT }
                else -> null
            }
            if (existingIndex != null && existingIndex >= 0) {
                state.selectedExistingPsMenuItemIndex = existingIndex
            }

            // Example: psKey CARDS with existing items [IVI_ACCOUNT, EXISTING_BANK_CARD] gives
            // existingIndex 1, so only selectedExistingPsMenuItemIndex is set; if no existing card
            // were listed, existingIndex would be -1 and the new-card index, say 2, would be
            // selected instead.
            val newIndex = when (psKey) {
                PsKey.SBERPAY -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_SBERPAY }
                PsKey.SBP -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_SBP }
                PsKey.CARDS -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.NEW_BANK_CARD }
                PsKey.ANDROID -> state.psMenuItems.indexOfFirst { it.type == PsMenuItemState.Type.GOOGLE_PLAY }
                else -> null
            }
            // An already existing payment method takes precedence over a new one
            if (newIndex != null && newIndex >= 0 && (existingIndex == null || existingIndex < 0)) {
                state.selectedPsMenuItemIndex = newIndex
            }
        }
    }

    internal fun handleFailResult(purchaseOption: PurchaseOption) {
        // Subscriptions and content build the same failure transaction and differ only in its last
        // argument, 0 against 1; any other type does nothing.
        when (initData.type) {
            PaymentInitData.Type.SUBSCRIPTION ->
                navigator.doInOneTransaction(PaymentFailureNavigationTransaction(this, purchaseOption, 0))

            PaymentInitData.Type.FILM,
            PaymentInitData.Type.CARTOON,
            PaymentInitData.Type.SEASON,
            PaymentInitData.Type.COLLECTION,
            PaymentInitData.Type.BROADCAST ->
                navigator.doInOneTransaction(PaymentFailureNavigationTransaction(this, purchaseOption, 1))

            PaymentInitData.Type.CHANGE_PAYMENT_METHOD ->
                navigator.doInOneTransaction(PaymentResultNavigationTransaction(this, 0))

            else -> {
            }
        }
    }

    internal fun handleSuccessResult(purchase: BillingPurchase) {
        when (initData.type) {
            PaymentInitData.Type.SUBSCRIPTION -> {
                // The subscription list is refreshed first; each refreshed emission is passed with
                // the purchase to PurchaseSubscriptionConsumer, then mapped to a ScreenState and
                // run under the ScreenState key, apart from the PaymentState and
                // PurchaseResultState use cases.
                fireUseCase(
                    subscriptionController.refresh()
                        .doOnNext(PurchaseSubscriptionConsumer(this, purchase))
                        .map(ScreenStateMapper)
                        .asFlow(),
                    ScreenState::class.java
                )
            }

            PaymentInitData.Type.FILM,
            PaymentInitData.Type.CARTOON,
            PaymentInitData.Type.SEASON,
            PaymentInitData.Type.COLLECTION,
            PaymentInitData.Type.BROADCAST ->
                navigator.doInOneTransaction(handleSuccessResultContentAction(this, purchase))

            // Success builds the same result transaction as failure, with 1 where the failure path
            // passes 0.
            PaymentInitData.Type.CHANGE_PAYMENT_METHOD ->
                navigator.doInOneTransaction(PaymentResultNavigationTransaction(this, 1))

            else -> {
            }
        }
    }

    // The purchase ran into the amount limit: the payment screen gives way to the amount-exceed
    // screen, which offers the other payment methods of the same purchase option.
    internal fun Navigator.openWaitingPurchaseActivation(purchaseOption: PurchaseOption, paymentOption: PaymentOption) {
        // The current fragment is closed before the next screen is shown, so the amount-exceed
        // screen takes the payment screen's place.
        closeCurrentFragment()
        showAmountExceedNew(AmountExceedNewInitData().apply {
            error = AmountExceedNewInitData.Error.AMOUNT_EXCEED
            scenario = AmountExceedNewInitData.Scenario.PAYMENT
            // An option that carries a payment system account counts as an existing method; one
            // without it counts as new.
            paymentMethodType = if (paymentOption.payment_system_account != null) {
                AmountExceedNewInitData.PaymentMethodType.EXISTING
            } else {
                AmountExceedNewInitData.PaymentMethodType.NEW
            }
            paymentInitData = initData
            subscriptionId = initData.subscriptionId
            // Null exactly when paymentMethodType is NEW, since both come from the same
            // payment_system_account.
            currentPsAccountId = paymentOption.payment_system_account?.id
            this.purchaseOption = purchaseOption
            this.paymentOption = paymentOption
        })
    }

    // The trial was already taken with this payment method: the payment screen gives way to the
    // subscription option choice with its trial warning, keeping the method to switch to.
    internal fun Navigator.openIviTVPopup(purchaseOption: PurchaseOption, switchingType: PsKey) {
        // As in openWaitingPurchaseActivation, the payment screen is closed before the next one is
        // shown.
        closeCurrentFragment()
        showChooseSubscriptionOption(ChooseSubscriptionOptionInitData().apply {
            type = ChooseSubscriptionOptionInitData.Type.PAYMENT_TRIAL_ALREADY_EXISTS
            navigationContext = initData.navigationContext
            subscriptionId = initData.subscriptionId
            // The payment method key to switch to is carried over as psKey of the new screen.
            psKey = switchingType
            this.purchaseOption = purchaseOption
        })
    }

    // Matches the handleActions branches that start a payment at once, except that here a null
    // psKey with an account id still returns true, while handleActions does nothing for a null
    // key.
    internal fun isAmountExceedActionWithInstantPay(): Boolean {
        return initData.isAmountExceed &&
            (initData.psKey == PsKey.IVI || initData.currentPsAccountId != null)
    }

    internal fun showPaymentError(paymentOption: PaymentOption) {
        val state = PaymentErrorState(
            strings.getString(R.string.string_7f1409ad),
            strings.getString(R.string.string_7f1409ac),
            true
        )
        // The impression is reported with the state's title and the failed payment option before
        // the error state is sent to the screen.
        rocketInteractor.paymentErrorSectionImpression(state.title, paymentOption)
        fireState(state)
    }

    fun processExistingBankCard(id: Long) {
        // Nothing happens, not even the loader, when no purchase option is loaded yet or no option
        // matches the account id.
        val purchaseOption = screenPurchaseOption
        if (purchaseOption != null) {
            // The first payment option whose account id equals id is taken; null entries and
            // options without an account never match.
            val existingPaymentOption = purchaseOption.payment_options?.firstOrNull {
                it?.payment_system_account?.id == id
            }
            if (existingPaymentOption != null) {
                showPaymentLoader()
                // Keyed by PurchaseResultState, so stopPolling's cancelUseCase for that class also
                // stops this purchase.
                fireUseCase(
                    paymentByExistingBankCardInteractor.purchase(
                        purchaseOption,
                        existingPaymentOption,
                        ExistingBankCardSuccessHandler(this),
                        ExistingBankCardOptionHandler(this, existingPaymentOption),
                        ExistingBankCardFailHandler(this)
                    ),
                    PurchaseResultState::class.java
                )
            }
        }
    }

    fun processExistingSberPay(id: Long) {
        val purchaseOption = screenPurchaseOption
        if (purchaseOption != null) {
            val existingPaymentOption = purchaseOption.payment_options?.firstOrNull {
                it?.payment_system_account?.id == id
            }
            if (existingPaymentOption != null) {
                showPaymentLoader()
                fireUseCase(
                    paymentByExistingSberPayInteractor.purchase(
                        purchaseOption,
                        existingPaymentOption,
                        ExistingSberPaySuccessHandler(this),
                        ExistingSberPayOptionHandler(this, existingPaymentOption),
                        ExistingSberPayFailHandler(this)
                    ),
                    PurchaseResultState::class.java
                )
            }
        }
    }

    fun processExistingSbp(id: Long) {
        val purchaseOption = screenPurchaseOption
        if (purchaseOption != null) {
            val existingPaymentOption = purchaseOption.payment_options?.firstOrNull {
                it?.payment_system_account?.id == id
            }
            if (existingPaymentOption != null) {
                showPaymentLoader()
                // Unlike the card and SberPay paths, no option handler is given here, only success
                // and fail handlers.
                fireUseCase(
                    paymentByExistingSbpInteractor.purchase(
                        purchaseOption,
                        existingPaymentOption,
                        ExistingSbpSuccessHandler(this),
                        ExistingSbpFailHandler(this)
                    ),
                    PurchaseResultState::class.java
                )
            }
        }
    }

    fun processIviAccount() {
        val purchaseOption = screenPurchaseOption
        if (purchaseOption != null) {
            // The option is looked up by payment method rather than by account id, so no id is
            // needed; without an IVI option nothing starts.
            val paymentOption = purchaseOption.getPaymentOption(PsMethod.IVI)
            if (paymentOption != null) {
                showPaymentLoader()

                fireUseCase(
                    paymentByIviAccountInteractor.purchase(
                        purchaseOption,
                        paymentOption,
                        IviAccountSuccessHandler(this),
                        IviAccountFailHandler(this)
                    ),
                    PurchaseResultState::class.java
                )
            }
        }
    }

    fun showPaymentLoader() {
        // Only isLoading is set on the loader state before it is sent to the screen.
        fireState(PaymentLoaderState().apply { isLoading = true })
    }

    fun stopPolling() {
        val paymentBySberPayInteractor = paymentByNewSberPayInteractor.checkCreditStatusInteractor
        // Only a check in STARTED is marked FORCE_STOPPED; a check in any other state keeps its
        // state.
        if (paymentBySberPayInteractor.state == CheckState.STARTED) {
            paymentBySberPayInteractor.state = CheckState.FORCE_STOPPED
        }

        val paymentBySbpInteractor = paymentByNewSbpInteractor.checkCreditStatusInteractor
        if (paymentBySbpInteractor.state == CheckState.STARTED) {
            paymentBySbpInteractor.state = CheckState.FORCE_STOPPED
        }

        val paymentByBankCardInteractor = paymentByNewBankCardInteractor.checkCreditStatusInteractor
        if (paymentByBankCardInteractor.state == CheckState.STARTED) {
            paymentByBankCardInteractor.state = CheckState.FORCE_STOPPED
        }

        // After the check flags are set, the three new-method use cases and the existing-method
        // purchase use case are cancelled by their state keys.
        cancelUseCase(PayByNewSberPayState::class.java)
        cancelUseCase(PayByNewSbpState::class.java)
        cancelUseCase(PayByNewBankCardState::class.java)
        cancelUseCase(PurchaseResultState::class.java)
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Each screen event type gets its own stream routed to its handler, and the array of flows
        // is returned to the base class.
        return arrayOf(
            session.ofType(PaymentTermOfUseEvent::class.java).onEach { handlePaymentTermOfUseEvent(it) },
            session.ofType(PaymentPsMenuItemClickEvent::class.java).onEach { handlePsMenuItemClickEvent(it) },
            session.ofType(PaymentExistingPsMenuItemClickEvent::class.java).onEach {
                handleExistingPsMenuItemClickEvent(it)
            },
            session.ofType(PaymentGooglePlayMenuItemClickEvent::class.java).onEach {
                // A new PaymentGooglePlayMenuItemClickHandler is created for every click event and
                // invoked with it.
                PaymentGooglePlayMenuItemClickHandler(this).invoke(it)
            }
        )
    }
}
