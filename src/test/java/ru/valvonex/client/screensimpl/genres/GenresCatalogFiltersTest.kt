package ru.valvonex.client.screensimpl.genres

import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterComposeScreen
import ru.valvonex.client.screensimpl.catalogfilter.CatalogFilterScreenPresenter
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.initdata.GenresScreenInitData
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.uikit.UiKitButton

/**
 * The catalog of a genre, as a film card's genre opens it: the server's films of the genre; its filters screen then
 * offers the category's genres, and showing the results with one more genre checked lists the films of both.
 */
@RunWith(RobolectricTestRunner::class)
class GenresCatalogFiltersTest {

    @After
    fun stop() = AppScreens.stop()

    /** The films listed, by id (their order follows the stand-in's popularity, which other tests change). */
    private fun ids(state: CollectionScreenItemsState) = state.items.mapNotNull { it.contentId }.filter { it > 0 }.sorted()

    @Test
    fun aGenresCatalogListsItsFilmsAndAFilterAddedOnTheFiltersScreenWidensIt() {
        val results = AppScreens.start().screenResultProvider()
        val drama = CatalogInfo().apply { category = 14; genres = intArrayOf(1) }
        val genres = AppScreens.show(GenresScreenPresenter::class.java, GenresScreenInitData().apply { mCatalogInfo = drama })
        assertEquals(listOf(101, 104), ids(genres.await(CollectionScreenItemsState::class.java) { ids(it).isNotEmpty() }))

        genres.fire(FiltersButtonClickEvent)
        genres.presenter.stop()
        // as the navigator opens the filters screen with the catalog of the genres screen
        val filters = AppScreens.show(CatalogFilterScreenPresenter::class.java, FilterScreenInitData().apply { catalogInfo = drama })
        val shown = filters.await(CatalogFilterScreenState::class.java) { it.blocks?.getOrNull(1)?.items?.isNotEmpty() == true }
        assertEquals(listOf("Драма", "Комедия", "Приключения"), shown.blocks[1].items.map { it.title })
        filters.fire(FilterClickEvent(1, 1))
        filters.await(CatalogFilterScreenState::class.java) { it.checkedItemsCount == 2 }
        // the screen takes "show results" once the filters still available are back
        AppScreens.runUntil("the available filters") { !(filters.presenter as CatalogFilterScreenPresenter).mIsLoading }
        filters.fire(ShowResultsClickEvent())
        // the filters screen hands its catalog back as the FILTERS result, then the navigator closes it
        AppScreens.runUntil("the filters' result") { results.consumeScreenResult(ScreenResultKeys.FILTERS)?.also { results.setScreenResult(ScreenResultKeys.FILTERS, it) } != null }
        filters.presenter.stop()
        genres.presenter.start()

        val widened = genres.await(CollectionScreenItemsState::class.java) { it.changedAfterFilterAndSorting && ids(it).isNotEmpty() }
        assertEquals(listOf(101, 102, 104, 105), ids(widened))
    }

    /** The genres screen as the navigator opens it, drawn: its filters button opens the filters screen over it. */
    @Test
    fun theFiltersButtonOpensTheFiltersScreen() {
        val component = AppScreens.start()
        AppScreens.drawn(component, GenresComposeScreen::class.java) {
            it.showGenresScreen(CatalogInfo().apply { category = 14; genres = intArrayOf(1) })
        }
        val root = (component.navigator().currentFragment as Fragment).requireView()
        val caption = root.context.getString(R.string.string_7f13065b)
        AppScreens.runUntil("the filters button") { root.allViews.any { it is UiKitButton && it.getTitle().toString() == caption } }
        AppScreens.failingOnMainThreadErrors {
            root.allViews.filterIsInstance<UiKitButton>().single { it.getTitle().toString() == caption }.performClick()
            AppScreens.runUntil("the filters screen") {
                NavigationHelper.getClass(component.navigator().currentFragment) == CatalogFilterComposeScreen::class.java
            }
        }
    }

    /** A catalog whose genres include one that the categories don't hold: its filters' line names the known genre alone. */
    @Test
    fun aGenreTheCategoriesDontHoldLeavesNoStraySeparatorInTheFiltersLine() {
        AppScreens.start()
        val genres = AppScreens.show(GenresScreenPresenter::class.java,
            GenresScreenInitData().apply { mCatalogInfo = CatalogInfo().apply { category = 14; genres = intArrayOf(1, 999) } })
        assertEquals("Драма", genres.await(CollectionFiltersInfoState::class.java) { !it.filterDescription.isNullOrEmpty() }.filterDescription)
    }
}
