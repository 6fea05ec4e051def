package ru.valvonex.client.screensimpl.chat

import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.Deletion
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SuccessResult
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import stubs.backend.Backend

/**
 * The account's deletion through the chat, as the help screen's button opens it (showDeleteAccount): the signed-in
 * user goes on, types the code sent to its e-mail, then the word the deletion input asks for; the chat shows the
 * support task's success, and the account is gone (its sign-in no longer finds it).
 */
@RunWith(RobolectricTestRunner::class)
class ChatDeleteAccountTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aSignedInUserDeletesTheAccountThroughTheChat() {
        val component = AppScreens.start()
        // an account of its own (the stand-in keeps its accounts for the whole test JVM), signed in as the app does
        val base = System.getProperty("mapi.base.url")
        URL(base + "user/register/v6?email=leaving%40example.com&password=secret1").readText()
        AppScreens.signIn(component, "leaving@example.com")

        val chat = AppScreens.show(ChatPresenter::class.java,
            ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.DeleteAccountParams()))
        val shown = chat.collect(ChatScreenState::class.java)
        typeInChat<ChatButtonState>(shown, "") { _, _ -> }
        chat.fire(ChatEvents.DeleteAccountContinueEvent())

        // the account has an e-mail only: the code goes there
        val codeAt = typeInChat<ChatCodeInputState>(shown, "") { _, _ -> }
        chat.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("leaving@example.com")))

        // the deletion's input, its button enabled by the word it asks for
        val inputAt = typeInChat<ChatInputState>(shown, "") { _, _ -> }
        val input = shown.get().items[inputAt] as ChatInputState
        chat.fire(ChatEvents.InputContinueButtonClickEvent(input.buttonEnablingByInputConditionText, inputAt, input.action))

        // the deletion's message, then the support task's success
        val done = listOf(Deletion::class.java.name + Deletion.SUCCESS_MESSAGE.name, SuccessResult::class.java.name + SuccessResult.MESSAGE.name)
        AppScreens.runUntil("the deletion's success") { shown.get().items.map { it.provideUniqueTag() }.containsAll(done) }
        assertTrue(URL(base + "user/login/ivi/v5?email=leaving%40example.com&password=secret1").readText().contains("\"code\":107"))
    }
}
