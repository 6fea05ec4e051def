package ru.valvonex.client.screensimpl.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import java.net.URL
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

/** The texts that a view's Compose content shows (its semantics' texts), its own and its children's. */
internal fun composeTexts(view: View): List<String> = ((view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)
    ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } ?: emptyList()) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeTexts(group.getChildAt(it)) } } ?: emptyList())

/** The Compose texts under [root] that stand within the window (a hidden sheet's lie below it). */
internal fun shownComposeTexts(root: View): List<String> = root.allViews.filterIsInstance<ViewRootForTest>()
    .flatMap { view -> view.semanticsOwner.getAllSemanticsNodes(false) }
    .filter { !it.boundsInWindow.isEmpty }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()

/**
 * Settings: turning "show profiles on start" off hides the profile choice for this device in the account's properties
 * on the server, and the settings opened again show it off. Drawn as the profile's settings row opens them, they
 * end with the app's version, as the manifest names it.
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

    @Test
    fun theSettingsAreDrawnWithTheAppsVersion() {
        val component = AppScreens.start()
        // as the profile's settings row opens them
        AppScreens.drawn(component, SettingsScreen::class.java) { it.showSettings() }
        val activity = AppScreens.activity!!.get()
        val version = activity.getString(R.string.app_version_name_and_code, "25.2.2mob (15061)")
        AppScreens.runUntil("the version line") { version in composeTexts(activity.window.decorView) }
    }
}
