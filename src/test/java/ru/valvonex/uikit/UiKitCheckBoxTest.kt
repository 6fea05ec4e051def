/*
 * The chat's check box layout is inflated through `DataBindingUtil` and given a
 * `ChatCheckBoxState` with a title and tag. The box is then clicked twice. The test checks the
 * title, the box's checked state, the check mark's visibility and the values the listener
 * received.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState
import ru.valvonex.screenchat.databinding.ChatCheckBoxLayoutBinding

/** The support chat's check box row: the check box shows the row's title and its state, and a tap toggles it and tells the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitCheckBoxTest {

    @Test
    fun aTapTogglesTheBoxAndTheCheckMarkAndTellsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflating with a null parent and no attach returns the binding. `!!` fails at once if no
        // binding is generated for the layout.
        val binding: ChatCheckBoxLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), ru.valvonex.client.R.layout.chat_check_box_layout, null, false)!!
        activity.setContentView(binding.root)
        // The state is set and bound before the listener is attached, so the binding pass cannot
        // reach the listener.
        binding.setVm(ChatCheckBoxState(title = "I agree", uniqueTag = "agree"))
        binding.executePendingBindings()
        val box = binding.checkbox
        val changes = mutableListOf<Boolean>()
        // The listener's value is nullable, and `!!` makes a null fail the test.
        box.setOnCheckChangeListener { _, checked -> changes += checked!! }

        assertEquals("I agree", box.mTitleView.text.toString())
        assertFalse(box.isChecked)
        // An unchecked box hides its mark with `INVISIBLE`, not `GONE`.
        assertEquals(View.INVISIBLE, box.mCheckOnView.visibility)

        box.performClick()
        assertTrue(box.isChecked)
        // A click changes both the custom view's `isChecked` and the inner `mBox`.
        assertTrue(box.mBox.isChecked)
        assertEquals(View.VISIBLE, box.mCheckOnView.visibility)
        box.performClick()
        assertFalse(box.mBox.isChecked)
        // Each click reports once, in order: checked, then unchecked.
        assertEquals(listOf(true, false), changes)
    }
}
