/*
 * The layout is inflated with no parent and wrapped in the generated binding implementation, with
 * a null binding component. Each new state shows on the views only after
 * `executePendingBindings()`. `item()` varies only on-air, title and start time; category and
 * progress stay fixed.
 */
package ru.valvonex.screen.databinding

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.screen.R

/** A TV channel's programme list: the programme on air shows its mark and progress bar, a later one only its time, title and category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvChannelProgramItemBindingTest {

    @Test
    fun theProgrammeOnAirShowsItsMarkAndProgressAndALaterOneDoesNot() {
        // A null parent means the root gets no layout params from a container, which is enough for
        // reading visibility and text.
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tv_channel_program_item, null)
        val binding = TvChannelProgramItemBindingImpl(null, root)
        fun item(onAir: Boolean, title: String, time: String) = TvChannelProgramItemState().also {
            it.isOnAir = onAir; it.programTitle = title; it.programStartTime = time; it.programCategory = "News"; it.programProgress = 40
        }

        // Setting the state only schedules the binding, so the next line must run it before any
        // view is read.
        binding.setTvChannelProgramItemState(item(true, "Morning news", "07:00"))
        binding.executePendingBindings()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.iconOnAir.visibility, binding.progressBar.visibility))
        // The category string "News" is shown in the subtitle view.
        assertEquals(listOf("07:00", "Morning news", "News"), listOf(binding.timeText, binding.titleText, binding.subtitleText).map { it.text.toString() })

        binding.setTvChannelProgramItemState(item(false, "Weather", "09:00"))
        binding.executePendingBindings()
        // An off-air item hides its mark and progress bar as `GONE`, freeing their space, not
        // `INVISIBLE`.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.iconOnAir.visibility, binding.progressBar.visibility))
        assertEquals("Weather", binding.titleText.text.toString())
    }
}
