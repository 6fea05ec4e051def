/*
 * Adapter for section lists where every row uses one content view type and a BindingDelegate fills
 * the row. setItemsInner fixes the type from the first item, each row's id comes from its state,
 * and ItemHolder hands binding and recycling to the delegate. The click listener is copied into
 * each ItemHolder on bind and cleared on recycle. Delegate exceptions are logged with the adapter
 * name, delegate, view type, binding and holder instead of being rethrown.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
open class BaseLoadableAdapter<Binding : ViewDataBinding, State : SectionItemScreenState>(val mBindingDelegate: BindingDelegate<Binding, State>) : BaseSubscriableAdapter<State, Binding, SubscribableScreenViewHolder<Binding, State>>() {

    lateinit var mItemViewType: RecyclerViewTypeImpl

    var mOnItemClickListener: ((Int) -> Unit)? = null

    override fun createLayoutBindingViewHolder(rVType: RecyclerViewType, binding: ViewDataBinding): SubscribableScreenViewHolder<Binding, State> {
        // The runtime class name is used only in log messages, so a subclass such as
        // ModernCollectionAdapter reports its own name rather than this base class.
        return ItemHolder(binding as Binding, mBindingDelegate, mOnItemClickListener, this::class.java.getName(), rVType)
    }

    override fun getItemRecyclerViewType(
        position: Int,
        state: State?,
        items: Array<out State?>?
    ): RecyclerViewType {
        // Every position gets the same type, whatever the position or items.
        return contentViewType
    }

    override fun getUniqueItemId(position: Int, state: State?, items: Array<out State?>?): Long {
        // The id needs a non-null state, since a null state throws from !!.
        return state!!.id.toLong()
    }

    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<Binding, State>, position: Int) {
        if (holder is ItemHolder<*, *>) {
            holder.mOnItemClickListener = mOnItemClickListener
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: SubscribableScreenViewHolder<Binding, State>) {
        if (holder is ItemHolder<*, *>) {
            // Clearing on recycle stops a pooled holder from invoking a listener for a row it no
            // longer shows.
            holder.mOnItemClickListener = null
        }
        super.onViewRecycled(holder)
    }

    override fun setItemsInner(items: Array<out State>?) {
        super.setItemsInner(items)

        // With null or empty items the type is EMPTY. Otherwise the first item's viewType indexes
        // RecyclerViewTypeImpl.entries.
        mItemViewType = items?.firstOrNull()?.viewType?.let { RecyclerViewTypeImpl.entries[it] }
            ?: RecyclerViewTypeImpl.EMPTY
    }

    /**
     * Open so that subclasses can return another content type. BaseFunctionalAdapter reads it for
     * its non-functional rows.
     */
    open val contentViewType: RecyclerViewTypeImpl
        get() = mItemViewType

    class ItemHolder<Binding : ViewDataBinding, State : SectionItemScreenState>(
        binding: Binding,
        val mBindingDelegate: BindingDelegate<Binding, State>,
        var mOnItemClickListener: ((Int) -> Unit)? = null,
        val mAdapterName: String,
        val mViewType: RecyclerViewType?
    ) :
        SubscribableScreenViewHolder<Binding, State>(binding) {

        override fun createClicksCallbacks(binding: Binding) {
            binding.root.setOnClickListener {
                mOnItemClickListener?.invoke(adapterPosition)
            }
        }

        public override fun bindState(bindingRoot: Binding, state: State?) {
            try {
                // Only Exception is caught, so a delegate that throws while binding is logged and
                // the row keeps whatever was already applied, while Errors still propagate.
                mBindingDelegate.applyState(bindingRoot, state, adapterPosition)
            } catch (e: Exception) {
                L.e(
                    "adapterName=" + mAdapterName +
                            " mBindingDelegate=" + mBindingDelegate +
                            " mViewType=" + mViewType +
                            " binding=" + bindingRoot +
                            " this=" + this, e
                )
            }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
            // Item rows supply no subscriber.
            return null
        }

        override fun recycleViews(binding: Binding) {
            var view: ImageView? = null
            try {
                // Kept in its own try so that a failure here still lets recycleViews run below. In
                // that case view stays null and no image is cleared.
                view = mBindingDelegate.provideViewToClear(binding)
            } catch (e: Exception) {
                L.e(
                    "adapterName=" + mAdapterName +
                            " mBindingDelegate=" + mBindingDelegate +
                            " mViewType=" + mViewType +
                            " binding=" + binding +
                            " this=" + this, e
                )
            }
            if (view != null) {
                ApplyImageToViewCallback.clearBitmapAndRecycle(view)
            }
            try {
                mBindingDelegate.recycleViews(binding)
            } catch (e: Exception) {
                L.e(
                    "adapterName=" + mAdapterName +
                            " mBindingDelegate=" + mBindingDelegate +
                            " mViewType=" + mViewType +
                            " binding=" + binding +
                            " this=" + this, e
                )
            }
        }
    }
}
