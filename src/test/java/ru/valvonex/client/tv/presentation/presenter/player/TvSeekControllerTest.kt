package ru.valvonex.client.tv.presentation.presenter.player

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TV player's seek: a held remote arrow key's repeated presses, turned into steps by the controller's ticks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvSeekControllerTest {

    /** The first tick's step after two presses in the given direction. */
    private fun firstStep(forward: Boolean): Int {
        val controller = TvSeekController()
        controller.seek(forward)
        controller.seek(forward)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.mSeekDuration
    }

    @Test
    fun aHeldKeyFirstStepsOneIntervalEitherWay() {
        assertEquals(10000, firstStep(true))
        assertEquals(-10000, firstStep(false))
    }
}
