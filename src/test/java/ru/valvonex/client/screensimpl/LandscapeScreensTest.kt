/*
 * Opens screens through the app's navigator on landscape configurations set by Robolectric
 * qualifiers and checks what a user sees there. Each test starts the app with AppScreens.start,
 * waits with AppScreens.drawn until the navigator's current fragment is the wanted screen and has
 * a height, then reads the Compose semantics under the activity's decor view. Layout checks go
 * through AppScreens.unreadable at the window's pixel size. Tap checks send a down and an up event
 * at a text's or control's centre and then look at which screen the navigator holds.
 * AppScreens.stop runs after each test so that the next start begins afresh.
 */
package ru.valvonex.client.screensimpl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.about.AboutScreen
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.SharingWhoIsAcceptingScreen
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.screensimpl.settings.shownComposeTexts
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData

/**
 * Screens laid out on the even grid's columns, opened through the navigator on a landscape screen (a tablet held
 * sideways, the TV's 960dp): their texts and buttons stand within the window, none over another; a dialog there stays
 * open when tapped.
 */
@RunWith(RobolectricTestRunner::class)
class LandscapeScreensTest {

    @After
    fun stop() = AppScreens.stop()

    /**
     * Waits until every wanted string is among the Compose texts, then requires no overlaps or
     * captionless buttons at [width]x[height] and all wanted strings shown; the wait must come
     * first, as the texts only appear once the presenter's states reach the screen.
     */
    private fun shows(width: Int, height: Int, vararg texts: Int) {
        val root = AppScreens.activity!!.get().window.decorView
        // Resolved with the activity's context, so the strings are those of the configuration that
        // the test's qualifiers select.
        val wanted = texts.map { root.context.getString(it) }
        AppScreens.runUntil("the screen's texts") { composeTexts(root).containsAll(wanted) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root, width, height))
        assertTrue(shownComposeTexts(root).toString(), shownComposeTexts(root).containsAll(wanted))
    }

    /** The window's places of the Compose texts under [root] that [text] accepts. */
    private fun boxes(root: View, text: (String) -> Boolean) = root.allViews.filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { text(it.text) } == true }.map { it.boundsInWindow }.toList()

    /**
     * At mdpi one dp is one pixel, so the 1280dp x 800dp window is also 1280 x 800 pixels, the
     * size handed to shows.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun theTwoButtonPopupShowsItsTextsAndButtonsOnATabletHeldSideways() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SessionDiedScreen::class.java) { it.showSessionDiedPopupScreen() }
        shows(1280, 800, R.string.session_died_title, R.string.session_died_sign_up_button_title, R.string.session_died_cancel_button_title)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun theAboutTextReadsAcrossTheGridOnATabletHeldSideways() {
        val component = AppScreens.start()
        AppScreens.drawn(component, AboutScreen::class.java) { it.showAbout() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the text") { composeTexts(root).any { "рассказ о сервисе" in it } }
        shows(1280, 800, R.string.about_version, R.string.about_user_agreement, R.string.ad_recommendations_rules)
        // the stand-in's text on lines across the grid's width, not in one of its eight columns
        val text = boxes(root) { "рассказ о сервисе" in it }.single()
        // With one dp per pixel, 640 is half of the 1280 window: a text held to one of the eight
        // columns would be far narrower.
        assertTrue(text.toString(), text.width > 640)
    }

    /** The share dialog, centred on a wide screen over a layer whose tap closes it: a tap on the dialog's title keeps it open. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun theShareDialogStaysOpenWhenItsTitleIsTappedOnATabletHeldSideways() {
        val component = AppScreens.start()
        val film = Video().also { it.id = 101; it.title = "Тихая гавань"; it.share_link = "https://www.valvonex.ru/watch/101" }
        AppScreens.drawn(component, ShareContentScreen::class.java) { it.showShareContent(ShareContentScreenInitData(film)) }
        val root = AppScreens.activity!!.get().window.decorView
        val title = root.context.getString(2131954553)
        AppScreens.runUntil("the dialog's title") { boxes(root) { it == title }.isNotEmpty() }
        // Finds the Compose view that holds the title and the centre of the title's bounds within
        // that view, since boundsInRoot are relative to it.
        val (view, at) = root.allViews.filterIsInstance<ViewRootForTest>().firstNotNullOf { owner ->
            owner.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
                ?.let { owner.view to it.boundsInRoot.center }
        }
        val time = SystemClock.uptimeMillis()
        // The event goes to that Compose view, not the decor view, because the point is in the
        // view's own coordinates; a down and an up at one time and place make a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        // Advances the main looper's clock by two seconds so that any close the tap started would
        // have finished before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ShareContentScreen::class.java, NavigationHelper.getClass(component.navigator().currentFragment))
    }

    /** The share dialog on a wide screen: the close control over its top block shows, and a tap on it closes the dialog. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun theShareDialogClosesByItsCloseControlOnATabletHeldSideways() {
        val component = AppScreens.start()
        val film = Video().also { it.id = 101; it.title = "Тихая гавань"; it.share_link = "https://www.valvonex.ru/watch/101" }
        AppScreens.drawn(component, ShareContentScreen::class.java) { it.showShareContent(ShareContentScreenInitData(film)) }
        val root = AppScreens.activity!!.get().window.decorView
        // The close control is the one ImageView with a click listener; single() on the next line
        // fails if there are none or several.
        AppScreens.runUntil("the close control") { root.allViews.any { it is ImageView && it.hasOnClickListeners() } }
        val close = root.allViews.filterIsInstance<ImageView>().single { it.hasOnClickListeners() }
        assertTrue("${close.width}x${close.height}", close.isShown && close.width > 0 && close.height > 0)
        // Here the tap goes to the decor view, so window coordinates are used; the centre is the
        // location plus half the width and height.
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
            at[0] + close.width / 2f, at[1] + close.height / 2f, 0))
        AppScreens.runUntil("the dialog closed") { NavigationHelper.getClass(component.navigator().currentFragment) != ShareContentScreen::class.java }
    }

    /** Who may accept a sharing invitation, a card centred over a layer whose tap closes it: a tap on the card's title keeps it open. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun whoMayAcceptAnInvitationStaysOpenWhenItsTitleIsTappedOnATabletHeldSideways() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SharingWhoIsAcceptingScreen::class.java) { it.showSharingWhoIsAccepting(SharingWhoIsAcceptingInitData("invite-1")) }
        val root = AppScreens.activity!!.get().window.decorView
        val title = root.context.getString(R.string.invitation_who_can_accept_title)
        AppScreens.runUntil("the card's title") { boxes(root) { it == title }.isNotEmpty() }
        val (view, at) = root.allViews.filterIsInstance<ViewRootForTest>().firstNotNullOf { owner ->
            owner.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
                ?.let { owner.view to it.boundsInRoot.center }
        }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        // The condition is never true, so this simply runs the main thread's tasks for the full
        // two seconds; the returned false is ignored.
        AppScreens.idleUntil(2) { false }
        assertEquals(SharingWhoIsAcceptingScreen::class.java, NavigationHelper.getClass(component.navigator().currentFragment))
    }

    /**
     * At xhdpi one dp is two pixels, so 960dp x 540dp is 1920 x 1080 pixels, the size used by
     * shows and unreadable below.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSubscriptionsShowTheirCardAndLinksOnA960dpLandscapeScreen() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SubscriptionsManagementScreen::class.java) { it.showSubscriptionsManagement() }
        shows(1920, 1080, R.string.subscriptionscreen_login, R.string.subscriptionscreen_activate_certificate)
        // drawn: the title once (the navbar's bar shows it only once the header under it is scrolled away), the
        // section's text under the navbar's header, the card's title light on the dark card
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the subscription's card") { composeTexts(root).any { it.endsWith("Подписка") } }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root, 1920, 1080))
        val picture = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // A box counts as drawn light when any pixel inside it has a luminance above 0.5; a light
        // text on the dark card passes, a hidden or dark one does not.
        fun drawnLight(box: Rect) = (box.left.toInt() until box.right.toInt()).any { x -> (box.top.toInt() until box.bottom.toInt()).any { y ->
            Color.valueOf(picture.getPixel(x, y)).luminance() > 0.5f } }
        val titles = boxes(root) { it == root.context.getString(R.string.subscriptionscreen_title) }
        val section = boxes(root) { it.startsWith("Subscriptions management") }.single()
        val card = boxes(root) { it.endsWith("Подписка") }.single()
        // The title has two nodes (header and navbar bar), but only one of them may actually be
        // drawn.
        assertEquals(1, titles.count(::drawnLight))
        // Every title box must end above the section text's top, and the section's text must
        // itself be drawn light.
        assertTrue("$titles $section", titles.all { it.bottom <= section.top } && drawnLight(section))
        // The card's title must be drawn light and end within the 1080-pixel window.
        assertTrue(drawnLight(card) && card.bottom <= 1080)
    }
}
