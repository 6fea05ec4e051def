/*
 * The promo slide is put into a real activity so its button inflates and takes on view states. The
 * fill is read from the current state drawable, and the title colour from the `TextView` showing
 * "Watch". Each state is switched on, checked against the idle values, then switched off again.
 * The idle fill must be opaque, and the title must contrast with the fill by a ratio above 3.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.utils.ViewUtils.find

/** The primary button of the broadcast promo slide: its fill and title follow the enabled, pressed, selected and disabled states of its style. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitButtonTest {

    @Test
    fun fillAndTitleFollowTheStatesAndADisabledButtonStaysVisible() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slide = UiKitBroadcastPromoSlide(activity)
        activity.setContentView(slide)
        slide.setButtonTitle("Watch")
        // `find` returns the first view that matches the predicate, here the first `UiKitButton`
        // inside the slide.
        val button = find(slide) { it is UiKitButton } as UiKitButton
        val title = find(button) { it is TextView && it.text.toString() == "Watch" } as TextView
        // `current` is the drawable chosen for the button's present state. Its first layer is cast
        // to `GradientDrawable`, and the fill is that layer's default colour, so any other
        // background structure fails with a `ClassCastException`.
        fun fill() = ((((button.background.current) as LayerDrawable).getDrawable(0)) as GradientDrawable).color!!.defaultColor

        val idle = fill()
        val idleText = title.currentTextColor
        // An alpha of 255 means the idle fill is fully opaque, so the contrast check is not skewed
        // by what lies behind the button.
        assertEquals(255, Color.alpha(idle))
        assertTrue(contrast(idleText, idle) > 3.0)

        button.isPressed = true
        val pressed = fill()
        assertNotEquals(idle, pressed)
        assertTrue(contrast(title.currentTextColor, pressed) > 3.0)
        button.isPressed = false
        // Releasing the press must bring back exactly the idle fill.
        assertEquals(idle, fill())

        button.isSelected = true
        assertNotEquals(idle, fill())
        button.isSelected = false

        button.isEnabled = false
        assertNotEquals(idle, fill())
        assertNotEquals(idleText, title.currentTextColor)
        // The disabled button is dimmed but stays visible: alpha is strictly between 0 and 1.
        assertTrue(button.alpha > 0f && button.alpha < 1f)
        button.isEnabled = true
        assertEquals(1f, button.alpha, 0f)
        assertEquals(idle, fill())
    }


    /**
     * Computes the contrast ratio of two colours from their relative luminance. Each sRGB channel
     * is linearized, then weighted 0.2126, 0.7152 and 0.0722. The result runs from 1 for equal
     * colours to 21: white against black gives (1 + 0.05) / (0 + 0.05) = 21. Alpha is ignored.
     */
    private fun contrast(a: Int, b: Int): Double {
        fun l(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (x, y) = l(a) to l(b)
        // Taking the max and min makes the ratio the same whichever colour is passed first.
        return (maxOf(x, y) + 0.05) / (minOf(x, y) + 0.05)
    }
}
