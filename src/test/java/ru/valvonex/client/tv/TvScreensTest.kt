/*
 * Smoke tests for TV screens. Each test opens one fragment through the navigator method its TV
 * caller uses, via AppScreens.drawn. It then checks a text or view that appears only once the
 * screen's content is bound. onTv starts the app in the TV launcher category, makes main-thread
 * errors fail the test, and always stops AppScreens. Texts are read with texts, which walks the
 * view tree and yields each TextView's whole text in child order.
 */
package ru.valvonex.client.tv

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.presentation.ui.fragment.PayBySmsFragment
import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementFragment
import ru.valvonex.client.tv.redesign.ui.fragment.billing.ChoosePaymentFragment
import ru.valvonex.client.tv.redesign.ui.fragment.landing.LandingFragment
import ru.valvonex.client.tv.ui.fragment.auth.login.AuthLoginFragment
import ru.valvonex.client.tv.ui.fragment.auth.method.AuthMethodFragment
import ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView
import ru.valvonex.client.tv.ui.fragment.auth.success.AuthSuccessFragment
import ru.valvonex.client.tv.ui.fragment.billing.FinishPurchaseFragment
import ru.valvonex.client.tv.ui.fragment.bundles.BundlesFragment
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateFragment
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.constants.AuthType

/** TV screens opened through the navigator as their TV callers open them, each drawn with its content. */
@RunWith(RobolectricTestRunner::class)
class TvScreensTest {

    /**
     * The finally stops AppScreens whether the body passes or throws, so each test begins with a
     * fresh start.
     */
    private fun onTv(body: (MainComponent) -> Unit) {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors { body(component) }
        } finally {
            AppScreens.stop()
        }
    }

    @Test
    fun theSubscriptionLandingShowsTheSubscriptionWithItsPrice() = onTv { component ->
        val landing = AppScreens.drawn(component, LandingFragment::class.java) { it.showLandingFragment() }
        // The price marks the page's data as arrived; only then is the exact title looked up,
        // which would otherwise race the load.
        AppScreens.runUntil("the landing's page") { texts(landing.view).any { "399" in it } }
        assertTrue(texts(landing.view).toString(), "Подписка" in texts(landing.view))
    }

    @Test
    fun theSignInsSuccessStepOpensForAProfileWithoutAnAvatar() = onTv { component ->
        AppScreens.runUntil("the user's profile") { component.userController().currentUser.activeProfile != null }
        // The step is opened only after the current user has an active profile, so it is built for
        // that profile rather than for none.
        val context = AuthContext().apply { authType = AuthType.CODE }
        // The subtitle is read from the binding after the step is drawn; a match shows the layout
        // bound beyond the avatar.
        val success = AppScreens.drawn(component, AuthSuccessFragment::class.java) { it.showRegisterSuccessFragment(context) }
        // the rest of the step, after the avatar: its subtitle
        assertEquals(success.getString(R.string.auth_success_short_subtitle), success.mLayoutBinding.subtitle.text.toString())
    }

    @Test
    fun thePaymentDetailsEntryShowsItsTitle() = onTv { component ->
        val entry = AppScreens.drawn(component, StatementFragment::class.java) { it.showPaymentCredentialsFragment(0) }
        // `in` over the list needs one TextView whose whole text equals the string, not a
        // substring of a longer text.
        assertTrue(texts(entry.view).toString(), entry.getString(R.string.statement_2) in texts(entry.view))
    }

    @Test
    fun theSmsPaymentShowsItsHeader() = onTv { component ->
        val sms = AppScreens.drawn(component, PayBySmsFragment::class.java) { it.showPayBySmsFragment(PurchaseOption()) }
        assertTrue(texts(sms.view).toString(), sms.getString(R.string.tv_sms_payment_header) in texts(sms.view))
    }

    @Test
    fun theSignInMethodsAreDrawnAsTiles() = onTv { component ->
        // as the TV profile's sign-in opens it: the ways to sign in, each a tile with its title
        val methods = AppScreens.drawn(component, AuthMethodFragment::class.java) { it.showAuthFragment(AuthContext(), false) }
        // Walks the tree the way texts does but collects LoginTileView instances. A tile matches
        // the first branch, so its own children are not searched.
        fun tiles(view: android.view.View): List<LoginTileView> = when (view) {
            is LoginTileView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { tiles(view.getChildAt(it)) }
            else -> emptyList()
        }
        AppScreens.runUntil("the sign-in tiles titled") {
            // A tile counts once its title view is laid out with a height and holds text; one such
            // tile ends the wait.
            tiles(methods.requireView()).any { it.findViewById<android.widget.TextView>(R.id.title).run { height > 0 && text.isNotEmpty() } }
        }
    }

    @Test
    fun theLoginStepLinksThePolicyAndTheAgreement() = onTv { component ->
        val login = AppScreens.drawn(component, AuthLoginFragment::class.java) { it.showAuthFragment(AuthContext(), true) }
        // The cast fails the test if the agreement text carries no spans at all.
        val licence = login.mLayoutBinding.serviceAgreements.text as Spanned
        // Exactly two clickable spans are required, one each for the policy and the agreement, so
        // a missing or extra link fails.
        assertEquals(2, licence.getSpans(0, licence.length, ClickableSpan::class.java).size)
    }

    @Test
    fun theBundleDrawsItsTitlesPosters() = onTv { component ->
        val bundle = AppScreens.drawn(component, BundlesFragment::class.java) { it.showBundleScreen(1001) }
        // The title appears only after the bundle's items load and draw, so the wait itself is the
        // check.
        AppScreens.runUntil("the bundle's posters") { "Кот и скрипка" in texts(bundle.view) }
    }

    @Test
    fun theSubscriptionsPaymentChoiceListsItsWaysToPay() = onTv { component ->
        val choice = AppScreens.drawn(component, ChoosePaymentFragment::class.java) { it.showChoosePaymentFragment("subscription_6_temporal") }
        // The price appears only once the product named by the identifier is loaded and listed;
        // the wait itself is the check.
        AppScreens.runUntil("the ways to pay") { texts(choice.view).any { "399" in it } }
    }

    @Test
    fun aPurchasesFinishShowsTheBoughtFilm() = onTv { component ->
        val film = Video().apply { id = 104; title = "Последний рейс" }
        val finish = AppScreens.drawn(component, FinishPurchaseFragment::class.java) { it.showFinishPurchaseFragment(PurchaseOption(), film, true) }
        // The film is passed to the navigator, so its title on the screen shows the screen uses
        // the film it was given.
        assertTrue(texts(finish.view).toString(), "Последний рейс" in texts(finish.view))
    }

    @Test
    fun theCertificateActivationShowsItsTitle() = onTv { component ->
        val activation = AppScreens.drawn(component, ActivateCertificateFragment::class.java) { it.showActivateCertificateFragment() }
        // A null header title gives a null string, and the test fails on the comparison instead of
        // throwing.
        assertEquals(activation.getString(R.string.certificate_activate_fragment_title), activation.mHeaderTitle?.text?.toString())
    }
}
