package ru.valvonex.client.screensimpl.profileonboarding

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.texts

/**
 * The profile onboarding, as the chat opens it once an account has made a profile (showProfileOnBoarding), draws the
 * titles a new profile (here the new device's, with no history: offered the whole catalogue) is offered to like: the
 * stand-in's onboarding recommendations, each a slim poster with its title, and its dismiss button with its caption.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileOnBoardingScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theTitlesToLikeAreDrawn() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, ProfileOnBoardingScreen::class.java) { it.showProfileOnBoarding() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("a title to like") { "Тихая гавань" in texts(activity.window.decorView) }
        }
        // under the titles the dismiss button (the ready one once a title is liked), captioned
        val binding = screen.mLayoutBinding
        assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root))
        assertEquals("Profile on boarding dismiss button", binding.dismissButton.getTitle().toString())
        val titlesEnd = IntArray(2).also { binding.list.getLocationOnScreen(it) }[1] + binding.list.height
        assertTrue("the dismiss button under the titles", IntArray(2).also { binding.dismissButton.getLocationOnScreen(it) }[1] >= titlesEnd)
    }
}
