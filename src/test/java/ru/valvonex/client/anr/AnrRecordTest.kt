package ru.valvonex.client.anr

import org.junit.After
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
        // the main thread takes no task for longer than the watchdog lets it (4 s, through its interceptor)
        Thread.sleep(7000)
        AppScreens.runUntil("the stall in the ANR report") {
            AnrHandler.reportFile!!.exists() &&
                AnrHandler.getRecordedAnrReport()!!.anrItems.any { it.stacktrace?.contains("aStalledMainThreadIsRecordedAndReadBack") == true }
        }
    }
}
