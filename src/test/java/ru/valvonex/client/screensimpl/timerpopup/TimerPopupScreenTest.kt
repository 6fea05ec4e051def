package ru.valvonex.client.screensimpl.timerpopup

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.utils.NavigationHelper

/**
 * The sleep timer's popup: it opens on the timer's minutes, its set button (captioned as the presenter reports its
 * clicks) under its seek bar and readable, and the button starts the timer with the chosen ones.
 */
@RunWith(RobolectricTestRunner::class)
class TimerPopupScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePopupSetsTheSleepTimer() {
        val component = AppScreens.start()
        // as the main screen's timer event opens it (showBlockingTimerPopup)
        val binding = AppScreens.drawn(component, TimerPopupScreen::class.java) { it.showBlockingTimerPopup() }.mLayoutBinding
        AppScreens.runUntil("the timer's state") { binding.mState != null }
        // its set button stands under the seek bar
        assertTrue((binding.setTimerButton.parent as View).top >= binding.setTimerSeekbar.bottom)
        assertEquals(emptyList<String>(), AppScreens.unreadable(AppScreens.activity!!.get().window.decorView))
        assertEquals("Text 7f130af5", binding.setTimerButton.getTitle().toString())
        binding.setTimerSeekbar.currentPos = 30
        binding.setTimerButton.performClick()
        AppScreens.runUntil("the popup closed") { NavigationHelper.getClass(component.navigator().currentFragment) != TimerPopupScreen::class.java }
        assertEquals(30, component.timerController().timerValueInMinutes())
    }
}
