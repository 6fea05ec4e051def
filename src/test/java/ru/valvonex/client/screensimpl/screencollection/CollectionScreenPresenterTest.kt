package ru.valvonex.client.screensimpl.screencollection

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState

/** A collection, as the navigator opens it by id: its title from the server, then its films in the server's order (the first items wait for the collection info and sort). */
@RunWith(RobolectricTestRunner::class)
class CollectionScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aCollectionShowsItsTitleAndItsFilms() {
        AppScreens.start()
        val shown = AppScreens.show(CollectionScreenPresenter::class.java, CollectionScreenInitData().apply { collectionId = 1002 })

        val header = shown.await(CollectionHeaderState::class.java)
        assertEquals("Семейное кино", header.title)
        val items = shown.await(CollectionScreenItemsState::class.java) { state -> state.items.any { (it.contentId ?: 0) > 0 } }
        assertEquals(listOf(102, 105, 101), items.items.filter { (it.contentId ?: 0) > 0 }.map { it.contentId })
    }

    @Test
    fun theCollectionsSortShowsItsTitleWithNoFormatArgumentLeftRaw() {
        AppScreens.start()
        val shown = AppScreens.show(CollectionScreenPresenter::class.java, CollectionScreenInitData().apply { collectionId = 1002 })

        // the sort the collection opens with (its own order, "priority_in_collection"), as the sort button shows it
        val title = shown.await(CollectionSortCheckedState::class.java).title!!
        assertFalse(title, Regex("%(\\d\\$)?[sd]").containsMatchIn(title))
    }
}
