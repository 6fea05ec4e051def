/*
 * Inflates the certificate activation screen through data binding in a Robolectric activity, binds
 * a state that carries caption and placeholder text, and then drives the screen's input view
 * directly. Each step that changes the view is followed by settle(), which advances the main
 * looper clock by a second so that posted work runs before the stripe colour is read. The stripe
 * colour read before setError is the baseline: the error colour must differ from it, and a later
 * text edit must bring it back.
 */
package ru.valvonex.uikit

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.models.screen.state.certificate.CertificateActivationState
import ru.valvonex.screencertificateactivation.databinding.CertificateActivationScreenLayoutBinding
import ru.valvonex.utils.ViewUtils.find

/** The certificate activation screen's subtle input: caption and placeholder from the screen state, its stripe red in error until an edit clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitSubtleInputTest {

    @Test
    fun stripeTurnsToTheErrorColourAndBackWhenAnEditClearsTheError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: CertificateActivationScreenLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), ru.valvonex.client.R.layout.certificate_activation_screen_layout, null, false)!!
        activity.setContentView(binding.root)
        // Binding the state only queues the change; executePendingBindings applies it at once, so
        // the hint and caption are in the views before the asserts.
        binding.setState(CertificateActivationState().apply { inputCaption = "Code from the card"; inputPlaceholder = "XXXX-XXXX" })
        binding.executePendingBindings()
        val input = binding.certificateActivationInput
        // Reads the stripe's fill colour; the cast expects the stripe's background to be a
        // ColorDrawable and throws ClassCastException for any other drawable type.
        fun stripe() = (input.mStripe.background as ColorDrawable).color
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()

        assertEquals("XXXX-XXXX", input.input.hint.toString())
        // The caption is found by its text rather than by an id, searching the input's view tree
        // with the find helper; the !! makes a missing caption fail at this line.
        val caption = find(input) { it is TextView && it.text.toString() == "Code from the card" }!!
        assertEquals(View.VISIBLE, caption.visibility)
        val normal = stripe()
        // A stripe with no fill colour would make the later before and after comparisons
        // meaningless, so a non-zero baseline is required first.
        assertNotEquals(0, normal)

        input.setError(true)
        settle()
        val error = stripe()
        assertNotEquals(normal, error)

        // Setting text through the EditText is the path that must clear mError and restore the
        // baseline stripe colour.
        input.input.setText("1234")
        settle()
        assertFalse(input.mError)
        assertEquals(normal, stripe())
    }
}
