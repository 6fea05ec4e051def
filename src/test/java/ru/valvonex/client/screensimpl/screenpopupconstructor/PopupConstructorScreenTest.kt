package ru.valvonex.client.screensimpl.screenpopupconstructor

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.texts

/**
 * The popups of the popup constructor the navigator opens (the motivation to allow pushes, as the content screen opens
 * it, and the play services and Google account needed popups) draw their title, texts and buttons one under another,
 * none over another, each on the screen at its full width, each button with its caption.
 */
@RunWith(RobolectricTestRunner::class)
class PopupConstructorScreenTest {

    @After
    fun stop() = AppScreens.stop()

    private fun drawsReadably(open: (Navigator) -> Unit, shown: List<String>) {
        val component = AppScreens.start()
        AppScreens.drawn(component, PopupConstructorScreen::class.java, open)
        val decor = AppScreens.activity!!.get().window.decorView
        AppScreens.failingOnMainThreadErrors { AppScreens.runUntil("the popup's texts") { texts(decor).containsAll(shown) } }
        assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
        for (text in (decor as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.text.toString() in shown }) {
            val at = IntArray(2).also { text.getLocationOnScreen(it) }
            assertTrue("'${text.text}' at ${at[0]}, ${text.width} px wide",
                at[0] >= 0 && at[0] + text.width <= 1080 && text.width >= text.paint.measureText(text.text.toString()))
        }
    }

    @Test
    fun theMotivationToAllowPushesIsReadable() = drawsReadably({ it.showMeasureMotivationToPushScreen() }, listOf("Text 7f1307ee", "Text 7f1307e9", "Text 7f1307ea"))

    @Test
    fun thePlayServicesNeededPopupIsReadable() = drawsReadably({ it.showPlayServicesNeeded() }, listOf("Text 7f1309a8", "Text 7f1309a4", "Text 7f1309a5"))

    @Test
    fun theGoogleAccountNeededPopupIsReadable() = drawsReadably({ it.showGoogleAccountNeeded() }, listOf("Text 7f1306b1", "Text 7f1306ad", "Text 7f1306ae"))
}
