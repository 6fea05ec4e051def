/*
 * Row holder for a category block that shows the block's items in a nested staggered grid. At
 * construction it decides once whether the screen counts as wide and creates one category adapter,
 * which every bind reuses. Each bind picks a column count from the item count, installs a new
 * layout manager and feeds the items to that adapter. Taps on inner items go out on the bus as
 * block item click events carrying this row's position and the tapped value.
 */
package ru.valvonex.pages.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CategoryItemState
import ru.valvonex.pages.adapter.CategoryAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesCategoryBlockItemBinding
import ru.valvonex.utils.ViewUtils

class CategoryBlockViewHolder(layoutBinding: PagesCategoryBlockItemBinding) : SubscribableScreenViewHolder<PagesCategoryBlockItemBinding, BlockState>(layoutBinding) {
    private val mIsWideScreen: Boolean
    private val mAdapter: CategoryAdapter

    init {
        // Wide means the uikit column_count integer is at least 11: a value of 10 keeps the
        // two-column grid, while 11 or more turns on the item-count rules below.
        mIsWideScreen = ViewExtensions.res(layoutBinding).getInteger(ru.valvonex.uikit.R.integer.column_count) >= 11
        mAdapter = CategoryAdapter(mIsWideScreen, { value -> getBus().fireEvent(BlockItemClickEvent(getCurrPos(), value)) })
    }

    override fun bindState(layoutBinding: PagesCategoryBlockItemBinding, item: BlockState) {
        // A null item list counts as zero items, which on a wide screen falls to the three-column
        // branch.
        val size = if (item.items == null) 0 else item.items.size
        // Wide screens use four columns for exactly 4 or at least 7 items, otherwise three
        val spanCount: Int
        // Narrow screens always get two columns whatever the item count. On a wide screen, five
        // items miss the four-column test and get three columns, while four or eight items get
        // four.
        if (!mIsWideScreen) {
            spanCount = 2
        } else if (size == 4 || size >= 7) {
            spanCount = 4
        } else if (size > 3 || size < 5) {
            spanCount = 3
        } else {
            spanCount = size
        }
        // A new layout manager is set on every bind so the span count follows the current block's
        // item count.
        LayoutBinding.list.setLayoutManager(StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL))
        mAdapter.setItems(item.items as? Array<CategoryItemState>)
        ViewUtils.applyAdapter(LayoutBinding.list, mAdapter)
        LayoutBinding.list.setHasFixedSize(true)
    }

    override fun recycleViews(layoutBinding: PagesCategoryBlockItemBinding) {
        // Recycling this row also fires recycling on the view holders of the inner grid.
        ViewUtils.fireRecycleViewHolders(LayoutBinding.list)
    }

    override fun createClicksCallbacks(layoutBinding: PagesCategoryBlockItemBinding) {}
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    companion object
}
