/*
 * Renders QuizTextInput alone in a bare ComponentActivity under the plain Application class,
 * without starting the app. It then collects the Compose semantics texts under the window and
 * looks for the slide's title among them.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter

/** A quiz's text-input slide: its info block is headed by the slide's title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizTextInputTest {

    @Test
    fun theInfoBlockShowsTheSlidesTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Stub locals drop every event, and format prefixes its text with quiz_, so a title passed
        // through format would not equal the slide's title.
        val locals = object : ScreenLocals {
            override fun event(event: ScreenEvent) {}
            override fun format(text: String) = "quiz_$text"
        }
        val slide = VpkSlide().also { it.title = "Как вам фильм?"; it.subtitle = "Пара слов о нём" }
        activity.setContent { QuizTextInput(slide, locals, mutableStateOf(""), LoadableBmpPainter(1f), 0.dp, Modifier) }
        // Runs the main looper's pending work so composition is done before the semantics are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeTexts(activity.window.decorView)
        // The message lists every text found, showing what rendered if the title is missing.
        assertTrue(texts.toString(), "Как вам фильм?" in texts)
    }
}
