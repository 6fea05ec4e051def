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
 * The popups of the popup constructor the navigator opens (the set-PIN popup that a user not signed in with the app's
 * own account gets, which shows its close button alone: the presenter has no content for it; the motivation to allow
 * pushes, as the content screen opens it; the play services and Google account needed popups) draw their title, texts
 * and buttons one under another, none over another, each on the screen at its full width, each button with its caption,
 * the action icon (the motivation's, the play services' and the Google account's) with a size.
 */
@RunWith(RobolectricTestRunner::class)
class PopupConstructorScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePopupsAreReadable() {
        val component = AppScreens.start()
        for ((open, shown) in listOf<Pair<(Navigator) -> Unit, List<String>>>(
            { it: Navigator -> it.showSetPincodeScreen() } to listOf("Close"),
            { it: Navigator -> it.showMeasureMotivationToPushScreen() } to listOf("Text 7f1307ee", "Text 7f1307e9", "Text 7f1307ea"),
            { it: Navigator -> it.showPlayServicesNeeded() } to listOf("Text 7f1309a8", "Text 7f1309a4", "Text 7f1309a5"),
            { it: Navigator -> it.showGoogleAccountNeeded() } to listOf("Text 7f1306b1", "Text 7f1306ad", "Text 7f1306ae"))) {
            val screen = AppScreens.drawn(component, PopupConstructorScreen::class.java, open)
            val decor = AppScreens.activity!!.get().window.decorView
            AppScreens.failingOnMainThreadErrors { AppScreens.runUntil("the popup's texts $shown") { texts(decor).containsAll(shown) } }
            assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
            for (text in (decor as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.text.toString() in shown }) {
                val at = IntArray(2).also { text.getLocationOnScreen(it) }
                assertTrue("'${text.text}' at ${at[0]}, ${text.width} px wide",
                    at[0] >= 0 && at[0] + text.width <= 1080 && text.width >= text.paint.measureText(text.text.toString()))
            }
            // the action icon, where the popup has one, is an image of its own size, drawn at it
            val icon = screen.mLayoutBinding.actionIcon
            val image = icon.drawable
            assertTrue("the action icon of $shown ${icon.width}x${icon.height}, its image ${image?.intrinsicWidth}", !icon.isShown
                || image != null && image.intrinsicWidth > 0 && icon.width == image.intrinsicWidth && icon.height == image.intrinsicHeight)
            component.navigator().closeCurrentFragment()
        }
    }
}
