package ru.valvonex.client.screensimpl.chat

import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingPresenter
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.state.editprofile.EditProfileState

/**
 * Profiles through the chat, as the navigator opens it: a profile created by name (showCreateProfileScreen, the
 * advanced create-profile scenario) and renamed (showEditProfileScreen(profile)) shows its new name on its edit screen
 * and on the account's list as the who-is-watching screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatProfileCreateEditTest {

    @After
    fun stop() = AppScreens.stop()

    /** Types [name] into the chat's name input as its view does (the state's text, the button event); the input's position. */
    private fun typeName(chat: AppScreens.Shown, shown: AtomicReference<ChatScreenState>, name: String): Int =
        typeInChat<ChatProfileInputNameState>(shown, name) { s, t -> s.inputText = t }.also { chat.fire(ChatButtonEnabledEvent(name)) }

    @Test
    fun aProfileCreatedAndRenamedInTheChatIsListed() {
        val component = AppScreens.start()
        // an account of its own (the stand-in keeps its accounts for the whole test JVM), signed in as the app does
        URL(System.getProperty("mapi.base.url") + "user/register/v6?email=profiles%40example.com&password=secret1").readText()
        AppScreens.signIn(component, "profiles@example.com")
        val user = component.userController()

        val create = AppScreens.show(ChatPresenter::class.java, ChatInitDataFactory.create(
            ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE, ChatInitData.CreateProfileAdvancedParams(false)))
        create.fire(ChatEvents.GoToAuthCreateProfileEvent(typeName(create, create.collect(ChatScreenState::class.java), "Гость")))
        // the new profile is made the active one
        AppScreens.runUntil("the new profile") { user.currentUser.activeProfile?.nick == "Гость" }
        val created = user.currentUser.activeProfile!!

        val edit = AppScreens.show(ChatPresenter::class.java,
            ChatInitDataFactory.create(ChatInitData.From.WHATEVER, ChatInitData.EditProfileParams(created)))
        val edited = edit.collect(ChatScreenState::class.java)
        edit.fire(ChatEvents.EditProfileName(typeName(edit, edited, "Гостья")))
        val success = ChatProfilesItemProvider.Edit::class.java.name + ChatProfilesItemProvider.Edit.SUCCESS_MESSAGE.name
        AppScreens.runUntil("the rename") { edited.get().items.any { it.provideUniqueTag() == success } }

        // the profile's edit screen (as the profile screen opens it) and the who-is-watching list show the new name
        val shown = AppScreens.show(EditProfileScreenPresenter::class.java, EditProfileInitData().apply { profileUid = created.id })
        assertEquals("Гостья", shown.await(EditProfileState::class.java).profileName)
        val list = AppScreens.show(WhoIsWatchingPresenter::class.java, WhoIsWatchingInitData())
            .await(ProfileListState::class.java) { it.profileStates.count { p -> p.profileId > 0 } == 2 }
        assertEquals(listOf("profiles@example.com", "Гостья"), list.profileStates.filter { it.profileId > 0 }.map { it.title })
    }
}
