package ru.valvonex.client.screensimpl.screenrateapppopup

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitOption
import ru.valvonex.uikit.UiKitOptionSelector

/**
 * The app's rating popup, as the end of a playback opens it, shows its rating page in its pager, drawn, and its close button
 * captioned; a low rating, tapped, turns it to its page.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppPopupScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theRatingPopupShowsItsRatingPage() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, RateAppPopupScreen::class.java) { it.showRateAppPopupScreen(RateAppPopupScreenInitData()) }
        AppScreens.runUntil("the rating page drawn") {
            screen.mLayoutBinding.rateappVp.let { it.childCount == 1 && it.getChildAt(0).isShown && it.getChildAt(0).height > 0 }
        }
        // its rating options 1-5 are drawn: the selector has a height, each option's caption a colour
        val options = screen.mLayoutBinding.rateappVp.getChildAt(0).findViewById<UiKitOptionSelector>(ru.valvonex.client.R.id.rate_options)
        AppScreens.runUntil("the rating options laid out") { options.height > 0 }
        val captions = descendants(options).filterIsInstance<TextView>().toList()
        assertEquals(listOf("1", "2", "3", "4", "5"), captions.map { it.text.toString() })
        captions.forEach { assertTrue(it.text.toString(), it.height > 0 && Color.alpha(it.currentTextColor) != 0) }
        // its close button is drawn with a size and its caption
        val close = screen.mLayoutBinding.closeButton
        val caption = descendants(close).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.toList()
        assertTrue("the close button ${close.width}x${close.height}", close.width > 0 && close.height > 0)
        assertEquals(listOf(close.resources.getString(R.string.close)), caption.map { it.text.toString() })
    }

    @Test
    fun aLowRatingShowsItsPageWithItsButtonsInPlace() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, RateAppPopupScreen::class.java) { it.showRateAppPopupScreen(RateAppPopupScreenInitData()) }
        val pager = screen.mLayoutBinding.rateappVp
        AppScreens.runUntil("the rating page drawn") { pager.childCount == 1 && pager.getChildAt(0).height > 0 }
        // the rating 2, tapped as a user does: the pager scrolls to the low rating's page
        descendants(pager.getChildAt(0)).filterIsInstance<UiKitOption>().single { it.caption.toString() == "2" }.performClick()
        val clock = shadowOf(Looper.getMainLooper())
        var page: View? = null
        AppScreens.runUntil("the low rating's page shown") {
            // the pager's smooth scroll goes on as a device draws its frames (Robolectric draws none)
            clock.idleFor(Duration.ofMillis(100))
            pager.computeScroll()
            page = (0 until pager.childCount).map(pager::getChildAt).firstOrNull { it.findViewById<View>(R.id.report_button) != null }
            page?.let { it.left == pager.scrollX && it.height > 0 } == true
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root))
        // its report and suggest buttons, with their captions, one under the other
        val report = page!!.findViewById<UiKitButton>(R.id.report_button)
        val suggest = page!!.findViewById<UiKitButton>(R.id.suggest_button)
        assertEquals(listOf(R.string.rate_app_report_title, R.string.rate_app_suggest_button).map(pager.resources::getString),
            listOf(report, suggest).map { it.getTitle().toString() })
        assertTrue(report.bottom <= suggest.top)
    }

    private fun descendants(view: View): Sequence<View> = generateSequence(listOf(view)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
    }.flatten()
}
