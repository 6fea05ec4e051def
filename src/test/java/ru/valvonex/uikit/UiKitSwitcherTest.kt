/*
 * Builds a switcher in code inside a Robolectric activity and walks it through two clicks, a press
 * and a disable. A listener records each checked value, so the order of change callbacks can be
 * checked at the end. The box background is a StateListDrawable, and its current drawable is
 * compared by identity with entries fetched by index, so the assertions depend on the order in
 * which the switcher adds its state entries.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The kit's switcher: a click checks it, and its box shows the fill of its checked, pressed and plain states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitSwitcherTest {

    @Test
    fun aClickMovesTheCheckAndTheBoxFollowsCheckedPressedAndDisabled() {
        val switcher = UiKitSwitcher(Robolectric.buildActivity(Activity::class.java).setup().get())
        val changes = mutableListOf<Boolean>()
        switcher.setOnCheckChangeListener { _, checked -> changes += checked }
        // Taken once before any click and queried after each change, which works only while the
        // switcher keeps this same background instance.
        val box = switcher.mBox.background as StateListDrawable

        switcher.performClick()
        assertTrue(switcher.isChecked)
        // The check view is moved by its gravity inside the FrameLayout: END while checked, START
        // while unchecked.
        assertEquals(Gravity.END, (switcher.mCheckView.layoutParams as FrameLayout.LayoutParams).gravity)
        assertSame(box.getStateDrawable(3), box.current)

        // Pressing while checked picks entry 0 rather than the checked entry 3, so the pressed
        // entry sits earlier in the list and wins.
        switcher.isPressed = true
        assertSame(box.getStateDrawable(0), box.current)
        switcher.isPressed = false

        switcher.performClick()
        assertFalse(switcher.isChecked)
        assertEquals(Gravity.START, (switcher.mCheckView.layoutParams as FrameLayout.LayoutParams).gravity)
        assertSame(box.getStateDrawable(7), box.current)
        assertEquals(listOf(true, false), changes)

        // Disabling is shown by an alpha below 1, and enabling again restores exactly 1.
        switcher.isEnabled = false
        assertTrue(switcher.alpha < 1f)
        switcher.isEnabled = true
        assertEquals(1f, switcher.alpha, 0f)
    }
}
