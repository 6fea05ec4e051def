package ru.valvonex.client.screensimpl.timerfinished

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.valvonex.client.app.TimerFinishedReceiver
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.utils.NavigationHelper

/**
 * The sleep timer's end: its alarm's broadcast blocks the app with the timer's screen, whose unblock button (captioned
 * as the presenter reports its clicks) lets the user back.
 */
@RunWith(RobolectricTestRunner::class)
class TimerFinishedScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theTimersEndBlocksTheAppUntilUnblocked() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, TimerFinishedScreen::class.java) {
            TimerFinishedReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent()) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(AppScreens.activity!!.get().window.decorView))
        assertEquals("Unlock timer button", screen.mLayoutBinding.unblockTimerButton.getTitle().toString())
        screen.mLayoutBinding.unblockTimerButton.performClick()
        AppScreens.runUntil("the timer's screen closed") {
            NavigationHelper.getClass(component.navigator().currentFragment) != TimerFinishedScreen::class.java }
    }
}
