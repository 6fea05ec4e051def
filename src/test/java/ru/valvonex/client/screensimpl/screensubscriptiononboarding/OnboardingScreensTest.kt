package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screenonboardingupdate.OnBoardingUpdateScreen
import ru.valvonex.client.tv.texts

/**
 * The onboardings the navigator opens draw their texts and buttons apart, none over another: the subscription's
 * (showOnboardingScreen: its title, the close button and the continue button, whose caption shows though the button
 * stays disabled until three genres are chosen) and the update's (showOnBoardingUpdateScreen: the speedometer's speed
 * over the speed-up button).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSubscriptionOnboardingIsReadable() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SubscriptionOnboardingScreen::class.java) { it.showOnboardingScreen() }
        val decor = AppScreens.activity!!.get().window.decorView
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the title and the continue button") { texts(decor).containsAll(listOf("Text 7f130c25", "Text 7f130c21")) }
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
        val caption = (decor as ViewGroup).descendants.filterIsInstance<TextView>().first { it.text.toString() == "Text 7f130c21" }
        val alpha = generateSequence<View>(caption) { it.parent as? View }.fold(1f) { shown, view -> shown * view.alpha }
        assertTrue("the continue button's caption at opacity $alpha, colour ${Integer.toHexString(caption.currentTextColor)}",
            alpha > 0 && Color.alpha(caption.currentTextColor) > 0)
    }

    @Test
    fun theUpdateOnboardingIsReadable() {
        val component = AppScreens.start()
        AppScreens.drawn(component, OnBoardingUpdateScreen::class.java) { it.showOnBoardingUpdateScreen() }
        val decor = AppScreens.activity!!.get().window.decorView
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the speed-up button") { "On boarding update speedometer button1" in texts(decor) }
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
    }
}
