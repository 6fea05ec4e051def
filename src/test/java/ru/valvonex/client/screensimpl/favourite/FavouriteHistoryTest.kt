package ru.valvonex.client.screensimpl.favourite

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.history.HistoryScreenPresenter
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.WatchHistoryOffline
import ru.valvonex.models.screen.initdata.FavouriteInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.statistics.tasks.OfflineWatchHistoryAction

/**
 * Favourites and history: a film watched (its watch time sent as the player's statistics send it) is listed in the
 * favourites tab's history block, and the history screen that block opens lists it too, until it is deleted there; the
 * tab, drawn, opens the catalogue from its motivation button.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteHistoryTest {

    @After
    fun stop() = AppScreens.stop()

    /** Starts the app with a film watched, its watch time sent as the player's statistics send it. */
    private fun startWithAWatchedFilm() {
        val component = AppScreens.start()
        val appVersion = component.versionInfoProvider().fromVersion().blockingFirst().first
        val watched = WatchHistoryOffline().apply { contentId = 103; watchTime = 600; watchDate = "2026-12-01T10:00:00" }
        check(AppScreens.onWorker { OfflineWatchHistoryAction(appVersion, component.userController().currentUserSession, arrayOf(watched)).execute() })
    }

    @Test
    fun aWatchedFilmIsListedInTheHistoryBlockAndOnTheHistoryScreen() {
        startWithAWatchedFilm()
        val favourites = AppScreens.show(FavouriteScreenPresenter::class.java, FavouriteInitData())
        val block = favourites.await(FavouriteHistoryItemsState::class.java) { state -> state.itemStates.any { it.title != null } }
        assertEquals(listOf("Северный ветер"), block.itemStates.map { it.title })
        // as the navigator opens the history screen from the block's header
        val history = AppScreens.show(HistoryScreenPresenter::class.java, ScreenInitData())
            .await(HistoryRecyclerState::class.java) { state -> state.itemStates?.any { !it.isPreloading } == true }
        assertEquals(listOf("Северный ветер"), history.itemStates.filter { !it.isPreloading }.map { it.title })
    }

    /** The history screen's delete mode: the film checked and its selection deleted leaves the list. */
    @Test
    fun aFilmCheckedAndDeletedLeavesTheHistoryScreen() {
        startWithAWatchedFilm()
        val history = AppScreens.show(HistoryScreenPresenter::class.java, ScreenInitData())
        val shown = history.collect(HistoryRecyclerState::class.java)
        AppScreens.runUntil("the film in the history") { shown.get()?.itemStates?.any { it.title == "Северный ветер" } == true }
        history.fire(ToolBarDeleteClickEvent())
        history.fire(UserlistDeleteCheckedEvent(0, true))
        history.fire(DeleteSelectedButtonClickEvent())
        AppScreens.runUntil("the film gone from the history") { shown.get()!!.itemStates.none { it.title == "Северный ветер" } }
    }

    /**
     * The favourites tab drawn, as its link opens it: a new user's empty block shows its motivation button, whose
     * click reaches the presenter as the screen's events do and opens the catalogue.
     */
    @Test
    fun theFavouritesTabDrawnFromItsLinkOpensTheCatalogueFromItsMotivationButton() {
        val navigator = AppScreens.start(link = Uri.parse("ruiviclient://favourites")).navigator()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.activity!!.visible()
            AppScreens.runUntil("the favourites' motivation button") { motivationButton() != null }
            // a tap on its caption, as a finger's
            val (view, caption) = motivationButton()!!
            val at = caption.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
            // the click is let through after its gate's delay: the main thread's clock goes on
            AppScreens.runUntil("the catalogue") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                NavigationHelper.getClass(navigator.currentFragment) == LiveSearchCatalogScreen::class.java
            }
        }
    }

    /** The caption of the first motivation button the drawn screen shows, with its compose view. */
    private fun motivationButton(): Pair<View, SemanticsNode>? {
        fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        val activity = AppScreens.activity!!.get()
        val text = activity.getString(R.string.favouriteMotivationBlockButtonText)
        return roots(activity.window.decorView).firstNotNullOfOrNull { root ->
            root.semanticsOwner.getAllSemanticsNodes(false)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { root.view to it }
        }
    }
}
