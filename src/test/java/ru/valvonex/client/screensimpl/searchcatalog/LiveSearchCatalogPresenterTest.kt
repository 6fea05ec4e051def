package ru.valvonex.client.screensimpl.searchcatalog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.pages.adapter.PagesAdapter

/**
 * The search tab: typing a word asks the server's live search and hands the view what it found; opened, the tab draws
 * its page's quick links with the collections the page names, in a row across its list. The catalogue draws its tabs
 * above its tab's blocks, one under another.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSearchCatalogPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun typingAWordShowsTheContentsFound() {
        AppScreens.start()
        // the search tab as the navigator opens it (bottom tab 1)
        val shown = AppScreens.show(LiveSearchCatalogPresenter::class.java, SearchCatalogScreenInitData().apply { needTabs = false })

        shown.fire(SearchQueryChangeEvent("ветер", true, 5))
        val found = shown.await(LiveSearchHorizontalState::class.java) { !it.items.isNullOrEmpty() && !it.items[0].isPreloading }

        assertEquals(listOf("Северный ветер"), found.items.map { it.title })
    }

    @Test
    fun theSearchTabDrawsTheQuickLinksOfItsPage() {
        val component = AppScreens.start()
        // as the tab bar's Search opens it
        AppScreens.drawn(component, LiveSearchCatalogScreen::class.java) { it.showSearchPage() }
        val root = AppScreens.activity!!.get().window.decorView
        // the stand-in's collections tagged as the page's quick links block asks
        AppScreens.runUntil("the quick links with the page's collections") { quickLinks(root).containsAll(listOf("Новинки", "Сериалы")) }
        // their row spans the page's list
        val list = pagesLists(root).first { it.isShown }
        AppScreens.runUntil("the quick links row laid out") { list.childCount > 0 }
        assertEquals(list.width, list.getChildAt(0).width)
    }

    @Test
    fun theCatalogueStacksItsTabsOverItsPagesBlocks() {
        val component = AppScreens.start()
        AppScreens.drawn(component, LiveSearchCatalogScreen::class.java) { it.showCatalog() }
        val root = AppScreens.activity!!.get().window.decorView
        lateinit var list: RecyclerView
        AppScreens.runUntil("the tab's blocks") { pagesLists(root).firstOrNull { it.isShown && it.childCount > 1 }?.also { list = it } != null }
        val tabs = (component.navigator().currentFragment as Fragment).requireView().findViewById<View>(R.id.tabs)
        assertTrue(top(list.getChildAt(0)) >= top(tabs) + tabs.height)
        assertTrue(top(list.getChildAt(1)) >= top(list.getChildAt(0)) + list.getChildAt(0).height)
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The pages lists (PagesAdapter's) under a view. */
    private fun pagesLists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.adapter is PagesAdapter -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { pagesLists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The captions of the quick links that the blocks of a view's pages list hold. */
    private fun quickLinks(view: View): List<String> = when {
        view is RecyclerView && view.adapter is PagesAdapter -> (view.adapter as PagesAdapter).mItems.orEmpty()
            .filterIsInstance<BlockState>().flatMap { block -> block.items.orEmpty().filterIsInstance<QuickLinkItemState>().map { it.caption } }
        view is ViewGroup -> (0 until view.childCount).flatMap { quickLinks(view.getChildAt(it)) }
        else -> emptyList()
    }
}
