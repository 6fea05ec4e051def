package ru.valvonex.client.screensimpl.whoiswatching

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData

/** Who is watching: for a signed-in account, the screen lists the account's profiles from the server, the current one chosen. */
@RunWith(RobolectricTestRunner::class)
class WhoIsWatchingPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSignedInAccountsProfilesAreListed() {
        val component = AppScreens.start()
        // signed in as the e-mail sign-in screen does it
        AppScreens.signIn(component)
        val shown = AppScreens.show(WhoIsWatchingPresenter::class.java, WhoIsWatchingInitData())

        val list = shown.await(ProfileListState::class.java) { it.profileStates.isNotEmpty() }

        // the account's one profile, chosen; the other slots offer to add a profile
        assertEquals(listOf("Зритель"), list.profileStates.filter { it.profileId > 0 }.map { it.title })
        assertEquals(0, list.currentProfileIndex)
        assertTrue(list.profileStates[0].isChosen && list.profileStates[0].isMaster)
    }
}
