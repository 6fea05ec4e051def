package ru.valvonex.client.screensimpl.screenplayererrors

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.factories.PlayerScreenErrorsInitDataFactory

/** The player's error screen, as the player opens it when the server refuses a film's start, with its back button. */
@RunWith(RobolectricTestRunner::class)
class PlayerErrorsScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theErrorScreenDrawsItsTextsButtonAndContactsInPlace() {
        val component = AppScreens.start()
        // as MobilePlayerViewPresenterImpl.openPlayerErrorScreen makes it from the server's error
        val screen = AppScreens.drawn(component, PlayerErrorsScreen::class.java) {
            it.showPlayerErrorScreen(PlayerScreenErrorsInitDataFactory.create("Не удалось", "Видео недоступно", null, null))
        }
        val root = screen.mLayoutBinding.root
        AppScreens.runUntil("the support's contacts") { texts(root).contains("support@example.com") }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        // the title, the description and the support's contacts, one under another, then the retry button
        assertEquals(listOf("Не удалось", "Видео недоступно", "8 800 000-00-00", "support@example.com", "help.example.com",
            root.resources.getString(R.string.error_retry_button_title)), texts(root))
        // its back button, at the top start, is drawn with a size
        val back = screen.mLayoutBinding.backButton
        assertTrue("the back button ${back.width}x${back.height}", back.isShown && back.width > 0 && back.height > 0)
    }

    /** The shown texts under [view], from the top down. */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        .sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.map { it.text.toString() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
