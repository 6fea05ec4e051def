/*
 * Turns the chat's change-payment-method screen events into flows of handler calls, and supplies
 * helpers that switch the scenario to a chosen payment option and start the matching payment.
 * getScreenEvents filters the collector session by event type, throttles most streams and passes
 * each event to a handler object built with this provider, the presenter and the scenario. Each
 * show* helper reads scenarioType.purchaseOption and picks one PaymentOption from it. It writes
 * that option into scenarioType.currentPaymentOption, keeping the old value, and hands
 * presenter.fire a request whose subscription reports the purchase option, the new option and the
 * old one to the caller's onSubscribe. A null purchaseOption or a null option ends in Assert.fail
 * instead of a request.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodByNewPaymentOptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToSbpInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror.ChatForceRenewRepeatInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

/**
 * Dependencies arrive by constructor injection. All but paymentMethodController are internal, so
 * module code holding this provider can reach the interactors and the repository; the handlers
 * built in getScreenEvents receive this instance. paymentMethodController is read only by
 * showNewSbpPaymentByBank, for its bank list.
 */
class ChatChangePaymentMethodScreenEventsProvider @Inject constructor(
    private val paymentMethodController: PaymentMethodController,
    internal val changePaymentMethodByNewPaymentOptionInteractor: ChatChangePaymentMethodByNewPaymentOptionInteractor,
    internal val changePaymentMethodToBankCardInteractor: ChatChangePaymentMethodToBankCardInteractor,
    internal val changePaymentMethodToSberPayInteractor: ChatChangePaymentMethodToSberPayInteractor,
    internal val changePaymentMethodToSbpInteractor: ChatChangePaymentMethodToSbpInteractor,
    internal val forceRenewRepeatInteractor: ChatForceRenewRepeatInteractor,
    internal val paymentMethodsInteractor: PaymentMethodsInteractor,
    internal val repository: ChatStateMachineRepository,
    internal val rocketInteractor: RocketChangePaymentMethodInteractor
) {

    /**
     * Builds the flows without collecting them; nothing runs until the session collects the
     * returned array. Each event goes to its handler class beside this one; most clicks pass
     * through throttleFirst, so repeats within DEFAULT_THROTTLE_TIME milliseconds of the first are
     * dropped. The selection-path and error-path clicks open the same payments and differ in the
     * analytics their callbacks report.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        session: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> = arrayOf(
        session.ofType(ChatEvents.ChoosePayment::class.java).throttled()
            .onEach(ChoosePaymentHandler(this, scenarioType, presenter)::invoke),
        // Not throttled, so every click is reported.
        session.ofType(ChatEvents.ShowMorePaymentMethodsClickEvent::class.java)
            .onEach(ShowMorePaymentMethodsClickHandler(this)::invoke),
        session.ofType(ChatEvents.ShowSbpBanksClickEvent::class.java)
            .onEach(ShowSbpBanksClickHandler(this)::invoke),

        session.ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java).throttled()
            .onEach(NewSberPayEventHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentMethodExistingSberPayEvent::class.java).throttled()
            .onEach(ExistingSberPayHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java).throttled()
            .onEach(NewSbpHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentMethodNewSbpBankEvent::class.java).throttled()
            .onEach(NewSbpBankHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentMethodExistingSbpEvent::class.java).throttled()
            .onEach(ExistingSbpHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java).throttled()
            .onEach(NewBankCardEventHandler(this, presenter, scenarioType)::handle),
        session.ofType(ChatEvents.PaymentMethodExistingBankCardEvent::class.java).throttled()
            .onEach(ExistingBankCardPaymentHandler(this, presenter, scenarioType)::invoke),

        // Pay from the existing method chosen above.
        session.ofType(ChatEvents.PaymentFromExistingSberPayButtonClick::class.java).throttled()
            .onEach(ExistingSberPayButtonClickHandler(scenarioType, this, presenter)::invoke),
        session.ofType(ChatEvents.PaymentFromExistingSbpButtonClick::class.java).throttled()
            .onEach(PaymentFromExistingSbpButtonClickHandler(scenarioType, this, presenter)::invoke),
        session.ofType(ChatEvents.PaymentFromExistingCardButtonClick::class.java).throttled()
            .onEach(PaymentFromExistingCardButtonClickHandler(scenarioType, this, presenter)::invoke),

        // Payment error
        session.ofType(ChatEvents.PaymentErrorRepeatEvent::class.java).throttled()
            .onEach(PaymentErrorRepeatHandler(scenarioType, this, presenter)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java).throttled()
            .onEach(PaymentErrorMethodNewSberPayHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodExistingSberPayEvent::class.java).throttled()
            .onEach(ChatChangePaymentMethodScreenEventsProviderGetScreenEvents16Suspend(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java).throttled()
            .onEach(ChatChangePaymentMethodScreenEventsProviderGetScreenEvents17Suspend(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java).throttled()
            .onEach(ChatChangePaymentMethodScreenEventsProviderGetScreenEvents18Suspend(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodExistingSbpEvent::class.java).throttled()
            .onEach(ChatChangePaymentMethodScreenEventsProviderGetScreenEvents19Suspend(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java).throttled()
            .onEach(PaymentErrorNewBankCardEventHandler(this, presenter, scenarioType)::invoke),
        session.ofType(ChatEvents.PaymentErrorMethodExistingBankCardEvent::class.java).throttled()
            .onEach(PaymentErrorExistingBankCardEventHandler(this, presenter, scenarioType)::invoke),
    )

    /**
     * Keeps the chained calls above short. ChatPresenter.DEFAULT_THROTTLE_TIME is read as
     * milliseconds: the first event in each window passes and the rest of that window are dropped.
     */
    private fun <T> Flow<T>.throttled(): Flow<T> =
        FlowUtils.throttleFirst(this, ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)

    // The event key gets a random suffix so that repeated requests are not collapsed into one
    internal fun showExistingBankCardPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // Without a purchase option nothing is changed or fired, and the call ends in Assert.fail.
        scenarioType.purchaseOption?.let { purchaseOption ->
            val paymentOption = purchaseOption.payment_options.first {
                // first throws NoSuchElementException when no option matches, so no missing-card
                // case reaches Assert.fail here. A null title matches any CARD option whose
                // account or account title is null.
                it.ps_method == PsMethod.CARD && it.payment_system_account?.title == title
            }
            // Read before the overwrite below, so onSubscribe receives the option selected before
            // this change, for example an old SBP option when switching to a saved card.
            val currentPaymentOption = scenarioType.currentPaymentOption
            // Written at once, not on subscription, so the scenario already points at the card
            // even if the request is never subscribed.
            scenarioType.currentPaymentOption = paymentOption
            // The target state depends on forceRenewErrorInfo. When it is non-null the request
            // uses FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD, otherwise
            // CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD; the event is
            // CHANGE_TO_EXISTING_BANK_CARD in both cases. onSubscribe is attached with
            // doOnSubscribe, so it runs when the request is subscribed rather than here.
            presenter.fire(
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_BANK_CARD,
                        scenarioType.forceRenewErrorInfo?.let { ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_BANK_CARD }
                            ?: ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD
                    )
                ).doOnSubscribe { onSubscribe(purchaseOption, paymentOption, currentPaymentOption) },
                "${ChatEvents.PaymentMethodExistingBankCardEvent::class.java} ${Math.random()}",
                null
            )
        } ?: Assert.fail("Null purchaseOption in showExistingBankCardPayment")
    }

    /**
     * Follows the same steps as the bank-card helper, but finds the option with firstOrNull. A
     * missing SberPay account therefore gives its own Assert.fail message instead of an exception,
     * and the fire key is the bare event class.
     */
    internal fun showExistingSberPayPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // A null purchaseOption skips the lookup and ends in the outer Assert.fail.
        scenarioType.purchaseOption?.let { purchaseOption ->
            purchaseOption.payment_options.firstOrNull {
                // Matches a SBERPAY option whose saved account title equals title; with a null
                // title, an option without an account also matches.
                it.ps_method == PsMethod.SBERPAY && it.payment_system_account?.title == title
            }?.let { paymentOption ->
                val currentPaymentOption = scenarioType.currentPaymentOption
                // Set only after a match, so on failure currentPaymentOption keeps its earlier
                // value.
                scenarioType.currentPaymentOption = paymentOption
                // forceRenewErrorInfo picks FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY when
                // non-null, otherwise CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY. The key is the
                // PaymentMethodExistingSberPayEvent class with no random suffix, so every call
                // uses the same key.
                presenter.fire(
                    repository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBERPAY,
                            scenarioType.forceRenewErrorInfo?.let { ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBERPAY }
                                ?: ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY
                        )
                    ).doOnSubscribe { onSubscribe(purchaseOption, paymentOption, currentPaymentOption) },
                    ChatEvents.PaymentMethodExistingSberPayEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in showExistingSberPayPayment")
        } ?: Assert.fail("Null purchaseOption in showExistingSberPayPayment")
    }

    /**
     * Saved-SBP counterpart of the SberPay helper, with the same choice between the
     * FORCE_RENEW_ERROR and CHANGE_PAYMENT_METHOD states.
     */
    internal fun showExistingSbpPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // Requires a purchase option; otherwise Assert.fail runs with the purchaseOption message.
        scenarioType.purchaseOption?.let { purchaseOption ->
            purchaseOption.payment_options.first {
                // Uses first, so an unmatched title throws NoSuchElementException from here rather
                // than leading to Assert.fail.
                it.ps_method == PsMethod.SBP && it.payment_system_account?.title == title
            }.let { paymentOption ->
                val currentPaymentOption = scenarioType.currentPaymentOption
                // The previous option, captured just above, is what onSubscribe later receives as
                // its third argument.
                scenarioType.currentPaymentOption = paymentOption
                // With forceRenewErrorInfo non-null the state is
                // FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP, otherwise
                // CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP. The key is the
                // PaymentMethodExistingSbpEvent class.
                presenter.fire(
                    repository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBP,
                            scenarioType.forceRenewErrorInfo?.let { ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_EXISTING_SBP }
                                ?: ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP
                        )
                    ).doOnSubscribe { onSubscribe(purchaseOption, paymentOption, currentPaymentOption) },
                    ChatEvents.PaymentMethodExistingSbpEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in showExistingSbpPayment")
        } ?: Assert.fail("Null purchaseOption in showExistingSbpPayment")
    }

    // The event key gets a random suffix so that repeated requests are not collapsed into one
    internal fun showNewBankCardPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // Unlike the existing-method helpers, the new-method helpers skip the state-machine
        // repository and go through changePaymentMethodByNewPaymentOptionInteractor.
        scenarioType.purchaseOption?.let { purchaseOption ->
            purchaseOption.payment_options.first {
                // A new card is the CARD option with no payment_system_account; first throws
                // NoSuchElementException if the purchase option has none.
                it.ps_method == PsMethod.CARD && it.payment_system_account == null
            }.let { paymentOption ->
                val currentPaymentOption = scenarioType.currentPaymentOption
                // The old value was kept in currentPaymentOption above, so the callback gets both
                // the previous method and the new card.
                scenarioType.currentPaymentOption = paymentOption
                // doBusinessLogic receives the purchase option and the chosen card option;
                // onSubscribe runs when its result is subscribed.
                presenter.fire(
                    changePaymentMethodByNewPaymentOptionInteractor.doBusinessLogic(purchaseOption, paymentOption)
                        .doOnSubscribe { onSubscribe(purchaseOption, paymentOption, currentPaymentOption) },
                    "${ChatEvents.PaymentMethodNewBankCardEvent::class.java} ${Math.random()}",
                    null
                )
            } ?: Assert.fail("Null purchaseOption in showNewBankCardPayment")
        } ?: Assert.fail("Null purchaseOption in showNewBankCardPayment")
    }

    /**
     * New SberPay takes its option from purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)
     * rather than by filtering payment_options here.
     */
    internal fun showNewSberPayPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // Both lookups must succeed. A null from either ends in the matching Assert.fail and
        // leaves currentPaymentOption as it was.
        scenarioType.purchaseOption?.let { purchaseOption ->
            purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)?.let { newPaymentOption ->
                val currentPaymentOption = scenarioType.currentPaymentOption
                // Updated only inside the non-null branch, so the scenario changes only when a
                // request is about to be fired.
                scenarioType.currentPaymentOption = newPaymentOption
                // Keyed by the PaymentMethodNewSberPayEvent class, which every call shares.
                presenter.fire(
                    changePaymentMethodByNewPaymentOptionInteractor.doBusinessLogic(purchaseOption, newPaymentOption)
                        .doOnSubscribe { onSubscribe(purchaseOption, newPaymentOption, currentPaymentOption) },
                    ChatEvents.PaymentMethodNewSberPayEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in showNewSberPayPayment")
        } ?: Assert.fail("Null purchaseOption in showNewSberPayPayment")
    }

    /**
     * Works like the SberPay variant, except that the scenario is updated before the null check.
     */
    internal fun showNewSbpPayment(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // With a null purchaseOption, nothing is assigned and Assert.fail runs.
        scenarioType.purchaseOption?.let { purchaseOption ->
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBP)
            // Captured before the overwrite, so onSubscribe gets the former option.
            val currentPaymentOption = scenarioType.currentPaymentOption
            // Assigned even when getNewPaymentOption returned null. A missing SBP option therefore
            // leaves currentPaymentOption null while Assert.fail reports it.
            scenarioType.currentPaymentOption = newPaymentOption
            // Inside this block newPaymentOption is smart-cast to non-null, which lets it be
            // passed to doBusinessLogic and to the callback.
            newPaymentOption?.let {
                // Keyed by the PaymentMethodNewSbpEvent class.
                presenter.fire(
                    changePaymentMethodByNewPaymentOptionInteractor.doBusinessLogic(purchaseOption, newPaymentOption)
                        .doOnSubscribe { onSubscribe(purchaseOption, newPaymentOption, currentPaymentOption) },
                    ChatEvents.PaymentMethodNewSbpEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in showNewSbpPayment")
        } ?: Assert.fail("Null purchaseOption in showNewSbpPayment")
    }

    /**
     * Starts a new SBP payment aimed at one bank: the bank's schema is looked up by its display
     * name and passed with the option to doBusinessLogicBySchema.
     */
    internal fun showNewSbpPaymentByBank(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        bankName: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // Every step below needs the purchase option; without it Assert.fail runs and nothing is
        // assigned.
        scenarioType.purchaseOption?.let { purchaseOption ->
            val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.SBP)
            // Picks the first available bank whose name.displayName equals bankName. If none
            // matches, for example with an unknown bankName, schema is null and is still passed on
            // below.
            val schema = paymentMethodController.availableBanks
                .firstOrNull { it.name.displayName == bankName }
                ?.schema
            // Previous option for onSubscribe, read before the assignment below.
            val currentPaymentOption = scenarioType.currentPaymentOption
            // As in showNewSbpPayment, assigned before the null check, so a null option clears
            // currentPaymentOption.
            scenarioType.currentPaymentOption = newPaymentOption
            // The smart cast makes newPaymentOption non-null here; schema may still be null.
            newPaymentOption?.let {
                // Uses the same PaymentMethodNewSbpEvent key as showNewSbpPayment, so both helpers
                // share one key.
                presenter.fire(
                    changePaymentMethodByNewPaymentOptionInteractor.doBusinessLogicBySchema(purchaseOption, newPaymentOption, schema)
                        .doOnSubscribe { onSubscribe(purchaseOption, newPaymentOption, currentPaymentOption) },
                    ChatEvents.PaymentMethodNewSbpEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in showNewSbpPayment")
        } ?: Assert.fail("Null purchaseOption in showNewSbpPayment")
    }
}
