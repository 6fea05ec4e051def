/*
 * Drives ChatStateMachineRepository directly, with no chat screen. Each test starts the app,
 * builds the repository from that component's resources, version info, A/B tests manager and user
 * controller, and puts it in a chosen state with a first event and payload. It then sends more
 * events and compares the unique tags of the returned answer's chat items with an expected list.
 * `chat` must run first, since it starts the app and makes the opening request. `send` passes no
 * state, only an event and a payload.
 */
package ru.valvonex.client.screensimpl.chat

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider.CertificateActivation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ScenarioParams

/**
 * The chat's bubbles as the payment scenarios leave them, event after event: a state entered again (a transition to
 * itself) keeps what it shows, and a state left takes its bubbles with it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScenarioBubblesTest {

    /**
     * The Robolectric application, used as the context for the BankCardTemplate payloads.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops what AppScreens.start began in `chat` after each test.
     */
    @After
    fun stop() = AppScreens.stop()

    /** The chat's machine for [params] as the app makes it, started in [state] by [event] with [payload]. */
    private fun chat(params: ScenarioParams, state: State, event: Event, payload: Any?): ChatStateMachineRepository {
        val component = AppScreens.start()
        // The context interactor hands the machine the init data built for params with
        // From.WHATEVER.
        val context = ChatContextDataInteractor().apply {
            mChatContextData = ChatContextData(ChatInitDataFactory.create(ChatInitData.From.WHATEVER, params))
        }
        // The opening request's answer is ignored; it only moves the machine into state.
        return ChatStateMachineRepository(component.resourcesWrapper(), component.versionInfoProvider(),
            ChatAuthContextMessageInteractor(component.resourcesWrapper()), context, component.abTestsManager(), component.userController())
            .also { it.request(Parameters(event, state, payload)) }
    }

    /** The bubbles shown after [event] with [payload], by their tags. */
    private fun ChatStateMachineRepository.send(event: Event, payload: Any?): List<String> =
        (request(Parameters(event, payload = payload)).blockingFirst().get() as ChatStateMachineAnswer).chatItems.map { it.provideUniqueTag() }

    @Test
    fun theNewCardPickedAgainKeepsTheCertificatesCardForm() {
        // The payload carries a bank card template as its web view and a count of two payment
        // methods.
        val payload = ChatCertificateActivationInteractor.CertificatePayload(webView = BankCardTemplate(app), paymentMethodCount = 2)
        // The machine is entered in CERTIFICATE_LINK_BANK_CARD by SHOW_METHOD_NEW_BANK_CARD, and
        // the same event is sent again below.
        val chat = chat(ChatInitData.NonParams(), State.CERTIFICATE_LINK_BANK_CARD, Event.SHOW_METHOD_NEW_BANK_CARD, payload)
        // The four bubbles of the certificate's card form, in the order the answer must list them.
        val form = listOf(Payment.BANK_CARD_INPUT_MESSAGE, Payment.BANK_CARD_WEB_VIEW, CertificateActivation.CHANGE_PAYMENT_METHOD_MESSAGE,
            CertificateActivation.LINK_BANK_CARD_CERTIFICATE_AGREEMENTS_MESSAGE).map { it.getUid() }
        assertEquals(form, chat.send(Event.SHOW_METHOD_NEW_BANK_CARD, payload))
    }

    @Test
    fun choosingAnotherMethodAfterAnAmountExceedOnANewCardShowsTheChoiceAlone() {
        // Starts in the amount-exceed state reached from a new bank card, with a bank card
        // template as the payload.
        val chat = chat(ChatInitData.ChangePaymentMethodParams(subscriptionId = 1), State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
            Event.AMOUNT_EXCEED_WITHOUT_CHOICE, BankCardTemplate(app))
        // Choosing a method, even with empty method lists, must leave only the choice message and
        // the methods' choice; none of the earlier state's bubbles remain.
        assertEquals(listOf(ChangePaymentMethod.CHOOSE_METHOD_MESSAGE.getUid(), Payment.PAYMENT_METHODS_CHOICE.getUid()),
            chat.send(Event.CHOOSE_PAYMENT_METHOD, PaymentMethodsInteractor.PaymentMethods(emptyList(), emptyList(), false, false)))
    }

    @Test
    fun aSecondSbpCheckErrorKeepsTheErrorAndTheProcessingMessage() {
        val chat = chat(ChatInitData.NonParams(), State.LINK_SBP, Event.SHOW_METHOD_NEW_SBP, null)
        // The error message followed by the processing message.
        val error = listOf(Payment.PAYMENT_ERROR_MESSAGE.getUid(), Payment.PAYMENT_PROCESSING_MESSAGE.getUid())
        assertEquals(error, chat.send(Event.CHECK_ERROR_WITHOUT_CHOICE, null))
        // A second CHECK_ERROR_WITHOUT_CHOICE re-enters the same state and must show the same two
        // bubbles, not lose or repeat them.
        assertEquals(error, chat.send(Event.CHECK_ERROR_WITHOUT_CHOICE, null))
    }
}
