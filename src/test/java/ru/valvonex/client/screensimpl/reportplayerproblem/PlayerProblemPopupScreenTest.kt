package ru.valvonex.client.screensimpl.reportplayerproblem

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.reportplayerproblem.page.PlayerProblemPage
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.ReportProblemData

/** The player's problem report, as a poor playback rating opens it, shows its pages of problems to check, drawn. */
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
    }
}
