/*
 * Feeds a SeasonsTabRow a SeasonEpisodesData built from a series with seasons 1 and 2 and an
 * announced season 3, then adds episodes for season 2. The row fills the data's seasons map in
 * place, so the test reads the results from the same data object it passed in. A listener records,
 * in call order, the notifications the row sends.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonData
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonEpisodesData
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video

/** The TV content card's seasons row, filled as the card fills it: the series' available seasons, each taking its episodes as they arrive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeasonsTabRowTest {

    /**
     * announced sets the season's fake flag, which is how season 3 is marked as not yet available.
     */
    private fun season(number: Int, announced: Boolean = false) = SeasonExtraInfo().also { it.number = number; it.fake = announced }

    @Test
    fun theRowListsTheAvailableSeasonsAndHandsEachItsEpisodes() {
        val series = Content().also { it.id = 7; it.kind = 2; it.seasons = arrayOf(season(1), season(2), season(3, announced = true)) }
        val row = SeasonsTabRow()
        val told = mutableListOf<String>()
        // Only the two notifications the test checks append to told; the other callbacks do
        // nothing.
        row.mListener = object : SeasonsTabRow.Listener {
            override fun notifyItemsChanged(seasonsTabRow: SeasonsTabRow) { told += "items" }
            override fun notifySeasonAdded(season: LocalSeason) { told += "season ${season.mNumber}" }
            override fun updatePageFocus() {}
            override fun updateNotifyAction(action: BaseAction) {}
            override fun seasonRowSelected() {}
        }

        val data = SeasonEpisodesData(series, series.seasons, series.isReverseSortOrder)
        // With seasons 1, 2 and fake 3, setItem leaves the seasons list as [1, 2]; the fake season
        // is left out.
        row.setItem(data)
        assertEquals(listOf(1, 2), data.mSeasonsDataMap.seasonsData.map { it.mSeasonExtraInfo.number })

        // A LocalSeason numbered 2 with one episode, id 21.
        val second = LocalSeason(2, listOf(Video().also { it.id = 21 }))
        row.addSeason(second)
        // The map is keyed by season number, and the row stores the very LocalSeason it was given,
        // which assertSame checks by identity.
        assertSame(second, (data.mSeasonsDataMap.mSeasonDataMap[2] as SeasonData).mLocalSeason)
        // addSeason sends two notifications: items changed first, then the season added.
        assertEquals(listOf("items", "season 2"), told)
    }
}
