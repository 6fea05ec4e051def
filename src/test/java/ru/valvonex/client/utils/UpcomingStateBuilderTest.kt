/*
 * Builds the upcoming state for a release whose minimum date is forty days from today's midnight
 * and whose maximum is zero. It checks that the subtitle is the day number followed by that
 * month's genitive name.
 */
package ru.valvonex.client.utils

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.client.R
import ru.valvonex.models.content.ReleaseInfo

/** A release's upcoming date names its month from the month arrays: genitive after a day, dative alone. */
@RunWith(RobolectricTestRunner::class)
class UpcomingStateBuilderTest {

    @Test
    fun aReleaseDaysSubtitleNamesItsMonth() {
        val app = RuntimeEnvironment.getApplication()
        val date = DateTime.now().withTimeAtStartOfDay().plusDays(40)
        val release = ReleaseInfo().apply { mDateIntervalMinLong = date.millis; mDateIntervalMaxLong = 0 }
        val state = UpcomingStateBuilder(release, ResourcesWrapperImpl({ app }, { app.resources }), true).buildUpcomingState()
        // monthOfYear runs 1 to 12 and the array from 0; a date of 19 February reads entry 1 and
        // expects "19 " plus that name.
        assertEquals("${date.dayOfMonth} " + app.resources.getStringArray(R.array.months_genitive)[date.monthOfYear - 1], state.mUpcomingSubtitle)
    }
}
