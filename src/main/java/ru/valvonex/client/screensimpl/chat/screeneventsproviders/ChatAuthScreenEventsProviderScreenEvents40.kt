package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Handles "not now" on the auth step by reporting the click and then handing the event to
 * navigation.
 */
@Suppress("UNCHECKED_CAST")
internal class ChatAuthScreenEventsProviderScreenEvents40(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<ChatEvents.NotNowEvent, Continuation<Unit>, Any?>{
    // event handed over in create()
    private var pendingEvent: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ChatAuthScreenEventsProviderScreenEvents40(provider,
            chatContextData,
            completion)
        i.pendingEvent = value
        return i
    }

    override fun invoke(event: ChatEvents.NotNowEvent, p2: Continuation<Unit>): Any? {
        return (create(event, p2) as ChatAuthScreenEventsProviderScreenEvents40).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val event = ((pendingEvent) as ChatEvents.NotNowEvent)
        with(provider.mRocketAuthInteractor) {
            // Both button labels are read from string resources by id. The click is reported
            // before navigation runs.
            mRocket.click(
                RocketUiFactory.otherButton(mStringResourceWrapper.getString(2131952261)),
                RocketBaseEvent.Details.EMPTY,
                chatContextData.currentScenario.toContextPage(),
                RocketUiFactory.pushMotivation(mStringResourceWrapper.getString(2131952233)
                )
            )
        }
        // The same event object is passed on unchanged.
        provider.mChatNavigatorInteractor.doBusinessLogic(event)

        return Unit
    }
}
