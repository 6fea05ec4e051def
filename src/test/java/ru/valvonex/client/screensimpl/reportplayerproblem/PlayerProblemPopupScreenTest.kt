package ru.valvonex.client.screensimpl.reportplayerproblem

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.reportplayerproblem.page.PlayerProblemPage
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.screenreportplayerproblem.R.string
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.UiKitIconedText

/**
 * The player's problem report, as a poor playback rating opens it, shows its pages of problems to check, drawn: the tabs
 * with their titles, the first page's problems named one under another, and once "Other" is checked its description under
 * them; once sent,
 * its result shows the support's contacts (the stand-in's phone, e-mail and site, in the kit's iconed texts) in a colour.
 * Before and after sending, nothing on it is drawn over another and each button has a caption.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerProblemPopupScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePlayersProblemReportShowsItsPagesOfProblems() {
        val component = AppScreens.start()
        // the report of the stand-in's film 103 that the player played
        val report = ReportProblemData().apply { watchId = "w1"; videoForPlay = Video().apply { id = 103; title = "Северный ветер" } }
        val screen = AppScreens.drawn(component, PlayerProblemPopupScreen::class.java) { it.showReportProblemScreen(report) }
        AppScreens.runUntil("the report's first page with its problems") {
            (screen.mLayoutBinding.pager.adapterProvider?.mTabPages?.firstOrNull() as? PlayerProblemPage)?.provideRecyclerView()
                ?.let { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } == true
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root.rootView))
        val tabs = screen.mLayoutBinding.tabs
        assertEquals(listOf(string.player_report_problem_tab_video, string.player_report_problem_tab_sound).map(tabs.resources::getString),
            (0 until tabs.tabStrip.childCount).map { tabs.getTabAt(it).findViewById<TextView>(ru.valvonex.uikit.R.id.iv_tla_title).text.toString() })
        // the first page's problems, one under another
        val page = screen.mPagerAdapter.pages[0]
        val problems = page.provideRecyclerView().children.map { it as UiKitCheckBox }.toList()
        assertEquals(listOf(string.player_report_problem_tab_video_1, string.player_report_problem_tab_video_2, string.player_report_problem_tab_video_3,
            string.player_report_problem_tab_video_4, string.player_report_problem_tab_video_5, string.player_report_problem_tab_others).map(tabs.resources::getString),
            problems.map { it.mTitleView.text.toString() })
        assertTrue(problems.zipWithNext().all { (above, below) -> above.left == below.left && above.bottom <= below.top })
        // checking "Other" shows its description, typed into, under the problems
        AppScreens.failingOnMainThreadErrors {
            problems.last().mLayout.performClick()
            AppScreens.runUntil("the description of the other problem") { page.mLayoutBinding.otherDescription.isShown }
        }
        page.mLayoutBinding.otherDescription.getInputTextView().setText("Звук отстаёт от картинки")
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root.rootView))
    }

    @Test
    fun theSentReportShowsTheSupportsContacts() {
        val component = AppScreens.start()
        val report = ReportProblemData().apply { watchId = "w1"; videoForPlay = Video().apply { id = 103; title = "Северный ветер" } }
        val screen = AppScreens.drawn(component, PlayerProblemPopupScreen::class.java) { it.showReportProblemScreen(report) }
        // the result's iconed texts that show, with their titles
        fun contacts() = (screen.mLayoutBinding.resultLayout.root as ViewGroup).descendants.filterIsInstance<UiKitIconedText>()
            .filter { it.isShown }.map { it.mTitle!! }.toList()
        AppScreens.failingOnMainThreadErrors {
            screen.mLayoutBinding.buttonSend.performClick()
            AppScreens.runUntil("the result with the support's contacts") { contacts().isNotEmpty() }
        }
        assertEquals(listOf("8 800 000-00-00", "support@example.com", "help.example.com"), contacts().map { it.text.toString() })
        for (contact in contacts()) {
            assertTrue("'${contact.text}' in ${Integer.toHexString(contact.currentTextColor)}", Color.alpha(contact.currentTextColor) > 0)
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root.rootView))
    }
}
