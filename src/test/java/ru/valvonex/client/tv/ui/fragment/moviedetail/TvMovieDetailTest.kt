package ru.valvonex.client.tv.ui.fragment.moviedetail

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

/** The TV content card, opened in the TV launcher activity for a film known only by id, loads it from the stand-in and shows it. */
@RunWith(RobolectricTestRunner::class)
class TvMovieDetailTest {

    @Test
    fun cardLoadsTheFilmByIdAndShowsIt() {
        AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val fragment = MovieDetailFragment.newInstance(Video().also { it.id = 104; it.kind = 1 }, -1)
            AppScreens.activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun shown() = (fragment.mDetailsOverview?.mItem as IContent?)?.title
            AppScreens.idleUntil(30) { shown() != null }

            assertEquals("Последний рейс", shown())
        } finally {
            AppScreens.stop()
        }
    }
}
