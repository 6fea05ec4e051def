/*
 * Shows category tiles in a recycler list where the first tile may be drawn large. Every item gets
 * the same view type and uses its id as its stable id. Each ItemHolder carries the click callback
 * and the wide-screen flag. In bindState the holder decides whether its tile is the big one and
 * then sets the aspect ratio, extra height and image URL to match. It clears the image when the
 * view is recycled.
 */
package ru.valvonex.pages.adapter

import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.ext.res
import ru.valvonex.models.screen.state.CategoryItemState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.PagesCategoryItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.uikit.R as UikitR

class CategoryAdapter(
    @JvmField val mIsWideScreen: Boolean,
    @JvmField val mOnItemClickListener: (position: Int) -> Unit
) : BaseSubscriableAdapter<CategoryItemState, PagesCategoryItemBinding, CategoryAdapter.ItemHolder>() {

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType,
        layoutBinding: ViewDataBinding
    ): ItemHolder {
        // The cast assumes the binding inflated for PAGES_CATEGORY_ITEM is a
        // PagesCategoryItemBinding.
        return ItemHolder(layoutBinding as PagesCategoryItemBinding, mOnItemClickListener, mIsWideScreen)
    }

    override fun getItemRecyclerViewType(position: Int, item: CategoryItemState,
                                         items: Array<CategoryItemState>?): RecyclerViewType {
        return RecyclerViewTypeImpl.PAGES_CATEGORY_ITEM
    }

    override fun getUniqueItemId(position: Int, item: CategoryItemState,
                                 items: Array<CategoryItemState>?): Long {
        // The category id serves as the stable id, so two items with the same id would collide.
        return item.id.toLong()
    }

    class ItemHolder(
        layoutBinding: PagesCategoryItemBinding,
        @JvmField val mOnItemClickListener: (position: Int) -> Unit,
        @JvmField val mIsWideScreen: Boolean) :
        SubscribableScreenViewHolder<PagesCategoryItemBinding, CategoryItemState>(layoutBinding) {

        override fun bindState(layoutBinding: PagesCategoryItemBinding, item: CategoryItemState) {
            val currPos = currPos
            val itemsCount = item.itemsCount
            // Only position 0 can be big. On a wide screen the item count must be odd and above 3:
            // 5 gives a big tile, while 3 and 4 do not. On a narrow screen any odd count works: 3
            // gives a big tile, 4 does not.
            val first = currPos <= 0 && if (mIsWideScreen) itemsCount > 3 && itemsCount % 2 == 1 else itemsCount % 2 == 1
            val resources = layoutBinding.res()

            //need to set different posters for the first item and the rest of the items if needed
            val value = TypedValue()
            // Holders are reused, so each branch sets both the ratio and the extra height. That
            // clears values left over from an earlier bind.
            if (first) {
                // The ratio is stored as an integer resource but read with getValue and
                // value.float, with references resolved.
                resources.getValue(R.integer.category_tile_big_aspect_ratio, value, true)
                layoutBinding.posterLayout.setAspectHeightRatio(value.float)
                layoutBinding.posterLayout.setExtraHeight(resources.getDimensionPixelSize(UikitR.dimen.column_margin))
                ImageFetcher.getInstance().loadImage(item.bigImageUrl, ApplyImageToViewCallback(layoutBinding.image))
            } else {
                resources.getValue(R.integer.category_tile_small_aspect_ratio, value, true)
                layoutBinding.posterLayout.setAspectHeightRatio(value.float)
                layoutBinding.posterLayout.setExtraHeight(0)
                ImageFetcher.getInstance().loadImage(item.smallImageUrl, ApplyImageToViewCallback(layoutBinding.image))
            }
            // Items with no image that are not stubs get the berbera colour resource. This is set
            // after the load request.
            if (!item.hasImage && !item.isStub) {
                layoutBinding.image.setImageResource(UikitR.color.berbera)
            }
            layoutBinding.setState(item)
            UiKitClickTransformer.normalize(layoutBinding.root)
        }

        override fun createClicksCallbacks(layoutBinding: PagesCategoryItemBinding) {
            // adapterPosition is read at click time, so the listener gets the holder's current
            // position, not the one it was bound at.
            layoutBinding.root.setOnClickListener { mOnItemClickListener.invoke(adapterPosition) }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun recycleViews(layoutBinding: PagesCategoryItemBinding) {
            // Frees the poster bitmap when the holder is recycled, so a reused view does not keep
            // showing the old image.
            ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.image)
        }
    }

}
