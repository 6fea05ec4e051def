package ru.valvonex.client.screensimpl.favourite

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.WatchHistoryOffline
import ru.valvonex.models.screen.initdata.FavouriteInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.statistics.tasks.OfflineWatchHistoryAction

/**
 * Favourites and history: a film watched (its watch time sent as the player's statistics send it) is listed in the
 * favourites tab's history block, and the history screen that block opens lists it too.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteHistoryTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aWatchedFilmIsListedInTheHistoryBlockAndOnTheHistoryScreen() {
        val component = AppScreens.start()
        val appVersion = component.versionInfoProvider().fromVersion().blockingFirst().first
        val watched = WatchHistoryOffline().apply { contentId = 103; watchTime = 600; watchDate = "2026-12-01T10:00:00" }
        check(AppScreens.onWorker { OfflineWatchHistoryAction(appVersion, component.userController().currentUserSession, arrayOf(watched)).execute() })

        val favourites = AppScreens.show(FavouriteScreenPresenter::class.java, FavouriteInitData())
        val block = favourites.await(FavouriteHistoryItemsState::class.java) { state -> state.itemStates.any { it.title != null } }
        assertEquals(listOf("Северный ветер"), block.itemStates.map { it.title })
        // as the navigator opens the history screen from the block's header
        val history = AppScreens.show(HistoryScreenPresenter::class.java, ScreenInitData())
            .await(HistoryRecyclerState::class.java) { state -> state.itemStates?.any { !it.isPreloading } == true }
        assertEquals(listOf("Северный ветер"), history.itemStates.filter { !it.isPreloading }.map { it.title })
    }
}
