/*
 * Supplies content card pages to a recycler that appears endless. All positions share one view
 * type and one holder class. After the base bind, a bundle saved for the holder's position is
 * split among its controllers by their tags. Item ids and diff payloads keep one holder from
 * serving different pages.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class ContentCardPagesAdapter(screen: BaseCoroutineScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<ContentCardPageState, ContentCardPageLayoutBinding, ContentCardPageHolder>(screen) {

    var mSavedState: Bundle = Bundle()

    override fun getItemCount(): Int {
        // Zero or one page is reported as is, so a single page does not loop. From two pages the
        // count becomes Int.MAX_VALUE, and getRealPosition folds positions back: with 3 pages,
        // position 7 is page 1.
        return if (realItemsCount == 1 || realItemsCount == 0) {
            realItemsCount
        } else {
            Int.MAX_VALUE
        }
    }

    override fun getRealPosition(position: Int): Int = position % realItemsCount

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        @Suppress("NAME_SHADOWING") val binding = binding as ContentCardPageLayoutBinding
        return ContentCardPageHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentCardPageHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The key is "holder_" plus the adapter position. Without a bundle for that key, the
        // controllers keep their current state.
        val parcelable = mSavedState.getParcelable<Bundle>("holder_${holder.adapterPosition}")
        if (parcelable != null) {
            holder.mViewControllers.forEach { controller ->
                controller.restoreSavedState(parcelable.getParcelable(controller.getSavedStateTag()))
            }
        }

    }

    override fun getItemRecyclerViewType(
        position: Int,
        state: ContentCardPageState,
        items: Array<ContentCardPageState?>,
    ): RecyclerViewType = RecyclerViewTypeImpl.CONTENT_CARD_PAGE_ITEM

    public override fun getUniqueItemId(
        position: Int,
        state: ContentCardPageState,
        items: Array<ContentCardPageState?>,
    ): Long {
        //itemId должен отличаться для каждой позиции и состояния, чтобы не переиспользовать один холдер на разные страницы
        return (state.id.toLong() shl 32) or (position.toLong() and 0xFFFFFFFFL)
    }

    override fun getChangePayloadForDiffUtil(
        oldItem: ContentCardPageState?,
        newItem: ContentCardPageState?,
    ): Any? {
        // Equal ids are treated as the same page, and the new state becomes the change payload.
        // Otherwise null is returned.
        return if (newItem != null && oldItem != null && newItem.id == oldItem.id) {
            newItem
        } else {
            null
        }
    }


}
