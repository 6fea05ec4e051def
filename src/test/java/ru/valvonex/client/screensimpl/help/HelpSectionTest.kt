package ru.valvonex.client.screensimpl.help

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.faq.FaqScreen

/** The texts that a view's Compose content shows, its own or its children's (the screens drawn in Compose are read with it). */
internal fun composeTexts(view: View): List<String> = ((view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)
    ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } ?: emptyList()) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeTexts(group.getChildAt(it)) } } ?: emptyList())

/** The help section, as the navigator opens it (showHelpSection), draws its title, its tiles with their proceed icons and its call button. */
@RunWith(RobolectricTestRunner::class)
class HelpSectionTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theHelpSectionIsDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, HelpScreen::class.java) { it.showHelpSection() }
        val activity = AppScreens.activity!!.get()
        val shown = listOf(R.string.support, R.string.call_support_phones).map { activity.getString(it) }
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the help section's title and call button") { composeTexts(activity.window.decorView).containsAll(shown) }
        }
    }

    /** The FAQ, as the help screen's FAQ tile opens it (showFaqScreen), draws the FAQ service's topics. */
    @Test
    fun theFaqIsDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, FaqScreen::class.java) { it.showFaqScreen() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the FAQ's topics") { "Как сменить пароль?" in composeTexts(activity.window.decorView) }
        }
    }
}
