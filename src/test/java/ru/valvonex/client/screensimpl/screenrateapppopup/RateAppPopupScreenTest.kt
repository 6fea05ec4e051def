package ru.valvonex.client.screensimpl.screenrateapppopup

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.uikit.UiKitOptionSelector

/** The app's rating popup, as the end of a playback opens it, shows its rating page in its pager, drawn. */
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
        val captions = generateSequence(listOf<View>(options)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<TextView>().toList()
        assertEquals(listOf("1", "2", "3", "4", "5"), captions.map { it.text.toString() })
        captions.forEach { assertTrue(it.text.toString(), it.height > 0 && Color.alpha(it.currentTextColor) != 0) }
    }
}
