/*
 * Starts the app under the leanback launcher category and opens the search results screen for the
 * word "на". It then reads every ListRow's items as titles until some appear, and compares them as
 * a set with the two expected titles. The component is stopped in finally, so a failing assertion
 * still shuts the app down.
 */
package ru.valvonex.client.tv.ui.fragment.search

import android.content.Intent
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.content.IContent

/** On the TV, the search's results for a word (navigator.showSearchResultScreen, as the TV search opens them) are rows of the titles the server found. */
@RunWith(RobolectricTestRunner::class)
class SearchFullFragmentTest {

    /**
     * Reads each index from zero up to size() minus one into a plain list.
     */
    private fun ObjectAdapter.items() = (0 until size()).map { get(it) }

    @Test
    fun aWordsResultsAreRowsOfTheMatchingTitles() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val results = AppScreens.drawn(component, SearchFullFragment::class.java) { it.showSearchResultScreen("на", false) }
            // Rows that are not ListRow, and items without an IContent model, are dropped; a set
            // ignores order and duplicates.
            fun found() = results.mRowsAdapter!!.items().flatMap { (it as? ListRow)?.adapter?.items().orEmpty() }
                .mapNotNull { ((it as? LocalContent)?.model as? IContent)?.title }.toSet()
            AppScreens.runUntil("the word's results") { found().isNotEmpty() }
            assertEquals(setOf("Лето на маяке", "Город на холме"), found())
        } finally {
            AppScreens.stop()
        }
    }
}
