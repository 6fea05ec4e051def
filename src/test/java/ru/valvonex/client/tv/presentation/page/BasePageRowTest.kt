/*
 * Checks BasePage.addItems by feeding one adapter three growing lists in turn, each call passing
 * the whole list so far. The adapter's contents after each call are the only state the asserts
 * read, so the three calls must run in this order.
 */
package ru.valvonex.client.tv.presentation.page

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

/** A row of the TV catalog page, filled page by page as the catalog page fills it: the collection's own tile stays last, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasePageRowTest {

    /**
     * Builds Video items whose ids are the range's values, so each item in the row can be
     * identified by its id.
     */
    private fun videos(ids: IntRange): Array<IContent> = ids.map { id -> Video().also { it.id = id } }.toTypedArray()

    @Test
    fun aRowOfTenOrMoreEndsWithItsCollectionTileAndTheNextPageGoesBeforeIt() {
        // The adapter needs a presenter, but no view is ever built here, so creating a holder
        // throws and binding does nothing.
        val row = ArrayObjectAdapter(object : Presenter() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup) = throw UnsupportedOperationException()
            override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {}
            override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
        })
        val collection = CollectionInfo().also { it.id = 77 }

        // Nine items, fewer than ten, get no collection tile, so the row holds exactly the nine
        // videos.
        BasePage.addItems(row, videos(1..9), false, false, collection)
        assertEquals((1..9).toList(), row.unmodifiableList<Any>().map { (it as Video).id })

        // Twelve videos plus the tile make 13 items, with the tile at index 12, the last.
        BasePage.addItems(row, videos(1..12), false, false, collection)
        assertEquals(13, row.size())
        assertEquals(collection, row.get(12))

        // The three new videos land at 12..14, ahead of the tile, which moves to index 15 and is
        // not added twice (size 16).
        BasePage.addItems(row, videos(1..15), false, false, collection)
        assertEquals((1..15).toList(), (0 until 15).map { (row.get(it) as Video).id })
        assertEquals(16, row.size())
        assertEquals(collection, row.get(15))
    }
}
