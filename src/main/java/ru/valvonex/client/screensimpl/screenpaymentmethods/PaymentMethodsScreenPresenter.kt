/*
 * Builds the payment methods screen state from the billing repository and routes the screen's
 * clicks to navigation. On entry it first shows a login stub. It then combines the payment
 * accounts, subscription info and product options flows into one PaymentMethodsState with three
 * sections (SberPay, SBP, cards), each possibly ending with a "new method" entry. Every emission
 * of any of those flows rebuilds all sections from scratch and sends a section impression rocket
 * event. Clicks arrive as four typed event flows returned from subscribeToScreenEvents, and each
 * sends its rocket event before navigating.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsExistingPsMethodClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsLoginClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsNewPsMethodClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.bankcard.Bank
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.initdata.PaymentMethodInitData
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsLoginStubState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.tools.StringResourceWrapper

/**
 * rocketInteractor and navigator are kept as fields here and also handed to the base presenter, so
 * this class and the base share the same instances.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class PaymentMethodsScreenPresenter @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val paymentMethodController: PaymentMethodController,
    private val billingRepository: BillingRepository,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    private val rocketInteractor: PaymentMethodsRocketInteractor,
    private val userController: UserController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PaymentMethodsInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    /**
     * The stub state is fired before the billing flows are combined, so the screen has a state to
     * show before the combined flow produces its first result.
     */
    override fun onEnter() {
        // Read once per entry. This captured value decides whether sections are filled, but the
        // new-entry checks inside the combine lambda read userController.isCurrentUserIvi again on
        // every emission.
        val isIvi = userController.isCurrentUserIvi
        if (!isIvi) {
            rocketInteractor.sendPageImpressionRocketEvent()
        }

        fireState(
            PaymentMethodsLoginStubState().apply {
                // The login button is shown only when isCurrentUserIvi is false, and the page
                // impression event above is sent under the same condition.
                isLoginVisible = !isIvi
                title = strings.getString(R.string.payment_methods_empty_title)
                description = strings.getString(R.string.payment_methods_empty_desc)
                buttonCaption = strings.getString(R.string.go)
            }
        )

        val paymentsAccountsFlow = billingRepository.getPsAccounts()
        val subscriptionsInfoFlow = billingRepository.getSubscriptionsInfo()
        val optionsFlow = billingRepository.getSubscriptionProductOptions(true, false)

        // combine emits only after each of the three flows has produced a value. After that, any
        // new value from one flow reruns the whole lambda with the latest values of the other two.
        fireUseCase(combine(
            paymentsAccountsFlow, subscriptionsInfoFlow, optionsFlow,
        ) { accounts, subscriptionsInfo, options ->
            val sberPayPsMethods = mutableListOf<PaymentMethodsPsMethodState>()
            val sbpPsMethods = mutableListOf<PaymentMethodsPsMethodState>()
            val cardPsMethods = mutableListOf<PaymentMethodsPsMethodState>()

            // Добавляем имеющиеся способы оплаты
            for (paymentAccount in accounts) {
                // An account counts as in use only if some subscription both references its id in
                // payment_info.account_id and has renew_enabled. For example, a subscription on
                // account 5 with renew_enabled false leaves account 5 not in use.
                val isInUse = subscriptionsInfo.subscriptions.any {
                    (it.payment_info?.account_id == paymentAccount.id) && it.renew_enabled
                }
                // The common fields are set before the ps_key branch. An account whose ps_key
                // matches none of the three branches still gets a state object, but that object is
                // dropped.
                val psMethodState = PaymentMethodsPsMethodState().apply {
                    psAccountId = paymentAccount.id
                    psTypeKey = paymentAccount.ps_type?.token
                    inUse = isInUse
                    if (isInUse) {
                        inUseText = strings.getString(R.string.payment_methods_item_in_use)
                    }
                }
                when (paymentAccount.ps_key) {
                    PsKey.SBERPAY -> {
                        sberPayPsMethods.add(psMethodState.apply {
                            psKey = paymentAccount.ps_key
                            // For SberPay the bank key is this fixed string rather than the
                            // account's bank_key.
                            bankKey = "sberpay"
                            title = Bank.SBERPAY.getRequireBankName()
                            // The account title is passed through getHiddenCardNumber, so the
                            // masked form becomes the extra line for both SberPay and card
                            // entries.
                            extra = BankCardUtils.getHiddenCardNumber(
                                paymentAccount.title,
                                BankCardUtils.HiddenCardVariant.DEFAULT,
                            )
                        })
                    }

                    PsKey.SBP -> {
                        sbpPsMethods.add(psMethodState.apply {
                            psKey = paymentAccount.ps_key
                            // The SBP title is the raw account title. The check at the "new SBP"
                            // step compares this exact string with bank display names.
                            title = paymentAccount.title
                        })
                    }

                    PsKey.CARDS -> {
                        cardPsMethods.add(psMethodState.apply {
                            psKey = paymentAccount.ps_key
                            bankKey = paymentAccount.bank_key
                            // The card title comes from bank_key via BankCardUtils rather than
                            // from the account title.
                            title = BankCardUtils.getBankName(paymentAccount.bank_key, strings)
                            extra = BankCardUtils.getHiddenCardNumber(
                                paymentAccount.title,
                                BankCardUtils.HiddenCardVariant.DEFAULT,
                            )
                        })
                    }

                    else -> {
                        // Ignored
                    }
                }
            }

            // Добавляем способ оплаты через SberPay
            if (userController.isCurrentUserIvi &&
                paymentMethodController.isSberAvailable &&
                options.hasLinkPurchaseOption(PsMethod.SBERPAY)
            ) {
                // The new SberPay entry needs three conditions together: isCurrentUserIvi, SberPay
                // availability in the controller, and a link purchase option for SBERPAY.
                sberPayPsMethods.add(PaymentMethodsPsMethodState().apply {
                    psKey = PsKey.SBERPAY
                    title = strings.getString(R.string.payment_methods_item_new_sberpay)
                    isNew = true
                })
            }

            // Добавляем способ оплаты через СБП
            if (userController.isCurrentUserIvi) {
                val hasSbpOption = options.hasLinkPurchaseOption(PsMethod.SBP)
                // При выборе банка для СБП новый способ не предлагаем, если все доступные банки уже привязаны
                val isNewSbpVisible = !(abTestsManager.sbpBankSelectionEnabled &&
                        paymentMethodController.availableBanks.all { bank ->
                            sbpPsMethods.any { sbpMethod -> sbpMethod.title == bank.name.displayName }
                        })
                if (hasSbpOption && isNewSbpVisible) {
                    sbpPsMethods.add(PaymentMethodsPsMethodState().apply {
                        psKey = PsKey.SBP
                        title = strings.getString(R.string.payment_methods_item_new_sbp)
                        isNew = true
                    })
                }
            }

            // Добавляем способ оплаты банковской картой
            if (userController.isCurrentUserIvi &&
                options.hasLinkPurchaseOption(PsMethod.CARD)
            ) {
                // Unlike SberPay, the new card entry does not depend on any controller
                // availability flag.
                cardPsMethods.add(PaymentMethodsPsMethodState().apply {
                    psKey = PsKey.CARDS
                    title = strings.getString(R.string.payment_methods_item_new_card)
                    isNew = true
                })
            }

            // The impression event receives a (psKey, isNew) pair for every entry in SberPay, SBP,
            // card order, skipping entries whose psKey is null. The account loop does not check
            // isIvi, so existing methods are reported even when the sections are not filled.
            val sections = listOf(
                sberPayPsMethods,
                sbpPsMethods,
                cardPsMethods,
            )

            //Отправка рокета
            rocketInteractor.sendSectionImpressionRocketEvent(
                *(sberPayPsMethods.mapNotNull { state -> state.psKey?.let { it to state.isNew } } +
                        sbpPsMethods.mapNotNull { state -> state.psKey?.let { it to state.isNew } } +
                        cardPsMethods.mapNotNull { state -> state.psKey?.let { it to state.isNew } })
                    .toTypedArray(),
            )

            // Разделы способов оплаты заполняем только для авторизованных пользователей,
            // остальным показывается заглушка, которая ведёт на регистрацию или вход
            PaymentMethodsState().apply {
                // The title and empty title are set for every user, whatever the value of isIvi.
                title = strings.getString(R.string.payment_methods_title)
                emptyTitle = strings.getString(R.string.payment_methods_empty_title_1)
                // This uses the value captured in onEnter, not a fresh read, so sections and
                // psMethodCount stay empty when it was false.
                if (isIvi) {
                    sberPaysTitle =
                        strings.getString(R.string.payment_methods_category_sberpay)
                    sberPays = sberPayPsMethods.toTypedArray()
                    sbpsTitle = strings.getString(R.string.payment_methods_category_sbp)
                    sbps = sbpPsMethods.toTypedArray()
                    bankCardsTitle = strings.getString(R.string.payment_methods_category_card)
                    bankCards = cardPsMethods.toTypedArray()

                    // The count of non-empty sections, from 0 to 3. For example, no SberPay
                    // entries, one SBP entry and two cards give 2.
                    psMethodCount = sections.count { it.isNotEmpty() }
                }
            }
        }, PaymentMethodsState::class.java)
    }

    /**
     * An empty override; all work starts in onEnter.
     */
    override fun onInited() {
        // Not implemented
    }

    /**
     * An empty override; nothing here stops the flows started in onEnter.
     */
    override fun onLeave() {
        // Not implemented
    }

    /**
     * Each returned flow runs its onEach side effects only while something collects it, because
     * onEach is lazy.
     */
    override fun subscribeToScreenEvents(eventsCollector: SharedFlowsHolder.CollectorSession): Array<out Flow<*>> {
        val onBackButtonClickObserver = eventsCollector
            .ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                // The back rocket event is sent before the fragment is closed, so it goes out
                // while this screen is still current.
                rocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            }

        val loginButtonClickObserver = eventsCollector
            .ofType(PaymentMethodsLoginClickEvent::class.java)
            .onEach {
                // The login click event is sent with null for both of its arguments.
                rocketInteractor.sendClickRocketEvent(null, null)
                // The navigation context marks this login as started from the payment methods
                // screen.
                val initData =
                    LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_PAYMENT_METHODS)
                navigator.showLogin(initData)
            }

        val existingPsMethodClickObserver = eventsCollector
            .ofType(PaymentMethodsExistingPsMethodClickEvent::class.java)
            .onEach {
                // false marks the click as being on an existing method, matching the isNew flag
                // sent in the impression event.
                rocketInteractor.sendMethodClickRocketEvent(it.psKey, false)

                // The details screen is opened by the clicked account id only.
                navigator.showPaymentMethod(
                    PaymentMethodInitData(it.psAccountId),
                )
            }

        val newPsMethodClickObserver = eventsCollector
            .ofType(PaymentMethodsNewPsMethodClickEvent::class.java)
            .onEach {
                // true marks the click as being on a "new method" entry. The link screen is opened
                // in LINK_ONLY mode for the clicked psKey.
                rocketInteractor.sendMethodClickRocketEvent(it.psKey, true)
                navigator.showLinkPaymentMethod(LinkPaymentMethodInitData().apply {
                    type = LinkPaymentMethodInitData.Type.LINK_ONLY
                    psKey = it.psKey
                })
            }

        // All four click flows are returned together so the caller can collect every observer.
        return arrayOf(
            onBackButtonClickObserver,
            loginButtonClickObserver,
            existingPsMethodClickObserver,
            newPsMethodClickObserver,
        )
    }

}
