package ru.valvonex.client.screensimpl.devicelimiter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.devicelimitorsharesubs.DeviceLimitOrShareSubsScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreen
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.popupnotification.VpkStory

/**
 * The super VPK offer's screens, as SuperVpkControllerImpl opens them, are drawn: the device limit ones (SUBS_LIMIT_NEW,
 * TWO_CONTROLS), and the modern one on a tablet held landscape; each holds its info block in a list or column that scrolls.
 * The stories one draws a page for each story of the offer, with the story's text.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLimitScreensTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theOffersDeviceLimitScreensAreDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, DeviceLimiterNewScreen::class.java) { it.showDeviceLimitNewScreen(SuperVpkOverlay()) }
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Все устройства заняты" } }
        AppScreens.drawn(component, DeviceLimitOrShareSubsScreen::class.java) { it.showDeviceLimitOrShareSubsScreen(offer) }
    }

    @Test
    @Config(qualifiers = "w1024dp-h560dp-land")
    fun theOffersModernScreenIsDrawnOnAWideScreenOfLittleHeight() {
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { title = "Подписка со скидкой" } }
        AppScreens.drawn(AppScreens.start(), SuperVpkModernScreen::class.java) { it.showSuperVpkModernScreen(offer) }
    }

    @Test
    fun theOffersStoriesAreDrawn() {
        val story = VpkStory().apply { title = "Кино без рекламы" }
        val offer = SuperVpkOverlay().apply { data = SuperVpkData().apply { stories = arrayOf(story, VpkStory()) } }
        AppScreens.drawn(AppScreens.start(), SuperVpkStoriesScreen::class.java) { it.showSuperVpkStoriesScreen(offer) }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the story's page drawn") { "SuperVpkStories-Story" in tags(root) }
        AppScreens.runUntil("the story's title drawn") { "Кино без рекламы" in tags(root) }
    }

    /** The test tags and texts drawn under [view]. */
    private fun tags(view: View): List<String> = ((view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)
        ?.flatMap { node -> listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)) +
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } ?: emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { tags(group.getChildAt(it)) } } ?: emptyList())
}
