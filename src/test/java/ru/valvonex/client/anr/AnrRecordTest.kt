package ru.valvonex.client.anr

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/** The started app's ANR watchdog records a stall of the main thread in its report, which the ANR events' sending reads back. */
@RunWith(RobolectricTestRunner::class)
class AnrRecordTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aStalledMainThreadIsRecordedAndReadBack() {
        AppScreens.start()
        val recorded = {
            AnrHandler.reportFile!!.exists() &&
                AnrHandler.getRecordedAnrReport()?.anrItems?.any { it.stacktrace?.contains("aStalledMainThreadIsRecordedAndReadBack") == true } == true
        }
        // the main thread takes no task until the watchdog (which lets it stall 4 s, through its interceptor) records the stall
        // read once a round: the sending reads the report back and may take it away between two reads
        var found = false
        for (i in 0 until 300) {
            found = recorded()
            if (found) break
            Thread.sleep(100)
        }
        assertTrue("the stall in the ANR report", found)
    }
}
