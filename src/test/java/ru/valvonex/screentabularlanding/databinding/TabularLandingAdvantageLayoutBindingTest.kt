/*
 * The advantage row is bound twice through the generated implementation: once with "true" and
 * "false" marks, then with plain texts. `shown()` turns six views into a list of visibility flags,
 * and the two assertions compare those lists position by position. `isTabularLanding` is true in
 * both states.
 */
package ru.valvonex.screentabularlanding.databinding

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import ru.valvonex.screentabularlanding.R

/** The subscription landing's advantage row shows what its state says: a tick or a cross for "true"/"false", else the text, with or without a subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabularLandingAdvantageLayoutBindingTest {

    /**
     * Only the two subscription values vary; the title stays "Films".
     */
    private fun state(with: String, without: String) = TabularLandingAdvantageState().also {
        it.title = "Films"; it.withSubscription = with; it.withoutSubscription = without; it.isTabularLanding = true
    }

    @Test
    fun marksShowTheirIconsAndTextsShowTheirTextAndTheMobileLine() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.tabular_landing_advantage_layout, null)
        val binding = TabularLandingAdvantageLayoutBindingImpl(null, root)
        // Gives true only for `View.VISIBLE`. `INVISIBLE` and `GONE` both give false.
        fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

        binding.setState(state("true", "false"))
        binding.executePendingBindings()
        assertEquals("Films", binding.title.text.toString())
        // With marks, views 6 and 9 (the icons) show and text views 5 and 8 are hidden, as are
        // both subtitles.
        assertEquals(listOf(true, false, true, false, false, false),
            shown(binding.mboundView6, binding.mboundView5, binding.mboundView9, binding.mboundView8, binding.mobileSubtitle, binding.subtitle))

        binding.setState(state("10 000", "500"))
        binding.executePendingBindings()
        // With texts the flags flip: text views 5 and 8 show, the icons hide, and the mobile
        // subtitle appears. `subtitle` stays hidden in both cases.
        assertEquals(listOf(false, true, false, true, true, false),
            shown(binding.mboundView6, binding.mboundView5, binding.mboundView9, binding.mboundView8, binding.mobileSubtitle, binding.subtitle))
        // The mobile subtitle repeats the with-subscription text, so "10 000" appears twice.
        assertEquals(listOf("10 000", "500", "10 000"), listOf(binding.mboundView5, binding.mboundView8, binding.mobileSubtitle).map { it.text.toString() })
    }
}
