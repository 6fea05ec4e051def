package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState

/**
 * Handles an AuthEmailOrPhone event as a two-argument suspend lambda: the event plus the
 * continuation.
 */
@Suppress("UNCHECKED_CAST")
internal class ChatAuthScreenEventsProviderScreenEvents4(
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<ChatEvents.AuthEmailOrPhone, Continuation<Unit>, Any?>{
    // event handed over in create()
    private var pendingEvent: Any? = null

    /**
     * Each call gets a fresh instance holding its own event, so one run's event never leaks into
     * another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ChatAuthScreenEventsProviderScreenEvents4(chatPresenter, chatContextData, provider, completion)
        i.pendingEvent = value
        return i
    }

    override fun invoke(event: ChatEvents.AuthEmailOrPhone, p2: Continuation<Unit>): Any? {
        // The body has no suspension point, so calling it directly always returns Unit.
        return (create(event, p2) as ChatAuthScreenEventsProviderScreenEvents4).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val event = ((pendingEvent) as ChatEvents.AuthEmailOrPhone)
        val adapterPosition = event.adapterPos

        // When the screen state is null, nothing is stored and nothing is fired.
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val itemState = chatScreenState.items[adapterPosition] as ChatAuthState
            val emailPhone = itemState.inputText
            // Stored before validation because the SMS switch handlers later read
            // storedEmailOrPhone.
            chatContextData.storedEmailOrPhone = emailPhone
            val stateMachineState = itemState.authType
            // The item at adapterPos must be a ChatAuthState, or the cast above throws.
            chatPresenter.fire(
                provider.validateEmailOrPhone(
                    chatPresenter,
                    stateMachineState,
                    chatContextData,
                    emailPhone
                ),
                ChatEvents.AuthEmailOrPhone::class.java,
                chatScreenState.setItemLoadingState(adapterPosition))
        }
        return Unit
    }
}
