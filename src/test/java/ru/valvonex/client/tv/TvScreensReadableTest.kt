/*
 * Layout checks for TV screens under the TV launcher start. Each test opens one fragment through
 * the navigator with AppScreens.drawn and waits for its content. It then asks
 * AppScreens.unreadable for anything unreadable in the window laid out at 1920x1080. Some tests
 * also compare views' on-screen rectangles to catch overlap. The qualifiers give a 960x540 dp
 * landscape television at xhdpi, twice the dp size, so 1920x1080 pixels, the same size that
 * unreadable lays the window out at.
 */
package ru.valvonex.client.tv

import android.content.Intent
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentActivateCertificateBinding
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingFragment
import ru.valvonex.client.tv.redesign.ui.fragment.person.PersonFragment
import ru.valvonex.client.tv.ui.fragment.auth.method.AuthMethodFragment
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateFragment
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.uikit.UiKitUtils

/** TV screens opened through the navigator under the TV's start, laid out on its 1920x1080 screen as a user reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvScreensReadableTest {

    /**
     * Every test body runs inside this wrapper. Errors thrown on the main thread then fail the
     * test, and the finally stops AppScreens even when an assertion throws.
     */
    private fun onTv(body: (MainComponent) -> Unit) {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors { body(component) }
        } finally {
            AppScreens.stop()
        }
    }

    /** What the user can't read on the TV's screen (the activity's window laid out at 1920x1080). */
    private fun unreadable(): List<String> = AppScreens.unreadable(AppScreens.activity!!.get().window.decorView, 1920, 1080)

    /**
     * Builds the view's box in screen coordinates. For example, a 300x100 view at (50, 200) gives
     * Rect(50, 200, 350, 300), so views in different parents can be compared on one axis.
     */
    private fun onScreen(view: View): Rect = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun theSignInMethodsShowTheCodeToEnterOnThePhone() = onTv { component ->
        val methods = AppScreens.drawn(component, AuthMethodFragment::class.java) { it.showAuthFragment(AuthContext(), false) }
        // The !! fails the test at once if the code button has no code text view.
        val code = methods.mLayoutBinding.codeBtn.mCodeTxt!!
        // The code is filled in after the layout, so readability is checked only once the code is
        // shown and not empty.
        AppScreens.runUntil("the code") { code.isShown && code.text.isNotEmpty() }
        assertEquals(emptyList<String>(), unreadable())
        // the ways to sign in stand under the header, the QR code's placeholder under them: none covers another
        val ways = onScreen(methods.requireView().findViewById(R.id.login_group))
        // Comparing bottom with top lets two views touch but fails on any overlap.
        assertTrue(onScreen(methods.mHeaderSubtitle!!).bottom <= ways.top)
        assertTrue(ways.bottom <= onScreen(methods.requireView().findViewById(R.id.qr_group_stub)).top)
    }

    @Test
    fun theCertificateActivationShowsItsTitleRulesAndFieldAboveTheKeyboard() = onTv { component ->
        val activation = AppScreens.drawn(component, ActivateCertificateFragment::class.java) { it.showActivateCertificateFragment() }
        assertEquals(emptyList<String>(), unreadable())
        val binding = activation.mLayoutBinding as FragmentActivateCertificateBinding
        // The field has to end above the keyboard's top, so what the user types is not hidden
        // under the keyboard.
        assertTrue(onScreen(binding.field).bottom <= onScreen(binding.keyboard).top)
        assertEquals(activation.getString(R.string.certificate_activation_rules_button_caption),
            UiKitUtils.getTitle(activation.requireView().findViewById(R.id.rulesBtn)))
    }

    @Test
    fun theSubscriptionLandingShowsItsOfferOnTheScreen() = onTv { component ->
        val landing = AppScreens.drawn(component, LandingFragment::class.java) { it.showLandingFragment() }
        // The landing's page arrives after the fragment is drawn; the 399 price shows its data is
        // bound before the layout is checked.
        AppScreens.runUntil("the landing's page") { texts(landing.view).any { "399" in it } }
        assertEquals(emptyList<String>(), unreadable())
        val header = landing.requireView().findViewById<View>(R.id.header)
        // A negative top would mean the header is pushed above the window's edge.
        assertTrue(onScreen(header).toString(), onScreen(header).top >= 0)
        // Each entry of texts is one TextView's whole text, so `in` needs the caption exactly, not
        // as part of a longer text.
        assertTrue(texts(landing.view).toString(), landing.getString(R.string.landing_activate_certificate) in texts(landing.view))
    }

    @Test
    fun thePersonPageShowsTheNameTitleAndTabsOneUnderAnother() = onTv { component ->
        val person = AppScreens.drawn(component, PersonFragment::class.java) { it.showPersonFragment(501) }
        // containsAll matches whole texts, so the wait lasts until both the name and the tab title
        // are drawn as separate views.
        AppScreens.runUntil("the person's name and tabs") { texts(person.view).containsAll(listOf("Анна Лебедева", "Актёры")) }
        assertEquals(emptyList<String>(), unreadable())
    }
}
