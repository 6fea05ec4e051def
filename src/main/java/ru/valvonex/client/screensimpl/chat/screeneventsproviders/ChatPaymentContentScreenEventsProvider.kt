/*
 * Turns the chat's payment-content screen events into payment requests sent through the presenter.
 * getScreenEvents takes typed events from a collector session and throttles most of them. Each
 * event is then mapped to a presenter.fire call. Method-choice and error events go through the
 * show...Payment methods. Pay-button clicks and retries pass the purchase option and the
 * remembered payment option to ChatPaymentContentInteractor, and the rest go to handler classes
 * built with this provider. Each show method picks one PaymentOption from content.purchaseOption,
 * stores it as content.currentPaymentOption at once, and builds a request whose subscription hands
 * the new and previous options to a callback. The pay-button handlers depend on that shared field:
 * until a show method has set it, their clicks fire nothing.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.auth.UserController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.ChatCurrentUiElement
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Holds no state of its own beyond the three saved fields below; it also writes
 * currentPaymentOption into whatever scenario it is given. The handler objects built in
 * getScreenEvents receive this instance, so its public dependencies and saved fields are open to
 * them.
 */
public class ChatPaymentContentScreenEventsProvider @Inject constructor(
    val eventInteractor: ChatEventInteractor,
    val moveToPaymentContentInteractor: ChatMoveToPaymentContentInteractor,
    val paymentContentInteractor: ChatPaymentContentInteractor,
    val paymentMethodController: PaymentMethodController,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    val strings: StringResourceWrapper,
    val userController: UserController,
) {

    /**
     * The purchase option the user chose while the app could not post notifications (its id, 0
     * until one is chosen, and the click's tracking id), and whether push notifications are to be
     * turned on for it without asking.
     */
    var savedPurchaseOptionId: Int = 0
    var savedPurchaseOptionTrackingUid: String? = null
    var shouldEnablePushNotificationsAutomatically: Boolean = false

    /**
     * Keeps the chosen purchase option with the push flag and reports the click on the chat's
     * current element, when the result is subscribed to. It emits no answer, so the chat's state
     * stays as it is.
     */
    fun enablePushNotificationAutomaticallyAndSavePurchaseOption(
        id: Int,
        trackingUid: String?,
        shouldEnablePushNotificationsAutomatically: Boolean,
        currentElement: ChatCurrentUiElement,
    ): Observable<RequestResult<ChatStateMachineAnswer>> =
        Observable.defer {
            // Observable.defer runs this block on each subscription, so nothing is written if the
            // returned Observable is never subscribed. A second subscription writes the same
            // values again.
            savedPurchaseOptionId = id
            savedPurchaseOptionTrackingUid = trackingUid
            this.shouldEnablePushNotificationsAutomatically = shouldEnablePushNotificationsAutomatically
            // The click is sent for the element wrapped by currentElement, once per subscription.
            rocketPaymentContentInteractor.rocket.click(currentElement.element)
            Observable.empty<RequestResult<ChatStateMachineAnswer>>()
        }

    /**
     * Shows a saved bank card picked by its account title. Unlike the new-card path, it does not
     * pay. It asks the chat state machine for SHOW_METHOD_EXISTING_BANK_CARD with a payload that
     * carries the chosen card's account.
     */
    internal fun showExistingBankCardPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        title: String?,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            // first throws NoSuchElementException when no card option has this title, and that
            // happens inside the non-null branch, so it is not turned into the Assert.fail below.
            // Titles are compared with ==, so a null title picks a card option that has no
            // account, or one whose account title is null.
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.CARD && it.payment_system_account?.title == title
            }
            // Read before the overwrite on the next line, so onSubscribe receives the previous
            // choice as its second argument. content.currentPaymentOption changes at call time,
            // not when the request is subscribed.
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            // On every show path the second payload argument is null. The last argument is the
            // chosen option's account on the existing-account paths, and null on the store and
            // account paths.
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    content.content,
                    content.contentTitle,
                    option.payment_system_account,
                ),
            )
            // onSubscribe is attached with doOnSubscribe, so it runs when the request is
            // subscribed to, which presenter.fire decides, and not while this method runs.
            val lifecycle = eventInteractor.mRepository.request(parameters)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            // random suffix keeps each request key distinct
            presenter.fire(lifecycle, "${ChatEvents.PaymentMethodExistingBankCardEvent::class.java} ${Math.random()}", null)
        } else {
            Assert.fail("Null purchaseOption in showExistingBankCardPayment")
        }
    }

    /**
     * Follows the same steps as showExistingBankCardPayment, but for a saved PsMethod.SBERPAY
     * account, and sends SHOW_METHOD_EXISTING_SBERPAY.
     */
    internal fun showExistingSberPayPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        title: String?,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            // The same title rule applies here: a null title matches an option without an account,
            // and a title that no option has makes first throw.
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.SBERPAY && it.payment_system_account?.title == title
            }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    content.content,
                    content.contentTitle,
                    option.payment_system_account,
                ),
            )
            val lifecycle = eventInteractor.mRepository.request(parameters)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            // No random suffix is added here, unlike on the two bank-card paths, so every call
            // fires under the same key.
            presenter.fire(lifecycle, ChatEvents.PaymentMethodExistingSberPayEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in showExistingSberPayPayment")
        }
    }

    /**
     * Follows the same steps for a saved PsMethod.SBP account and sends SHOW_METHOD_EXISTING_SBP.
     * When called from getScreenEvents, the title is the event's psAccountTitle.
     */
    internal fun showExistingSbpPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        title: String?,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.SBP && it.payment_system_account?.title == title
            }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    content.content,
                    content.contentTitle,
                    option.payment_system_account,
                ),
            )
            val lifecycle = eventInteractor.mRepository.request(parameters)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            presenter.fire(lifecycle, ChatEvents.PaymentMethodExistingSbpEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in showExistingSbpPayment")
        }
    }

    /**
     * Picks the first PsMethod.ANDROID option without looking at its account. It asks the state
     * machine for SHOW_METHOD_GOOGLE_PLAY with no account in the payload.
     */
    internal fun showGooglePlayPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            // If payment_options holds no option of this method, first throws, even though
            // purchaseOption was non-null.
            val option = purchaseOption.payment_options.first { it.ps_method == PsMethod.ANDROID }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    content.content,
                    content.contentTitle,
                    null,
                ),
            )
            val lifecycle = eventInteractor.mRepository.request(parameters)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            presenter.fire(lifecycle, ChatEvents.PaymentMethodGooglePlayEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in showGooglePlayPayment")
        }
    }

    /**
     * Does the same as showGooglePlayPayment for the first PsMethod.IVI option, sending
     * SHOW_METHOD_ACCOUNT and no account.
     */
    internal fun showIviAccountPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            val option = purchaseOption.payment_options.first { it.ps_method == PsMethod.IVI }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT,
                payload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    content.content,
                    content.contentTitle,
                    null,
                ),
            )
            val lifecycle = eventInteractor.mRepository.request(parameters)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            presenter.fire(lifecycle, ChatEvents.PaymentMethodAccountEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in showIviAccountPayment")
        }
    }

    /**
     * The new-method paths skip the state-machine request. Their request comes from
     * ChatPaymentContentInteractor.doBusinessLogic with the purchase option and the chosen option,
     * the same call the pay-button clicks make in getScreenEvents.
     */
    internal fun showNewBankCardPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            // A new card is the PsMethod.CARD option without a saved account. If there are
            // several, the first in list order wins.
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.CARD && it.payment_system_account == null
            }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            // The callback is wrapped the same way as on the existing-account paths, so the old
            // and new options reach it only when the payment request is subscribed.
            val lifecycle = paymentContentInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            // random suffix keeps each request key distinct
            presenter.fire(lifecycle, "${ChatEvents.PaymentMethodNewBankCardEvent::class.java} ${Math.random()}", null)
        } else {
            Assert.fail("Null purchaseOption in showNewBankCardPayment")
        }
    }

    /**
     * Does the same as showNewBankCardPayment for the PsMethod.SBERPAY option without an account.
     * It fires under the plain event class.
     */
    internal fun showNewSberPayPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.SBERPAY && it.payment_system_account == null
            }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val lifecycle = paymentContentInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            presenter.fire(lifecycle, ChatEvents.PaymentMethodNewSberPayEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in ChooseBuyFromNewSberPay")
        }
    }

    /**
     * Does the same for the PsMethod.SBP option without an account, using doBusinessLogic and no
     * bank schema.
     */
    internal fun showNewSbpPayment(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.SBP && it.payment_system_account == null
            }
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val lifecycle = paymentContentInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            presenter.fire(lifecycle, ChatEvents.PaymentMethodNewSbpEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in ChooseBuyFromNewSbp")
        }
    }

    /**
     * A variant of showNewSbpPayment that pays through a chosen bank. Instead of calling
     * doBusinessLogic, it passes a bank schema to payContent on paymentByNewSbpInteractor.
     */
    internal fun showNewSbpPaymentByBank(
        presenter: ChatPresenter,
        content: ChatContextData.ScenarioType.PaymentContent,
        bankPosition: Int,
        onSubscribe: (PaymentOption, PaymentOption?) -> Unit,
    ) {
        val purchaseOption = content.purchaseOption
        if (purchaseOption != null) {
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.SBP && it.payment_system_account == null
            }
            // bankPosition indexes paymentMethodController.availableBanks, and getOrNull turns a
            // bad index into a null schema instead of an exception. For example, with three banks,
            // position 3 or -1 gives null, and payContent receives null.
            val schema = paymentMethodController.availableBanks.getOrNull(bankPosition)?.schema
            val currentPaymentOption = content.currentPaymentOption
            content.currentPaymentOption = option
            val lifecycle = paymentContentInteractor.paymentByNewSbpInteractor
                .payContent(purchaseOption, option, schema)
                .doOnSubscribe { onSubscribe(option, currentPaymentOption) }
            // Uses the same event key as showNewSbpPayment, so both ways of paying with a new SBP
            // option fire under PaymentMethodNewSbpEvent.
            presenter.fire(lifecycle, ChatEvents.PaymentMethodNewSbpEvent::class.java, null)
        } else {
            Assert.fail("Null purchaseOption in ChooseBuyFromNewSbp")
        }
    }

    /**
     * Builds the flows that the screen collects for one payment-content scenario. Nothing runs
     * here: a returned flow acts on an event only once it is collected. Every handler reads
     * scenarioType at that moment, so an option stored by one event is seen by the events that
     * follow.
     */
    public fun getScreenEvents(
        presenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.PaymentContent,
        collectorSession: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // One window, in milliseconds, shared by every throttled flow below.
        val throttleTime = ChatPresenter.DEFAULT_THROTTLE_TIME
        val throttleUnit = TimeUnit.MILLISECONDS

        // Pay-button clicks. Each flow keeps only events of one class, then
        // FlowUtils.throttleFirst limits it over the window above, so a quick double tap does not
        // start two payment requests.
        val paymentFromAccountButtonClickFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentFromAccountButtonClick::class.java), throttleTime, throttleUnit)
        val paymentFromGooglePlayButtonClickFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentFromGooglePlayButtonClick::class.java), throttleTime, throttleUnit)
        val paymentFromExistingCardButtonClickFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentFromExistingCardButtonClick::class.java), throttleTime, throttleUnit)
        val paymentFromExistingSbpButtonClickFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentFromExistingSbpButtonClick::class.java), throttleTime, throttleUnit)
        val paymentFromExistingSberPayButtonClickFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentFromExistingSberPayButtonClick::class.java), throttleTime, throttleUnit)

        // Events sent from the payment error state: retry, or switching to another method. They
        // are throttled like the clicks.
        val paymentErrorRepeatEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorRepeatEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodIviAccountEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodIviAccountEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodGooglePlayEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodGooglePlayEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodNewSberPayEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodExistingSberPayEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodExistingSberPayEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodNewSbpEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodNewSbpBankEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodExistingSbpEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodExistingSbpEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodNewBankCardEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java), throttleTime, throttleUnit)
        val paymentErrorMethodExistingBankCardEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentErrorMethodExistingBankCardEvent::class.java), throttleTime, throttleUnit)

        // Method choices from the payment method list, plus going back to the method choice and
        // buying an inaccessible quality.
        val paymentMethodSberPayNewClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodSberPayExistingClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodExistingSberPayEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodNewSbpClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodNewSbpBankClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodNewSbpBankEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodExistingSbpClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodExistingSbpEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodNewBankCardClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodExistingBankCardClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodExistingBankCardEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodAccountClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodAccountEvent::class.java), throttleTime, throttleUnit)
        val paymentMethodGooglePlayClickEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.PaymentMethodGooglePlayEvent::class.java), throttleTime, throttleUnit)
        val choosePaymentMethodEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.ChoosePayment::class.java), throttleTime, throttleUnit)
        val inaccessibleQualityBuyEventFlow = FlowUtils.throttleFirst(collectorSession.ofType(ChatEvents.BuyInaccessibleQuality::class.java), throttleTime, throttleUnit)

        // These two flows are not throttled, so every click reaches its handler.
        val showMorePaymentMethodsClickEventFlow = collectorSession.ofType(ChatEvents.ShowMorePaymentMethodsClickEvent::class.java)
        val showSbpBanksClickEventFlow = collectorSession.ofType(ChatEvents.ShowSbpBanksClickEvent::class.java)

        // Each entry pairs one event flow with its action, and each event class here has exactly
        // one entry.
        return arrayOf(
            paymentFromAccountButtonClickFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                // Both values are needed. Before any show method has set currentPaymentOption, a
                // click is dropped without firing anything. Otherwise the payment request uses the
                // option chosen last and fires under the click's own event class.
                if (purchaseOption != null && paymentOption != null) {
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentFromAccountButtonClick::class.java, null)
                }
            },
            paymentFromGooglePlayButtonClickFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                if (purchaseOption != null && paymentOption != null) {
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentFromGooglePlayButtonClick::class.java, null)
                }
            },
            paymentFromExistingCardButtonClickFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                if (purchaseOption != null && paymentOption != null) {
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentFromExistingCardButtonClick::class.java, null)
                }
            },
            paymentFromExistingSbpButtonClickFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                if (purchaseOption != null && paymentOption != null) {
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentFromExistingSbpButtonClick::class.java, null)
                }
            },
            paymentFromExistingSberPayButtonClickFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                if (purchaseOption != null && paymentOption != null) {
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentFromExistingSberPayButtonClick::class.java, null)
                }
            },
            paymentErrorRepeatEventFlow.onEach {
                val purchaseOption = scenarioType.purchaseOption
                val paymentOption = scenarioType.currentPaymentOption
                if (purchaseOption != null && paymentOption != null) {
                    // A retry pays again with the option chosen last, in the same way as a
                    // pay-button click.
                    presenter.fire(paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption), ChatEvents.PaymentErrorRepeatEvent::class.java, null)
                }
            },
            paymentErrorMethodIviAccountEventFlow.onEach {
                // Switching method from the error state reuses the matching show path. The empty
                // callback means that subscribing only starts the request.
                showIviAccountPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentErrorMethodGooglePlayEventFlow.onEach {
                showGooglePlayPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentErrorMethodNewSberPayEventFlow.onEach {
                showNewSberPayPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentErrorMethodExistingSberPayEventFlow.onEach {
                // Handled by a separate class, built for each event with this provider, the
                // presenter and the scenario, and then invoked with the event.
                PaymentErrorMethodExistingSberPayHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentErrorMethodNewSbpEventFlow.onEach {
                showNewSbpPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentErrorMethodNewSbpBankEventFlow.onEach {
                PaymentErrorMethodNewSbpBankHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentErrorMethodExistingSbpEventFlow.onEach {
                ExistingSbpPaymentErrorHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentErrorMethodNewBankCardEventFlow.onEach {
                showNewBankCardPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentErrorMethodExistingBankCardEventFlow.onEach {
                ExistingBankCardPaymentErrorHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentMethodSberPayNewClickEventFlow.onEach {
                showNewSberPayPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentMethodSberPayExistingClickEventFlow.onEach {
                ExistingSberPayEventHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentMethodNewSbpClickEventFlow.onEach {
                showNewSbpPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentMethodNewSbpBankClickEventFlow.onEach {
                NewSbpBankEventHandler(this@ChatPaymentContentScreenEventsProvider, presenter, scenarioType)(it)
            },
            paymentMethodExistingSbpClickEventFlow.onEach {
                // The account title comes from the event, so the option selected is the saved
                // account whose title the event carries.
                showExistingSbpPayment(presenter, scenarioType, it.psAccountTitle) { _, _ -> }
            },
            paymentMethodNewBankCardClickEventFlow.onEach {
                showNewBankCardPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentMethodExistingBankCardClickEventFlow.onEach {
                // The same applies here: the event's psAccountTitle chooses which saved card
                // becomes the current option.
                showExistingBankCardPayment(presenter, scenarioType, it.psAccountTitle) { _, _ -> }
            },
            paymentMethodAccountClickEventFlow.onEach {
                showIviAccountPayment(presenter, scenarioType) { _, _ -> }
            },
            paymentMethodGooglePlayClickEventFlow.onEach {
                showGooglePlayPayment(presenter, scenarioType) { _, _ -> }
            },
            choosePaymentMethodEventFlow.onEach {
                // ChoosePayment and BuyInaccessibleQuality both go back to the method choice
                // through the same interactor, which reads the current (content payment) scenario
                // itself. Each fires under its own event key.
                presenter.fire(moveToPaymentContentInteractor.doBusinessLogic(), ChatEvents.ChoosePayment::class.java, null)
            },
            inaccessibleQualityBuyEventFlow.onEach {
                // Unlike the payment paths, this reads nothing from scenarioType here, so it fires
                // even when no option has been chosen yet.
                presenter.fire(moveToPaymentContentInteractor.doBusinessLogic(), ChatEvents.BuyInaccessibleQuality::class.java, null)
            },
            showMorePaymentMethodsClickEventFlow.onEach { ChatPaymentContentScreenEventsProviderGetScreenEvents27(this@ChatPaymentContentScreenEventsProvider)(it) },
            showSbpBanksClickEventFlow.onEach { ShowSbpBanksClickHandler1(this@ChatPaymentContentScreenEventsProvider)(it) },
        )
    }
}
