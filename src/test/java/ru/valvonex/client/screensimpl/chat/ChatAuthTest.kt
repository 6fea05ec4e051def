package ru.valvonex.client.screensimpl.chat

import android.os.Looper
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.di.CoroutinePresenterFactoryImpl
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData

/** Sign-in through the chat, as the navigator opens it (showAuth): an e-mail the server knows, then its password, signs the user in. */
@RunWith(RobolectricTestRunner::class)
class ChatAuthTest {

    @After
    fun stop() = AppScreens.stop()

    /**
     * The chat's list as the screen shows it: its last state, collected all along (the chat builds its bubbles only while
     * collected), which the screen's inputs write into as the handlers then read it.
     */
    private val shown = AtomicReference<ChatScreenState>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = SharedFlowsHolder<Any>(scope) { MutableSharedFlow<Any>() }

    /** The position of the last item of [T] on the chat's list, after [set] has given it [text] as the view's input does. */
    private inline fun <reified T> type(text: String, set: (T, String) -> Unit): Int {
        // the bubbles come in batches, paced by delays on the main thread: its clock goes on as the view's frames would
        AppScreens.runUntil("the chat's ${T::class.java.simpleName}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown.get()?.items?.any { it is T } == true }
        val items = shown.get().items
        val position = items.indexOfLast { it is T }
        set(items[position] as T, text)
        return position
    }

    private fun fire(event: Any) {
        val flow = events.emitter.ofType(event.javaClass)
        AppScreens.runUntil("the chat to listen to ${event.javaClass.simpleName}") { flow.subscriptionCount.value > 0 }
        runBlocking { flow.emit(event) }
    }

    @Test
    fun anEmailAndItsPasswordSignTheUserIn() {
        val component = AppScreens.start()
        val chat = CoroutinePresenterFactoryImpl().create(ChatPresenter::class.java) as ChatPresenter
        val states = chat.createStatesFlowsCollector(
            ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.NonParams(ChatInitData.ScenarioType.AUTH)), events, scope, scope)
        scope.launch { states.ofType(ChatScreenState::class.java).collect { shown.set(it) } }
        chat.start()

        fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("viewer@example.com") { s, t -> s.inputText = t }))
        fire(ChatEvents.Login(type<ChatLoginEmailState>("secret1") { s, t -> s.inputText = t }))

        AppScreens.runUntil("the chat's sign-in") { component.userController().isCurrentUserIvi }
    }
}
