/*
 * Extends the loadable adapter so one list can mix content rows with functional rows, chosen per
 * item by the state's isFunctional flag. setItemsInner derives both view types from the first
 * functional and first non-functional item. Type lookup, ids and holder creation all branch on the
 * functional type. Functional rows get a FunctionalHolder that binds nothing and only reports
 * clicks through mOnFunctionalItemClickListener, which is reattached on each bind and dropped on
 * recycle.
 */
package ru.valvonex.client.screens.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.FunctionalSectionItemScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
abstract class BaseFunctionalAdapter<Binding : ViewDataBinding, State : FunctionalSectionItemScreenState>(bindingDelegate: BindingDelegate<Binding, State>) : BaseLoadableAdapter<Binding, State>(bindingDelegate) {

    /**
     * Set only by setItemsInner, so reading it before items are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFunctionalViewType: RecyclerViewTypeImpl

    var mOnFunctionalItemClickListener: ((Int) -> Unit)? = null

    final override fun getItemRecyclerViewType(
        position: Int,
        state: State?,
        items: Array<out State?>?
    ): RecyclerViewType {
        return getItemRecyclerViewType(items, position, state)
    }

    final override fun getUniqueItemId(position: Int, state: State?, items: Array<out State?>?): Long {
        val rVType = getItemRecyclerViewType(items, position, state)
        // All functional rows share the functional layoutId as their id, while content rows use
        // state.id, so a layoutId of 42 gives every functional row id 42.
        val itemId: Int = if (rVType == mFunctionalViewType) {
            mFunctionalViewType.layoutId
        } else {
            state!!.id
        }
        return itemId.toLong()
    }

    final override fun createLayoutBindingViewHolder(
        rVType: RecyclerViewType,
        binding: ViewDataBinding
    ): SubscribableScreenViewHolder<Binding, State> {
        return if (rVType === mFunctionalViewType) {
            FunctionalHolder<Binding, State>(binding as Binding, mOnFunctionalItemClickListener)
        } else super.createLayoutBindingViewHolder(rVType, binding)
    }

    final override fun onBindViewHolder(
        holder: SubscribableScreenViewHolder<Binding, State>,
        position: Int
    ) {
        // Assigned on each bind so that a listener swapped after the holder was created still
        // reaches it.
        if (holder is FunctionalHolder<*, *>) {
            holder.mOnFunctionalItemClickListener = mOnFunctionalItemClickListener
        }
        super.onBindViewHolder(holder, position)
    }

    final override fun onViewRecycled(holder: SubscribableScreenViewHolder<Binding, State>) {
        if (holder is FunctionalHolder<*, *>) {
            holder.mOnFunctionalItemClickListener = null
        }
        super.onViewRecycled(holder)
    }

    fun getItemRecyclerViewType(
        items: Array<out State?>?,
        position: Int,
        state: State?
    ): RecyclerViewTypeImpl {
        var isFunctional: Boolean
        // A null state makes the !! throw. The failure is reported with the items, position and
        // debugInfo, and if Assert.fail returns, the row falls back to the content type.
        try {
            isFunctional = state!!.isFunctional
        } catch (th: Throwable) {
            Assert.fail("can't get is func item states=$items pos=$position state=$state$debugInfo")
            isFunctional = false
        }

        return if (isFunctional) {
            mFunctionalViewType
        } else contentViewType
    }

    final override fun setItemsInner(items: Array<out State>?) {
        super.setItemsInner(items)

        // Runs after super so it replaces the base's first-item choice. A viewType must be a valid
        // index into RecyclerViewTypeImpl.entries, and when no item matches, the type is EMPTY.
        mFunctionalViewType = items?.firstOrNull { it.isFunctional }?.viewType?.let { RecyclerViewTypeImpl.entries[it] }
            ?: RecyclerViewTypeImpl.EMPTY
        // For items [functional viewType 3, content viewType 1], the types become entries[3] and
        // entries[1], whereas the base alone would have used entries[3] for content.
        mItemViewType = items?.firstOrNull { !it.isFunctional }?.viewType?.let { RecyclerViewTypeImpl.entries[it] }
            ?: RecyclerViewTypeImpl.EMPTY
    }

    class FunctionalHolder<Binding : ViewDataBinding, State : ScreenState>(
        binding: Binding,
        var mOnFunctionalItemClickListener: ((Int) -> Unit)?) :
        SubscribableScreenViewHolder<Binding, State>(binding) {

        override fun createClicksCallbacks(binding: Binding) {
            binding.root.setOnClickListener {
                // The field is read at click time, so reassigning it in onBindViewHolder takes
                // effect without setting a new click handler.
                mOnFunctionalItemClickListener?.invoke(adapterPosition)
            }
        }

        override fun bindState(bindingRoot: Binding, state: State?) {
            // NOP
        }

        override fun recycleViews(binding: Binding) {
            // NOP
        }
    }
}
