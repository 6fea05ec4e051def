/*
 * Checks the profile screen under Robolectric in three setups: a signed-out phone opened by its
 * deep link, a signed-in account opened through the navigator, and a signed-out TV configuration.
 * Each test starts the app with AppScreens, waits through AppScreens.drawn for a ProfileScreen,
 * then polls runUntil until the views it inspects are shown. Only then does it assert that nothing
 * is unreadable, check the captions and compare positions. The @After teardown pairs with the
 * AppScreens.start each test begins with.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.AppScreens

/**
 * The profile tab (the link ruiviclient://user/profile) of a device not signed in shows its sign-in button at its top,
 * captioned; a signed-in user's shows the profiles, the account's e-mail, the captioned edit button and its logout,
 * captioned in a colour.
 * The TV draws the wide layout.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSignInButtonIsCaptionedAboveTheBalance() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://user/profile"))
        val screen = AppScreens.drawn(component, ProfileScreen::class.java) {}
        // useLayoutBinding yields a nullable result, and the trailing !! fails the test if it
        // comes back null.
        screen.useLayoutBinding { binding ->
            AppScreens.runUntil("the balance and the sign-in button") { binding.balance.isShown && binding.loginBox.visibility == View.VISIBLE }
            // unreadable returns the problems it finds under the root, so an empty list is the
            // passing result.
            assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root))
            assertEquals("Profile login text", binding.loginButton.getTitle().toString())
            // getLocationOnScreen fills [x, y], so index 1 is the view's top edge in screen
            // pixels.
            val button = IntArray(2).also { binding.loginButton.getLocationOnScreen(it) }[1]
            val balance = IntArray(2).also { binding.balance.getLocationOnScreen(it) }[1]
            // The button must end at or above the balance's top. For example, a button at y=100
            // with height 48 needs the balance at y of 148 or more.
            assertTrue("the sign-in button shown above the balance", binding.loginButton.isShown && button + binding.loginButton.height <= balance)
        }!!
    }

    @Test
    fun aSignedInUsersProfileIsReadableWithItsButtonsCaptioned() {
        val component = AppScreens.start()
        // Signing in comes before navigating, so the screen draws the signed-in layout with the
        // profiles and e-mail.
        AppScreens.signIn(component)
        // the link's way to the tab (UseCaseRedirect.openProfile)
        val screen = AppScreens.drawn(component, ProfileScreen::class.java) { it.openUserProfileScreen() }
        screen.useLayoutBinding { binding ->
            AppScreens.runUntil("the signed-in user's profiles and e-mail") { binding.profilesBlock.root.isShown && binding.editProfileButton.isShown && binding.mail.isShown && binding.mail.text.isNotEmpty() }
            assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root))
            // A positive height shows that the profiles block was laid out and not only attached.
            assertTrue("the profiles' titles drawn", binding.profilesBlock.avatar1.height > 0)
            assertEquals("viewer@example.com", binding.mail.text.toString())
            assertTrue("no confirm control beside the confirmed e-mail", !binding.confirmation.isShown)
            // The logout is joined separately because it is a different view type from the other
            // three buttons.
            assertEquals(listOf("Profile edit", "Profile add mail", "Profile add phone", "Profile logout"),
                listOf(binding.editProfileButton, binding.addEmailButton, binding.addPhoneButton).map { it.getTitle().toString() }
                    + binding.logoutButton.getTitle().toString())
            // the logout, the kit's iconed text, whose title has no colour unless its layout gives one
            val logout = binding.logoutButton.mTitle!!
            // An alpha of 0 means a fully transparent caption, such as 0x00000000. The hex in the
            // message shows the colour actually found.
            assertTrue("the logout's caption in ${Integer.toHexString(logout.currentTextColor)}", logout.isShown && Color.alpha(logout.currentTextColor) > 0)
        }!!
    }

    /**
     * At xhdpi (2x), 960x540 dp is 1920x1080 px, which is the size passed to unreadable below.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun theTvsProfileIsReadableWithTheSignInButtonCaptioned() {
        // Starting with the leanback launcher category makes the app start as it would from a TV
        // launcher.
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val screen = AppScreens.drawn(component, ProfileScreen::class.java) { it.openUserProfileScreen() }
        screen.useLayoutBinding { binding ->
            AppScreens.runUntil("the balance and the sign-in button") { binding.balance.isShown && binding.loginBox.visibility == View.VISIBLE }
            assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root, 1920, 1080))
            assertTrue("the sign-in button shown", binding.loginButton.isShown)
            assertEquals("Profile login text", binding.loginButton.getTitle().toString())
        }!!
    }
}
