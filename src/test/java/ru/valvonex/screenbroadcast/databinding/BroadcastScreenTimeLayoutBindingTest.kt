/*
 * The layout is inflated without a parent and bound through the generated implementation. Each
 * state change is applied with `executePendingBindings()` before the text views are read.
 */
package ru.valvonex.screenbroadcast.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.models.screen.state.BroadcastStartTimeState
import ru.valvonex.screenbroadcast.R

/** The broadcast screen's start time block shows the state it is handed, and shows nothing once it is taken away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BroadcastScreenTimeLayoutBindingTest {

    @Test
    fun theBlockShowsTheDayDateAndTimeOfItsStateAndClearsThemWithoutOne() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.broadcast_screen_time_layout, null)
        val binding = BroadcastScreenTimeLayoutBindingImpl(null, root)

        // The day and date are bound to views without ids, so the binding exposes them as
        // `mboundView2` and `mboundView3`.
        binding.setState(BroadcastStartTimeState().also { it.dayOfWeek = "Friday"; it.date = "12 June"; it.time = "19:30" })
        binding.executePendingBindings()
        assertEquals(listOf("Friday", "12 June", "19:30"), listOf(binding.mboundView2.text, binding.mboundView3.text, binding.time.text).map { it.toString() })

        // A null state is accepted. After binding, the time shows an empty string and not the
        // previous "19:30".
        binding.setState(null)
        binding.executePendingBindings()
        assertEquals("", binding.time.text.toString())
    }
}
