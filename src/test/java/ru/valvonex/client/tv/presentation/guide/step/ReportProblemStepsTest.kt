/*
 * Opens the report step and then its success step through the navigator under a TV start. It waits
 * for an action row of each to be laid out, then reads the texts actually drawn. shown skips
 * hidden views and empty or zero-height text views, so only texts a user could see are compared.
 */
package ru.valvonex.client.tv.presentation.guide.step

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.AppScreens

/**
 * On the TV, the profile's "report a problem" (navigator.showReportAProblemPage, as MyIviPresenterImpl opens it) is the
 * report step, its title beside its send and close actions; its success step (navigator.showReportProblemSuccessFragment, as the
 * report step opens it once sent) tells the user's id.
 */
@RunWith(RobolectricTestRunner::class)
class ReportProblemStepsTest {

    /**
     * A hidden or null view gives nothing, and so do all its children, however much text they
     * hold.
     */
    private fun shown(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.height > 0 }
        view is ViewGroup -> view.children.flatMap { shown(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun theReportAndItsSuccessStepsDrawTheirTexts() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors {
                val report = AppScreens.drawn(component, ReportProblemFragment::class.java) { it.showReportAProblemPage() }
                // The wait ends once the action row at position 2 has a height, so the step's rows
                // are laid out before the texts are read.
                AppScreens.runUntil("the report's actions") { report.getActionItemView(2)?.height ?: 0 > 0 }
                val texts = shown(report.view)
                assertTrue(texts.toString(), texts.containsAll(listOf(report.getString(R.string.report_a_problem), report.getString(R.string.report_problem_title), report.getString(R.string.manage_ivi_plus_step_title_3))))

                val success = AppScreens.drawn(component, ReportProblemSuccessFragment::class.java) { it.showReportProblemSuccessFragment() }
                AppScreens.runUntil("the success's action") { success.getActionItemView(1)?.height ?: 0 > 0 }
                // The expected message is the string resource formatted with the current user's
                // id, so the drawn id must match the user controller's.
                val id = component.userController().currentUserId
                assertTrue(shown(success.view).toString(), shown(success.view).contains(success.getString(R.string.report_problem_success_message_2, id)))
            }
        } finally {
            AppScreens.stop()
        }
    }
}
