/*
 * Sets a DsKitButton with a bulb and the Betane style as the content of a bare ComponentActivity.
 * It idles the main looper, then collects the texts in the window's view tree and checks that the
 * label is among them.
 */
package ru.valvonex.dskt.generated.organism

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.uikit.compose.ds.DsKitButton

/** A Betane-style button with a bulb draws and shows its text: the style gives its bulb a style to draw with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DsButtonTest {

    @Test
    fun aBetaneButtonWithABulbShowsItsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DsKitButton(
                text = AnnotatedString("В избранное"),
                hasBulb = true,
                style = DsButton.Style.Betane,
            )
        }
        // Robolectric's main looper is paused, so the posted composition work runs only when it is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeTexts(activity.window.decorView)
        // The collected texts are the failure message, so a miss shows what was drawn.
        assertTrue(texts.toString(), "В избранное" in texts)
    }
}
