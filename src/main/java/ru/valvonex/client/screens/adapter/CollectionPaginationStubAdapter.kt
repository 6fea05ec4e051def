/*
 * Turns a list of CollectionItemState items into rows that are either real collection items or
 * placeholder stubs. Each item's isPreLoading flag picks both its stable id and its view type. The
 * holder, however, is chosen from the actual class of the inflated binding. Holder shows the
 * item's state, sends a click event with its position and frees the poster image when recycled.
 * StubHolder keeps no state, sets no listeners and opts out of binding, so placeholders stay
 * inert.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

class CollectionPaginationStubAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<CollectionItemState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, CollectionItemState>>(autoSubscriptionProvider) {

    /**
     * Placeholders have no real id, so one is built from viewType plus position. For example,
     * viewType 5 at position 3 gives 8. Real items keep their own id.
     */
    override fun getUniqueItemId(items: Array<CollectionItemState>, item: CollectionItemState, position: Int) =
        if (item.isPreLoading) {
            item.viewType + position.toLong()
        } else {
            item.id
        }

    /**
     * Preloading items get the animated slim-poster stub type, and all other items get the genre
     * collection item type.
     */
    override fun getItemRecyclerViewType(items: Array<CollectionItemState>, position: Int, item: CollectionItemState) =
        if (item.isPreLoading) {
            RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM
        } else {
            RecyclerViewTypeImpl.GENRE_COLLECTION_ITEM
        }

    /**
     * The choice follows the binding's class, not viewType, so any binding that is not a
     * CollectionItemBinding gets the inert StubHolder.
     */
    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType, layoutBinding: ViewDataBinding): SubscribableScreenViewHolder<ViewDataBinding, CollectionItemState> {
        return if (layoutBinding is CollectionItemBinding) {
            Holder(layoutBinding)
        } else {
            StubHolder(layoutBinding)
        }
    }

    internal class Holder(holderBinding: ViewDataBinding) : SubscribableScreenViewHolder<ViewDataBinding, CollectionItemState>(
        holderBinding
    ) {
        override fun createClicksCallbacks(layoutBinding: ViewDataBinding) {
            val binding = (if (layoutBinding is CollectionItemBinding) layoutBinding else null)
            if (binding != null) {
                val poster = binding.poster
                // The poster may be absent, in which case no listener is set. currPos is read when
                // the click happens, so the event carries the holder's position at that time.
                poster?.setOnClickListener { bus.fireEvent(CollectionItemClickEvent(currPos)) }
            }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            return null
        }

        /**
         * The item is assigned as is, so a null item also reaches the binding's state.
         */
        override fun bindState(layoutBinding: ViewDataBinding, item: CollectionItemState?) {
            val binding = (if (layoutBinding is CollectionItemBinding) layoutBinding else null)
            if (binding != null) {
                binding.state = item
            }
        }

        /**
         * Passes a one-element array whose entry is null if the binding is of another class or has
         * no poster.
         */
        override fun recycleViews(layoutBinding: ViewDataBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                arrayOf<ImageView?>(
                    ((if (layoutBinding is CollectionItemBinding) layoutBinding else null)?.poster?.imageView)
                )
            )
        }
    }

    internal class StubHolder(stubBinding: ViewDataBinding) : SubscribableScreenViewHolder<ViewDataBinding, CollectionItemState>(
        stubBinding
    ) {
        /**
         * Returning false stops placeholder rows from being bound, which matches their empty
         * bindState.
         */
        public override fun needBind(): Boolean {
            return false
        }

        override fun createClicksCallbacks(layoutBinding: ViewDataBinding) {}
        override fun bindState(layoutBinding: ViewDataBinding, item: CollectionItemState?) {}
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            return null
        }

        override fun recycleViews(layoutBinding: ViewDataBinding) {}
    }
}
