package ru.valvonex.client.screensimpl.chat

import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.help.HelpScreenPresenter
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider.EnterCode
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.ChooseContact
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.Deletion
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.OffProlongation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SkippedValidation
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
 * the app, whose session the server no longer knows, signs the user out. An account with a phone as well chooses where
 * the code goes; an auto-renewing subscription is to be turned off first; an owner confirmed already skips the code;
 * a wrong code keeps the account.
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
    private fun atTheCode(email: String, beforeSignIn: () -> Unit = {}): Triple<AppScreens.Shown, AtomicReference<ChatScreenState>, Int> {
        val (chat, shown) = continued(email, beforeSignIn)
        // the account has an e-mail only: the code goes there
        return Triple(chat, shown, typeInChat<ChatCodeInputState>(shown, "") { _, _ -> })
    }

    /** [email]'s chat as [atTheCode] drives it, its continue pressed (the catalogue's accounts are there already). */
    private fun continued(email: String, beforeSignIn: () -> Unit = {}): Pair<AppScreens.Shown, AtomicReference<ChatScreenState>> {
        component = AppScreens.start()
        beforeSignIn()
        URL(System.getProperty("mapi.base.url") + "user/register/v6?email=${email.replace("@", "%40")}&password=secret1").readText()
        AppScreens.signIn(component, email)
        return continued()
    }

    /** The signed-in user's deletion chat, opened from the help screen as [continued] opens it, its continue pressed. */
    private fun continued(): Pair<AppScreens.Shown, AtomicReference<ChatScreenState>> {
        val help = AppScreens.show(HelpScreenPresenter::class.java, HelpScreenInitData())
        help.await(UserDataState::class.java) { it.showDeleteAccountButton }
        help.fire(DeleteAccountClickEvent())
        AppScreens.runUntil("the chat") { NavigationHelper.getClass(component.navigator().currentFragment) === ChatScreen::class.java }
        val chat = AppScreens.show(ChatPresenter::class.java,
            ChatInitDataFactory.create(NavigationContext.FROM_SOMEWHERE, ChatInitData.DeleteAccountParams(), false))
        val shown = chat.collect(ChatScreenState::class.java)
        typeInChat<ChatButtonState>(shown, "") { _, _ -> }
        chat.fire(ChatEvents.DeleteAccountContinueEvent())
        return chat to shown
    }

    private fun AtomicReference<ChatScreenState>.shows(vararg items: Enum<*>) =
        AppScreens.runUntil("the chat's ${items.joinToString()}") {
            get().items.map { it.provideUniqueTag() }.containsAll(items.map { it.declaringJavaClass.name + it.name }) }

    /**
     * The deletion's input, its button pressed with the word it asks for: the chat shows the support task's success and
     * [email]'s account is gone.
     */
    private fun deletes(chat: AppScreens.Shown, shown: AtomicReference<ChatScreenState>, email: String) {
        val inputAt = typeInChat<ChatInputState>(shown, "") { _, _ -> }
        val input = shown.get().items[inputAt] as ChatInputState
        chat.fire(ChatEvents.InputContinueButtonClickEvent(input.buttonEnablingByInputConditionText, inputAt, input.action))

        // the deletion's message, then the support task's success
        shown.shows(Deletion.SUCCESS_MESSAGE, SuccessResult.MESSAGE)
        assertTrue(login(email).contains("\"code\":107"))
    }

    @Test
    fun aSignedInUserDeletesTheAccountThroughTheChat() {
        val (chat, shown, codeAt) = atTheCode("leaving@example.com")
        chat.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("leaving@example.com")))

        deletes(chat, shown, "leaving@example.com")
        // its button closes the chat; the app, whose session the server no longer knows, signs the deleted user out
        chat.fire(ChatEvents.DeleteAccountSuccessEvent())
        AppScreens.runUntil("the sign-out") { !component.userController().isCurrentUserIvi }
    }

    /** An account with an e-mail and a phone chooses where the code goes: the phone chosen, its code confirms the owner. */
    @Test
    fun theCodeGoesToThePhoneChosen() {
        val (chat, shown) = continued("owner@example.com")
        shown.shows(ChooseContact.MAIL, ChooseContact.PHONE)
        chat.fire(ChatEvents.DeleteAccountPhoneChosenEvent())

        chat.fire(ChatEvents.CodeTyped(typeInChat<ChatCodeInputState>(shown, "") { _, _ -> }, Backend.lastCode("+70000000002")))
        deletes(chat, shown, "owner@example.com")
    }

    /**
     * An auto-renewing subscription: once the code confirms the owner, the chat asks to turn its renewal off instead of
     * deleting; the subscription renews through the store, so its button opens the subscriptions' management, and the
     * account stays; a new deletion chat takes the owner, confirmed already, back to that step.
     */
    @Test
    fun anAutoRenewingSubscriptionIsToBeTurnedOffFirst() {
        try {
            val (chat, shown, codeAt) = atTheCode("subscriber@example.com") { Backend.setPaid("subscription", 6) }
            AppScreens.runUntil("the subscription") { component.subscriptionController().getActiveSubscriptionsIds()?.isNotEmpty() == true }
            chat.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("subscriber@example.com")))

            shown.shows(OffProlongation.MESSAGE, OffProlongation.BUTTON)
            assertFalse(shown.get().items.any { it is ChatInputState })
            assertEquals(ChatButtonState.ButtonAction.PROLONGATION_SUBSCRIPTION, (shown.get().items.last() as ChatButtonState).buttonAction)
            chat.fire(ChatEvents.DeleteAccountProlongationSubscriptionEvent())
            AppScreens.runUntil("the subscriptions' management") {
                NavigationHelper.getClass(component.navigator().currentFragment) === SubscriptionsManagementScreen::class.java }
            assertTrue(login("subscriber@example.com").contains("session"))
            // the owner, confirmed already, comes back to that step with no code (157) while the renewal is on
            continued().second.shows(SkippedValidation.VALIDATION_MESSAGE, OffProlongation.BUTTON)
        } finally {
            Backend.setUnpaid("subscription", 6)
        }
    }

    /** The owner confirmed by a code, the chat left at the deletion's input: a new deletion chat skips the code (157) and deletes. */
    @Test
    fun aConfirmationStillActiveSkipsTheCode() {
        val (first, shown, codeAt) = atTheCode("returning@example.com")
        first.fire(ChatEvents.CodeTyped(codeAt, Backend.lastCode("returning@example.com")))
        typeInChat<ChatInputState>(shown, "") { _, _ -> }

        val (chat, again) = continued()
        again.shows(SkippedValidation.VALIDATION_MESSAGE)
        assertFalse(again.get().items.any { it is ChatCodeInputState })
        deletes(chat, again, "returning@example.com")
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
