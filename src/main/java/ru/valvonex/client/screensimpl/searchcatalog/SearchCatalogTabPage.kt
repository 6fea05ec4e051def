/*
 * A tab page holding one recycler view, built by the base recycler tab page from the given adapter
 * and the search catalog page layout. Detaching clears the recycler's adapter and removes the root
 * from its parent. The page title doubles as its string form.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screensimpl.R
import ru.valvonex.screensearchcatalog.databinding.SearchCatalogPageLayoutBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class SearchCatalogTabPage(context: Context, adapter: RecyclerView.Adapter<*>) :
    BaseRecyclerTabPage<SearchCatalogPageLayoutBinding>(context, null, adapter) {
    override fun provideRecyclerView(): UiKitRecyclerView = mLayoutBinding.recycler

    override fun getLayoutId(): Int = R.layout.search_catalog_page_layout

    override fun detachView() {
        val parent = mLayoutBinding.root.parent
        // If the root has no ViewGroup parent, nothing happens and the adapter stays set.
        if (parent is ViewGroup) {
            // The adapter is cleared before the root is removed, so a detached page never keeps an
            // adapter.
            ViewUtils.applyAdapter(provideRecyclerView(), null)
            parent.removeView(mLayoutBinding.root)
        }
    }

    override fun toString(): String {
        return provideTitle()
    }
}
