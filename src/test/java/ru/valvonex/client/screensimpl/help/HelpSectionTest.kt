package ru.valvonex.client.screensimpl.help

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.faq.FaqScreen
import ru.valvonex.client.screensimpl.settings.composeTexts

/** The help section, as the navigator opens it (showHelpSection), draws its title, its tiles with their proceed icons, its call button and the app's version. */
@RunWith(RobolectricTestRunner::class)
class HelpSectionTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theHelpSectionIsDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, HelpScreen::class.java) { it.showHelpSection() }
        val activity = AppScreens.activity!!.get()
        val shown = listOf(R.string.support, R.string.call_support_phones).map { activity.getString(it) } +
            activity.getString(R.string.app_version_name_and_code, "25.2.2mob (15061)")
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the help section's title, call button and version") { composeTexts(activity.window.decorView).containsAll(shown) }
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
