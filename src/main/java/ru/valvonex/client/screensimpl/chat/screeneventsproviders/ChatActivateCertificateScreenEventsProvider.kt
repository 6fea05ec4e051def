/*
 * Turns chat screen events about certificate activation into click reports and presenter actions.
 * getScreenEvents builds one flow per event class from the collector session, and nothing in it
 * runs until those flows are collected. A typical flow reports a click or payment-section event
 * through the rocket interactor, using the page from
 * getCertificateActivationPage(isSecretActivate). It then hands a flow from
 * ChatCertificateActivationInteractor to presenter.fire, tagged with the event class. The
 * continue-button flow writes the typed certificate into the interactor's mCertificate before
 * activating or requesting AUTH, and the payment-method flows later pass getCertificate() back
 * into the link calls. Every flow except the focus-change one goes through throttleFirst.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateInputState
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Holds no state of its own: the activation interactor carries the certificate and the
 * secret-activation flag between events, and paymentMethodController supplies the SBP bank list
 * for bank-name lookups.
 */
class ChatActivateCertificateScreenEventsProvider @Inject constructor(
    val mCertificateActivationRocketInteractor: RocketCertificateActivationInteractor,
    val mChatActivateCertificateInteractor: ChatCertificateActivationInteractor,
    val mChatNavigatorInteractor: ChatNavigatorInteractor,
    val mRocketAuthInteractor: RocketAuthInteractor,
    val paymentMethodController: PaymentMethodController,
) {
    /**
     * Returns the flows as an untyped array so the caller can collect them together; the order of
     * the array has no meaning to this method. Each entry filters the session's shared events with
     * ofType, so one event class drives exactly one handler.
     */
    fun getScreenEvents(presenter: ChatPresenter, session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(ChatEvents.CertificateRulesClickEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { // certificate_rules
                    // The secret flag is read on every event, not cached, so each report reflects
                    // the interactor's current mode.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()
                    // Reports the rules button with the "certificate_rules" id and a label read
                    // from the resources, before navigation happens.
                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.otherButton(
                            "certificate_rules",
                            mCertificateActivationRocketInteractor.strings.getString(2131952046),
                        ),
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretActivate
                        ),
                        RocketUiFactory.create(UIType.certificate_activation)
                    )
                    // The navigator receives the raw event only after the click has been reported.
                    mChatNavigatorInteractor.doBusinessLogic(it)
                },
            session.ofType(ChatInputFocusChangeEvent::class.java)
                .filter { presenter.currentState == ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION }
                .onEach {
                    // Runs only while the presenter is in CERTIFICATE_ACTIVATION, so focus changes
                    // in other chat states are not reported here; this flow is not throttled, so
                    // every focus change in that state is reported.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()
                    // Unlike the other reports, this one passes the UI descriptor first and the
                    // page second, with no button element.
                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.create(UIType.certificate_activation),
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretActivate
                        )
                    )
                },
            session.ofType(ChatEvents.CertificateContinueButtonClickEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // The click is reported before any state changes, so it is sent even if
                    // activation or auth later fails.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()
                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.activateCertificate(
                            mCertificateActivationRocketInteractor.strings.getString(2131952043)
                        ),
                        // activate
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretActivate
                        ),
                        RocketUiFactory.create(UIType.certificate_activation)
                    )
                    // Stored before the request is built; other calls on the interactor can then
                    // work with the certificate the user just typed.
                    mChatActivateCertificateInteractor.mCertificate = it.certificate
                    // The first argument picks between two flows by user type. When
                    // userController.isCurrentUserIvi is true, activation starts at once.
                    // Otherwise an AUTH event is requested from the chat state machine, with the
                    // certificate carried in a CertificatePayload. The third argument is a copy of
                    // the screen state that marks the input row as loading.
                    presenter.fire(
                        handleState(
                            if (mChatActivateCertificateInteractor.userController.isCurrentUserIvi) {
                                mChatActivateCertificateInteractor.activateCertificate()
                            } else {
                                mChatActivateCertificateInteractor.chatRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        ChatStateMachineRepository.Event.AUTH,
                                        payload = ChatCertificateActivationInteractor.CertificatePayload(it.certificate)
                                    )
                                )
                            }
                        ) {
                            // handleState calls this lambda with a resulting state; only AUTH
                            // triggers authRegStart, and any other state leaves auth untouched.
                            if (it == ChatStateMachineRepository.State.AUTH) {
                                mRocketAuthInteractor.authRegStart()
                            }
                        },
                        ChatEvents.CertificateContinueButtonClickEvent::class.java,
                        presenter.mChatScreenState?.let { state ->
                            (state.copy() as ChatScreenState).apply {
                                // Only the row at the event's adapterPos is replaced, and that row
                                // must be a ChatCertificateInputState or the cast throws. For
                                // example, with three items and adapterPos 2, items 0 and 1 are
                                // kept as they are and item 2 becomes a copy carrying the
                                // certificate text and isLoading true.
                                items =
                                    state.items.mapIndexed { index, chatItemState ->
                                        if (index == it.adapterPos) {
                                            (chatItemState.copy() as ChatCertificateInputState)
                                                .apply {
                                                    // The typed certificate is written back into the
                                                    // row, so the copied state shows what was submitted.
                                                    this.inputText = it.certificate
                                                    this.isLoading = true
                                                }
                                        } else {
                                            chatItemState
                                        }
                                    }.toTypedArray()
                                // Set on the outer copy, not on the row, so the whole copied
                                // screen state is flagged.
                                isBatchesEnd = true
                            }
                        }
                    )
                },
            session.ofType(ChatEvents.PaymentErrorRepeatEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // A payment-error retry is reported in the payment_selection UI with the
                    // "repeat" section.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()

                    // The extra details hold either "secret_activate" or "certificate" together
                    // with "certificate_action", depending on the secret flag.
                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.paymentMethodSection("repeat"),
                        RocketBaseEvent.Details().apply {
                            put(
                                if (isSecretActivate) "secret_activate" else "certificate",
                                "certificate_action"
                            )
                        },
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretActivate
                        ),
                        RocketUiFactory.create(UIType.payment_selection)
                    )
                    // The retry goes straight to activateCertificate without the user-type branch
                    // or the AUTH request used by the continue button, and it passes no screen
                    // state.
                    presenter.fire(
                        mChatActivateCertificateInteractor.activateCertificate(),
                        ChatEvents.PaymentErrorRepeatEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // The error-screen card, SberPay, SBP and SBP-bank handlers match the plain
                    // payment-method handlers below; only the event class passed to fire differs.
                    mCertificateActivationRocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    // The certificate comes from getCertificate() instead of the event, which
                    // carries none.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkBankCardBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate()
                        ),
                        ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // SberPay follows the same report-then-link order as the card handler above.
                    mCertificateActivationRocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSberPayBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate()
                        ),
                        ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // The section report comes from the interactor method; this handler builds no
                    // details of its own.
                    mCertificateActivationRocketInteractor.handleNewSbpPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    // Both SBP handlers link SBP as a first attempt (isAfterError = false).
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSbpBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate(),
                            isAfterError = false
                        ),
                        ChatEvents.PaymentErrorMethodNewSbpEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // The bank is found by matching its display name to the event's bankName, and
                    // the first match wins. If no bank matches, bankInfo is null.
                    val bankInfo =
                        paymentMethodController.availableBanks.find { bankInfo -> bankInfo.name.displayName == it.bankName }
                    // metaData is the bank's name object, not the display string, and it is null
                    // when no bank matched.
                    val metaData = bankInfo?.name
                    // The same flag feeds both the report and the page.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()

                    // A null bankName is still reported when the lookup failed.
                    mCertificateActivationRocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(
                        bankName = metaData,
                        isSecretCertificate = isSecretActivate
                    )

                    // A null schema is passed on when the bank was not found; the interactor
                    // decides what to do with it.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSbpBankBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate(),
                            schema = bankInfo?.schema
                        ),
                        ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentMethodNewSbpBankEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // Same lookup as the error-screen SBP-bank handler: first bank whose
                    // displayName equals bankName, or null.
                    val bankInfo =
                        paymentMethodController.availableBanks.find { bankInfo -> bankInfo.name.displayName == it.bankName }
                    // Null whenever the lookup found nothing.
                    val metaData = bankInfo?.name
                    // Read once and reused for the report below.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()

                    // Reports the chosen bank, or null, before linking.
                    mCertificateActivationRocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(
                        bankName = metaData,
                        isSecretCertificate = isSecretActivate
                    )
                    // Identical to the error-screen version except for the event class handed to
                    // fire.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSbpBankBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate(),
                            schema = bankInfo?.schema
                        ),
                        ChatEvents.PaymentMethodNewSbpBankEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // Card linking from the ordinary payment list uses the stored certificate,
                    // like its error-screen twin.
                    mCertificateActivationRocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    // Fire gets no screen state, so the presenter keeps whatever it shows until
                    // the linking flow emits.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkBankCardBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate()
                        ),
                        ChatEvents.PaymentMethodNewBankCardEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // Reports the SberPay section click first.
                    mCertificateActivationRocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    // Fires SberPay linking with no screen state.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSberPayBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate()
                        ), ChatEvents.PaymentMethodNewSberPayEvent::class.java, null
                    )
                },
            session.ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // Reports the SBP section click first.
                    mCertificateActivationRocketInteractor.handleNewSbpPaymentMethodSectionClickEvent(
                        isSecretCertificate = mChatActivateCertificateInteractor.isSecretActivate()
                    )
                    // Passes the same isAfterError = false as the error-screen SBP handler.
                    presenter.fire(
                        mChatActivateCertificateInteractor.linkSbpBeforeCertificateActivation(
                            mChatActivateCertificateInteractor.getCertificate(),
                            isAfterError = false
                        ),
                        ChatEvents.PaymentMethodNewSbpEvent::class.java,
                        null
                    )
                },
            session.ofType(ChatEvents.ChoosePayment::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // The choose_card report uses empty details and no UI descriptor, unlike the
                    // payment-section reports.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()

                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.otherButton("choose_card"),
                        RocketBaseEvent.Details.EMPTY,
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretActivate
                        )
                    )

                    // Asks the interactor for the payment-method choice flow for the stored
                    // certificate.
                    presenter.fire(
                        mChatActivateCertificateInteractor.choosePaymentMethod(
                            mChatActivateCertificateInteractor.getCertificate()
                        ), ChatEvents.ChoosePayment::class.java, null
                    )
                },
            session.ofType(ChatEvents.ShowSbpBanksClickEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                    // This handler only reports the click; it fires nothing to the presenter.
                    val isSecretActivate = mChatActivateCertificateInteractor.isSecretActivate()
                    // The reported section index is shifted by one from the adapter position, so
                    // adapterPos 0 is reported as section 1.
                    val index = it.adapterPos + 1

                    // Sent as the "new_sbp_dropdown" section in the payment_selection UI.
                    mCertificateActivationRocketInteractor.rocket.click(
                        RocketUiFactory.paymentMethodSection(index, "new_sbp_dropdown"),
                        RocketBaseEvent.Details().apply {
                            // Same detail pair as the retry report: "secret_activate" or
                            // "certificate" alongside "certificate_action".
                            put(
                                if (isSecretActivate) "secret_activate" else "certificate",
                                "certificate_action"
                            )
                        },
                        mCertificateActivationRocketInteractor.getCertificateActivationPage(
                            isSecretCertificate = isSecretActivate
                        ),
                        RocketUiFactory.create(UIType.payment_selection)
                    )
                },
        )
    }
}
