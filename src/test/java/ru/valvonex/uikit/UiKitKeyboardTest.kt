/*
 * The activation screen's layout is inflated and its keyboard is pressed key by key, each key
 * found by its code and clicked. The typed text is read from the screen's input. A counter records
 * how many times the action listener is called.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.screencertificateactivation.databinding.CertificateActivationScreenLayoutBinding

/** The certificate activation screen's on-screen keyboard types into its input: letters, shift, the Russian layout, delete and the action key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitKeyboardTest {

    @Test
    fun keysTypeIntoTheScreensInputAndTheActionKeyReportsTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: CertificateActivationScreenLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), ru.valvonex.client.R.layout.certificate_activation_screen_layout, null, false)!!
        activity.setContentView(binding.root)
        val keyboard = binding.certificateActivationKeyboard
        val input = binding.certificateActivationInput.input
        var actions = 0
        keyboard.setActionKeyTitle("Activate")
        keyboard.setActionKeyListener { actions++ }
        // `!!` fails the test if no key with that code exists in the current layout.
        fun press(code: Int) = keyboard.findKeyViewWithCode(code)!!.performClick()

        press('a'.code)
        press('b'.code)
        press(-6)
        press('c'.code)
        press(-6)
        press('1'.code)
        // Traced from the presses: a, b, the -6 key, c (typed as C), the -6 key again, then 1,
        // giving "abC1".
        assertEquals("abC1", input.text.toString())

        press(Keyboard.KEYCODE_MODE_CHANGE)
        press('ж'.code)
        // Key 67 removes the ж just typed, so the text gains only д.
        press(67)
        press('д'.code)
        assertEquals("abC1д", input.text.toString())

        press(-1)
        // Only the press of the key with code -1 calls the action listener, once.
        assertEquals(1, actions)
    }
}
