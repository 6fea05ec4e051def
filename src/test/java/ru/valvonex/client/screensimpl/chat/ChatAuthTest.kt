package ru.valvonex.client.screensimpl.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.adapter.ChatScreenAdapter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ScenarioParams
import ru.valvonex.client.R
import ru.valvonex.uikit.input.UiKitInput
import stubs.backend.Backend

/**
 * Sign-in and registration through the chat, as the navigator opens it (showAuth): an e-mail the server knows, then its
 * password, signs the user in; a phone it knows, then the code sent there, signs that account's user in, and so does an e-mail
 * whose account has no password, then the code sent there, and that account's phone, then the code sent to its e-mail; an e-mail it does not know, then a password and its repetition in the field that shows
 * for it, registers that user and signs it in; so does an e-mail added to the device's user (showChangeContact), and a phone
 * added to it, then the code sent there, signs that phone's account in.
 */
/** The position of the last item of [T] on the chat's list [shown], after [set] has given it [text] as the view's input does. */
internal inline fun <reified T> typeInChat(shown: AtomicReference<ChatScreenState>, text: String, set: (T, String) -> Unit): Int {
    // the bubbles come in batches, paced by delays on the main thread: its clock goes on as the view's frames would
    AppScreens.runUntil("the chat's ${T::class.java.simpleName}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown.get()?.items?.any { it is T } == true }
    val items = shown.get().items
    val position = items.indexOfLast { it is T }
    set(items[position] as T, text)
    return position
}

@RunWith(RobolectricTestRunner::class)
class ChatAuthTest {

    @After
    fun stop() = AppScreens.stop()

    /** The chat's list as the screen shows it (the chat builds its bubbles only while collected). */
    private lateinit var shown: AtomicReference<ChatScreenState>

    private inline fun <reified T> type(text: String, set: (T, String) -> Unit): Int = typeInChat(shown, text, set)

    /** The chat with [params] as the navigator opens it (showAuth: the sign-in scenario). */
    private fun show(params: ScenarioParams = ChatInitData.NonParams(ChatInitData.ScenarioType.AUTH)): AppScreens.Shown {
        val chat = AppScreens.show(ChatPresenter::class.java, ChatInitDataFactory.create(ChatInitData.From.WHATEVER, params))
        shown = chat.collect(ChatScreenState::class.java)
        return chat
    }

    /** A password typed in the chat's form, the continue button, then its repetition in the field it shows, and register. */
    private fun register(chat: AppScreens.Shown, password: String) {
        type<ChatEmailRegisterState>(password) { s, t -> s.password = t }
        chat.fire(ChatEvents.ConfirmPassword())
        AppScreens.runUntil("the password's second field") {
            shown.get().items.filterIsInstance<ChatEmailRegisterState>().last().isConfirmPasswordHidden == false }
        chat.fire(ChatEvents.Register(type<ChatEmailRegisterState>(password) { s, t -> s.passwordRepeated = t }))
    }

    /** The chat's list in the screen's [view]: the recycler its adapter is set on. */
    private fun rows(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.adapter is ChatScreenAdapter }
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { rows(it) }

    private fun signedIn(component: MainComponent, email: String) =
        component.userController().let { it.isCurrentUserIvi && it.currentUser?.email == email }

    @Test
    fun anEmailAndItsPasswordSignTheUserIn() {
        val component = AppScreens.start()
        // the chat as the navigator opens it over the loaded main page, drawn: its list (ChatScreenAdapter) makes each row
        // from the layout its view type names
        AppScreens.runUntil("the main page") { component.appStatesGraph().getStateEventBehaviorSubject(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED).hasValue() }
        AppScreens.drawn(component, ChatScreen::class.java) { it.showAuth(ChatInitData.From.WHATEVER) }
        AppScreens.runUntil("the chat's rows drawn") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val list = rows((component.navigator().currentFragment as Fragment).requireView())
            list != null && list.childCount > 0 && list.childCount == list.adapter!!.itemCount
        }
        val chat = show()

        chat.fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("viewer@example.com") { s, t -> s.inputText = t }))
        chat.fire(ChatEvents.Login(type<ChatLoginEmailState>("secret1") { s, t -> s.inputText = t }))

        AppScreens.runUntil("the chat's sign-in") { signedIn(component, "viewer@example.com") }
    }

    /** The sign-in chat as drawn on the screen: its greeting's title shows, with a height and a colour, above the input. */
    @Test
    fun theSignInChatDrawsItsGreetingAboveItsInput() {
        val component = AppScreens.start()
        AppScreens.runUntil("the main page") { component.appStatesGraph().getStateEventBehaviorSubject(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED).hasValue() }
        AppScreens.drawn(component, ChatScreen::class.java) { it.showAuth(ChatInitData.From.WHATEVER) }
        val screen = (component.navigator().currentFragment as Fragment).requireView()
        AppScreens.runUntil("the chat's greeting and input") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            views(screen).any { it is UiKitInput }
        }
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val title = views(screen).filterIsInstance<TextView>().first { it.text.toString() == screen.context.getString(R.string.sign_title) }
        val input = views(screen).first { it is UiKitInput }
        assertTrue(title.height > 0 && title.currentTextColor ushr 24 != 0)
        assertTrue(input.height > 0 && IntArray(2).also(input::getLocationInWindow)[1] > IntArray(2).also(title::getLocationInWindow)[1])
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /** A phone the server knows, then the code it sent there, sign in the account's user: its id and phone as the server has them. */
    @Test
    fun aPhoneAndItsCodeSignTheAccountsUserIn() {
        val component = AppScreens.start()
        val chat = show()

        chat.fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("+70000000001") { s, t -> s.inputText = t }))
        chat.fire(ChatEvents.CodeTyped(type<ChatCodeInputState>("") { _, _ -> }, Backend.lastCode("+70000000001")))

        AppScreens.runUntil("the chat's sign-in by phone") { component.userController().isCurrentUserIvi }
        // the account of that phone (the catalogue's viewer), as the server tells its own sign-in
        val account = URL(System.getProperty("mapi.base.url") + "user/login/ivi/v5?email=viewer%40example.com&password=secret1").readText()
        val user = component.userController().currentUser
        assertEquals(Regex("\"id\":(\\d+)").find(account)!!.groupValues[1].toLong(), user.id.toLong())
        assertEquals("+70000000001", user.msisdn)
    }

    /** An e-mail whose account has no password, then the code the server sent there, sign in that account's user. */
    @Test
    fun anEmailAndTheCodeSentThereSignTheAccountsUserIn() {
        val component = AppScreens.start()
        val chat = show()

        chat.fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("reader@example.com") { s, t -> s.inputText = t }))
        chat.fire(ChatEvents.CodeTyped(type<ChatCodeInputState>("") { _, _ -> }, Backend.lastCode("reader@example.com")))

        AppScreens.runUntil("the chat's sign-in by an e-mailed code") { component.userController().isCurrentUserIvi }
        AppScreens.runUntil("the chat's greeting of the signed-in user") { (chat.presenter as ChatPresenter).currentState == ChatStateMachineRepository.State.LOGIN_SUCCESSFUL }
        assertEquals("reader@example.com", component.userController().currentUser.email)
    }

    /** A phone whose account has an e-mail and no password (need_email_auth): the code goes to that e-mail and signs the account in. */
    @Test
    fun aPhoneWhoseAccountNeedsItsEmailGetsTheCodeThere() {
        val component = AppScreens.start()
        val chat = show()

        chat.fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("+70000000003") { s, t -> s.inputText = t }))
        chat.fire(ChatEvents.CodeTyped(type<ChatCodeInputState>("") { _, _ -> }, Backend.lastCode("reader@example.com")))

        AppScreens.runUntil("the sign-in by the code e-mailed for a phone") { signedIn(component, "reader@example.com") }
    }

    @Test
    fun anUnknownEmailAndAPasswordTypedTwiceRegisterTheUser() {
        val component = AppScreens.start()
        val chat = show()

        chat.fire(ChatEvents.AuthEmailOrPhone(type<ChatAuthState>("newcomer@example.com") { s, t -> s.inputText = t }))
        register(chat, "secret2")

        AppScreens.runUntil("the chat's registration") { signedIn(component, "newcomer@example.com") }
    }

    /** The profile's "add e-mail" with no contact yet (showChangeContact): a new e-mail and its password register it. */
    @Test
    fun anEmailAddedToTheDevicesUserRegistersIt() {
        val component = AppScreens.start()
        val chat = show(ChatInitData.ChangeAuthDataParams("", ChangeAuthDataType.ADD_EMAIL_NOTHING))

        chat.fire(ChatEvents.ChangeAuthDataContinueEvent(type<ChatChangeAuthDataState>("added@example.com") { s, t -> s.inputText = t }))
        register(chat, "secret3")

        AppScreens.runUntil("the registration of the added e-mail") { signedIn(component, "added@example.com") }
    }

    /** The profile's "add phone" with no contact yet: a new phone and the code sent there sign in that phone's new account. */
    @Test
    fun aPhoneAddedToTheDevicesUserSignsItsAccountIn() {
        val component = AppScreens.start()
        val chat = show(ChatInitData.ChangeAuthDataParams("", ChangeAuthDataType.ADD_PHONE_NOTHING))

        chat.fire(ChatEvents.ChangeAuthDataContinueEvent(type<ChatChangeAuthDataState>("+70000000016") { s, t -> s.inputText = t }))
        chat.fire(ChatEvents.CodeTyped(type<ChatCodeInputState>("") { _, _ -> }, Backend.lastCode("+70000000016")))

        AppScreens.runUntil("the sign-in by the added phone") { component.userController().let { it.isCurrentUserIvi && it.currentUser?.msisdn == "+70000000016" } }
    }
}
