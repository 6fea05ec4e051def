/*
 * Search-result tab page that shows the given adapter in the recycler of
 * search_catalog_page_layout, and uses its title as its string form.
 */
package ru.valvonex.client.screensimpl.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.screensearch.R
import ru.valvonex.screensearch.databinding.SearchCatalogPageLayoutBinding
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage

class SearchResultTabPage(context: Context, adapter: RecyclerView.Adapter<*>) : BaseRecyclerTabPage<SearchCatalogPageLayoutBinding>(context, null, adapter) {

    override fun getLayoutId() = R.layout.search_catalog_page_layout

    override fun provideRecyclerView() = mLayoutBinding!!.searchResultRecycler

    override fun toString() = title

    /**
     * A view with no ViewGroup parent is left alone. Otherwise onDetach runs first, and then the
     * view is removed from its parent.
     */
    override fun detachView() {
        val parent = view.parent
        if (parent is ViewGroup) {
            onDetach()
            parent.removeView(view)
        }
    }
}
