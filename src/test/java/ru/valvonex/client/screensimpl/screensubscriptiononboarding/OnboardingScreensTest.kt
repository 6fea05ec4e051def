package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.descendants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.valvonex.client.screens.view.genreview.SubscriptionMetaGenreView
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.screenonboardingupdate.OnBoardingUpdateScreen
import ru.valvonex.client.tv.texts

/**
 * The onboardings the navigator opens draw their texts and buttons apart, none over another: the subscription's
 * (showOnboardingScreen: its title, the close button and the continue button, whose caption shows though the button
 * stays disabled until three genres are chosen, and its first page's genre tiles, whose titles stand out from the tile,
 * chosen or not) and the update's (showOnBoardingUpdateScreen: the speedometer's speed over the speed-up button).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSubscriptionOnboardingIsReadable() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SubscriptionOnboardingScreen::class.java) { it.showOnboardingScreen() }
        val decor = AppScreens.activity!!.get().window.decorView
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the title, the continue button and the stand-in's meta genres") {
                texts(decor).containsAll(listOf("Text 7f130c25", "Text 7f130c21", "Драмы и приключения", "Для всей семьи", "Детективы"))
            }
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
        val caption = (decor as ViewGroup).descendants.filterIsInstance<TextView>().first { it.text.toString() == "Text 7f130c21" }
        val alpha = generateSequence<View>(caption) { it.parent as? View }.fold(1f) { shown, view -> shown * view.alpha }
        assertTrue("the continue button's caption at opacity $alpha, colour ${Integer.toHexString(caption.currentTextColor)}",
            alpha > 0 && Color.alpha(caption.currentTextColor) > 0)
        // a genre chosen, as a user taps its tile (the list then draws its tiles anew): the tile's colour (drawn left of
        // its middle, clear of the check mark) tells it from the others, and each title stands out from its tile
        fun tiles() = decor.descendants.filterIsInstance<SubscriptionMetaGenreView>().toList()
        fun tileColour(tile: View) = Bitmap.createBitmap(tile.width, tile.height, Bitmap.Config.ARGB_8888)
            .also { tile.draw(Canvas(it)) }.getPixel(tile.width / 8, tile.height / 2)
        AppScreens.failingOnMainThreadErrors {
            tiles()[0].performClick()
            AppScreens.runUntil("the chosen tile's colour apart from the others'") { tiles().let { tileColour(it[0]) != tileColour(it[1]) } }
        }
        for (tile in tiles()) {
            val title = tile.descendants.filterIsInstance<TextView>().single()
            val contrast = ColorUtils.calculateContrast(title.currentTextColor, tileColour(tile))
            assertTrue("'${title.text}' in ${Integer.toHexString(title.currentTextColor)} on ${Integer.toHexString(tileColour(tile))}", contrast >= 4.5)
        }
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
