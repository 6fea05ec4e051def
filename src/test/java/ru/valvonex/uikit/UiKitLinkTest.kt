/*
 * The link is put into a real activity and styled with the Chaf style, a typography and white
 * text. Its first child is the underline and its second the text view. Pressing it must stretch
 * the underline and switch both colours to the style's touched values. Releasing it must bring
 * back the idle values and a scale of exactly 1. A disabled link drops to alpha 0.32 and uses the
 * disabled colours when pressed.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.getPx

/** The kit's link as the landing screen styles it: its underline and text follow the idle, pressed and disabled states of the style. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitLinkTest {

    @Test
    fun pressingStretchesTheUnderlineInTheTouchedColourButNotWhileDisabled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = UiKitLink(activity)
        activity.setContentView(link)
        link.setStyleCriterion(DsLink.Style.Chaf)
        link.setTextTypo(DsTypo.amphiris)
        link.setTextColor("#ffffff")
        link.setText("Sign in")
        // Runs whatever the setters posted to the main looper, so the children hold their styled
        // values before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val underline = link.getChildAt(0)
        val text = link.getChildAt(1) as TextView
        // The underline's colour is read from its `ColorDrawable`; any other background type fails
        // the cast.
        fun fill() = (underline.background as ColorDrawable).color

        assertEquals(DsLink.Style.Chaf.enabledIdleFillColor.toArgb(), fill())
        assertEquals(Color.WHITE, text.currentTextColor)
        // The underline's height equals the style's underline size converted to pixels.
        assertEquals(DsLink.Style.Chaf.underlineSize.getPx(), underline.layoutParams.height)

        link.isPressed = true
        // Lets 200 ms of main-looper time pass so the press change has moved the underline's scale
        // above 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(DsLink.Style.Chaf.enabledTouchedFillColor.toArgb(), fill())
        assertEquals(DsLink.Style.Chaf.enabledTouchedTextColor.toArgb(), text.currentTextColor)
        assertTrue(underline.scaleY > 1f)

        link.isPressed = false
        // 500 ms lets the release finish, so the scale is back at exactly 1 and the idle colours
        // are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(DsLink.Style.Chaf.enabledIdleFillColor.toArgb(), fill())
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(1f, underline.scaleY, 0f)

        link.isEnabled = false
        // The looper is not idled here, so the alpha and disabled fill are checked right after the
        // state changes.
        link.isPressed = true
        assertEquals(0.32f, link.alpha, 0f)
        assertEquals(DsLink.Style.Chaf.disabledTouchedFillColor.toArgb(), fill())
        link.isPressed = false
        link.isEnabled = true
        // Enabling the link again restores full opacity.
        assertEquals(1f, link.alpha, 0f)
    }
}
