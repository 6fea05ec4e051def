package ru.valvonex.client.utils

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A zone that Joda gets from the app's provider reads each date in the offset of that date's season. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimeZoneProviderTest {

    @Test
    fun aDaylightSavingZoneShowsAWinterAndASummerNoonEachInItsOwnOffset() {
        val berlin = DateTimeZoneProvider().getZone("Europe/Berlin")
        // 2024-01-15 and 2024-07-15, 12:00 UTC
        assertEquals(13, DateTime(1705320000000L, berlin).hourOfDay)
        assertEquals(14, DateTime(1721044800000L, berlin).hourOfDay)
    }
}
