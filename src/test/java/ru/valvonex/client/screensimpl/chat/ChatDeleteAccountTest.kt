package ru.valvonex.client.screensimpl.chat

import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider.EnterCode
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.Deletion
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SuccessResult
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.state.UserDataState
import stubs.backend.Backend

/**
 * The account's deletion through the chat, as the help screen's button opens it (showDeleteAccount): the signed-in
 * user goes on, types the code sent to its e-mail, then the word the deletion input asks for; the chat shows the
 * support task's success, the account is gone (its sign-in no longer finds it), and once the chat's button closes it
 * the app, whose session the server no longer knows, signs the user out. A wrong code keeps the account.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDeleteAccountTest {

    @After
    fun stop() = AppScreens.stop()

    private lateinit var component: MainComponent

    private fun login(email: String) = URL(System.getProperty("mapi.base.url") + "user/login/ivi/v5?email=${email.replace("@", "%40")}&password=secret1").readText()

    /**
     * [email]'s own account (the stand-in keeps its accounts for the whole test JVM), signed in; the help screen's
     * delete-account button opens the chat (showDeleteAccount); a chat presenter on the init data showDeleteAccount
     * hands it is driven, as the other chat tests drive theirs, up to its code step: the chat, its list, the code
     * input's position.
     */
    private fun atTheCode(email: String): Triple<AppScreens.Shown, AtomicReference<ChatScreenState>, Int> {
        component = AppScreens.start()
        URL(System.getProperty("mapi.base.url") + "user/register/v6?email=${email.replace("@", "%40")}&password=secret1").readText()
        AppScreens.signIn(component, email)
        val help = AppScreens.show(HelpScreenPresenter::class.java, HelpScreenInitData())
        help.await(UserDataState::class.java) { it.showDeleteAccountButton }
        help.fire(DeleteAccountClickEvent())
        AppScreens.runUntil("the chat") { NavigationHelper.getClass(component.navigator().currentFragment) === ChatScreen::class.java }
        val chat = AppScreens.show(ChatPresenter::class.java,
            ChatInitDataFactory.create(NavigationContext.FROM_SOMEWHERE, ChatInitData.DeleteAccountParams(), false))
        val shown = chat.collect(ChatScreenState::class.java)
        typeInChat<ChatButtonState>(shown, "") { _, _ -> }
        chat.fire(ChatEvents.DeleteAccountContinueEvent())
        // the account has an e-mail only: the code goes there
        return Triple(chat, shown, typeInChat<ChatCodeInputState>(shown, "") { _, _ -> })
    }

    @Test
    fun aSignedInUserDeletesTheAccountThroughTheChat() {
        val (chat, shown, codeAt) = atTheCode("leaving@example.com")
        chat.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("leaving@example.com")))

        // the deletion's input, its button enabled by the word it asks for
        val inputAt = typeInChat<ChatInputState>(shown, "") { _, _ -> }
        val input = shown.get().items[inputAt] as ChatInputState
        chat.fire(ChatEvents.InputContinueButtonClickEvent(input.buttonEnablingByInputConditionText, inputAt, input.action))

        // the deletion's message, then the support task's success
        val done = listOf(Deletion::class.java.name + Deletion.SUCCESS_MESSAGE.name, SuccessResult::class.java.name + SuccessResult.MESSAGE.name)
        AppScreens.runUntil("the deletion's success") { shown.get().items.map { it.provideUniqueTag() }.containsAll(done) }
        assertTrue(login("leaving@example.com").contains("\"code\":107"))
        // its button closes the chat; the app, whose session the server no longer knows, signs the deleted user out
        chat.fire(ChatEvents.DeleteAccountSuccessEvent())
        AppScreens.runUntil("the sign-out") { !component.userController().isCurrentUserIvi }
    }

    @Test
    fun aWrongCodeIsMarkedAndKeepsTheAccount() {
        val (chat, shown, codeAt) = atTheCode("staying@example.com")
        chat.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("staying@example.com") + "0"))

        val timer = EnterCode::class.java.name + EnterCode.TIMER_BUTTON.name
        AppScreens.runUntil("the code's error") { shown.get().items.any { it.provideUniqueTag() == timer && it.isError } }
        assertTrue(login("staying@example.com").contains("session"))
    }
}
