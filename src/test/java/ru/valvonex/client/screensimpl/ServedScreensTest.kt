package ru.valvonex.client.screensimpl

import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.about.AboutScreen
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreen
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.screensimpl.supportphones.SupportPhonesScreen
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreen
import ru.valvonex.client.tv.texts

/**
 * Screens that opened on the stand-in's "Not served" error or empty, opened as a new user opens them through the
 * navigator: the referral programme (its landing's texts, the sign-in for a new user, the code to share from its
 * state once signed up), TV+ (its tabs and its page's channels), the support phones' popup (the phone) and the About
 * screen (the text its link loads), each readable.
 */
@RunWith(RobolectricTestRunner::class)
class ServedScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theReferralProgrammeShowsTheSignInThenTheCodeOnceSignedUp() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, ReferralProgramScreen::class.java) { it.showReferralProgram() }
        val first = component.navigator().currentFragment as Fragment
        AppScreens.runUntil("the landing's title and the sign-in") {
            "Пригласите друзей" in texts(first.view) && screen.mLayoutBinding.signIn.isShown }
        assertEquals(emptyList<String>(), AppScreens.unreadable(first.requireView()))

        AppScreens.signIn(component)
        val code = "VX" + component.userController().currentUser.id
        // back from the landing, and in again as the signed-in user (the navigator skips the same screen shown over itself)
        component.navigator().closeCurrentFragment()
        AppScreens.runUntil("the landing closed") { component.navigator().currentFragment !== first }
        AppScreens.failingOnMainThreadErrors { component.navigator().showReferralProgram() }
        AppScreens.runUntil("the code to share") {
            (component.navigator().currentFragment as Fragment).let { it !== first && code in texts(it.view) } }
        assertEquals(emptyList<String>(), AppScreens.unreadable((component.navigator().currentFragment as Fragment).requireView()))
    }

    @Test
    fun tvPlusShowsItsTabsAndItsPagesChannels() {
        val component = AppScreens.start()
        AppScreens.drawn(component, TvPlusScreen::class.java) { it.showTvPlusScreen() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the tabs and the channels") {
            texts(root).containsAll(listOf("Телеканалы", "Спорт", "Первый тестовый", "Кино 24")) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }

    @Test
    fun theSupportPhonesPopupListsThePhone() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, SupportPhonesScreen::class.java) { it.showSupportPhones() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the phone") { "8 800 000-00-00" in texts(root) }
        // laid out on the phone's screen, the list shows with a height
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        assertTrue(screen.mLayoutBinding.recycler.run { isShown && height > 0 })
    }

    @Test
    fun theAboutScreenShowsTheTextItsLinkLoads() {
        val component = AppScreens.start()
        AppScreens.drawn(component, AboutScreen::class.java) { it.showAboutScreen() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the text") { composeTexts(root).any { "рассказ о сервисе" in it } }
    }
}
