package ru.valvonex.client.screensimpl.screenrateapppopup

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.RateAppPopupScreenInitData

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
    }
}
