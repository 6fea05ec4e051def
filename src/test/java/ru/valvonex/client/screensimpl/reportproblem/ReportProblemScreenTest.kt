package ru.valvonex.client.screensimpl.reportproblem

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/**
 * Reporting a problem (the help's report, showReportProblemScreen): the close button, the title, the name, e-mail and
 * description fields, the send button and the version line stand one under another, each readable.
 */
@RunWith(RobolectricTestRunner::class)
class ReportProblemScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theReportFormIsReadable() {
        val component = AppScreens.start()
        val binding = AppScreens.drawn(component, ReportProblemScreen::class.java) { it.showReportProblemScreen() }.mLayoutBinding
        AppScreens.runUntil("the report's title") { binding.mTitleState != null }
        assertEquals(emptyList<String>(), AppScreens.unreadable(AppScreens.activity!!.get().window.decorView))
        // one under another, the send button and the version line under the description
        assertTrue(binding.name.bottom <= binding.email.top && binding.email.bottom <= binding.problemDescription.top)
        assertTrue(binding.problemDescription.bottom <= binding.sendButton.top && binding.sendButton.bottom <= binding.appVersion.top)
        assertEquals("Report problem send button", binding.sendButton.getTitle().toString())
    }
}
