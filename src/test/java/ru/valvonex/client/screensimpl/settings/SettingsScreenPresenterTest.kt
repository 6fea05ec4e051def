package ru.valvonex.client.screensimpl.settings

import java.net.URL
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

/**
 * Settings: turning "show profiles on start" off hides the profile choice for this device in the account's properties
 * on the server, and the settings opened again show it off.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun profilesOnStartTurnedOffStaysOff() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        // as the navigator opens it (showSettingsScreen)
        val shown = AppScreens.show(SettingsScreenPresenter::class.java, SettingsInitData())
        assertTrue(shown.await(ShowProfilesOnStartState::class.java).isChecked)

        shown.fire(ShowProfilesOnStartClickEvent())
        shown.await(ShowProfilesOnStartState::class.java) { !it.isChecked }
        val session = component.userController().currentUser.session
        AppScreens.runUntil("the property on the server") {
            URL(System.getProperty("mapi.base.url") + "user/info/v5?session=" + session).readText().contains("hide_who_is_watching")
        }

        val again = AppScreens.show(SettingsScreenPresenter::class.java, SettingsInitData())
        assertFalse(again.await(ShowProfilesOnStartState::class.java).isChecked)
    }
}
