/*
 * Maps each SegmentedLandingBlockState to one of four block layouts by its numeric type, then
 * builds the holder that matches that layout. getItemRecyclerViewType turns the type number into a
 * view type, createLayoutBindingViewHolder turns that view type into a holder, and getUniqueItemId
 * supplies the row id from the state. The mHasError flag is the one piece of shared state, and it
 * is read only when a main-block holder is built.
 */
package ru.valvonex.client.screensimpl.screenlanding.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screenlanding.holder.SegmentedLandingCopyrightHolder
import ru.valvonex.client.screensimpl.screenlanding.holder.SegmentedLandingFeatureHolder
import ru.valvonex.client.screensimpl.screenlanding.holder.SegmentedLandingMainHolder
import ru.valvonex.client.screensimpl.screenlanding.holder.SegmentedLandingPostersHolder
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.Assert

internal class SegmentedLandingAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<SegmentedLandingBlockState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>>(
    autoSubscriptionProvider,
) {
    /**
     * Read when a holder is created and passed by value, so a later change affects only main
     * holders created afterwards, not those already built.
     */
    @JvmField
    var mHasError: Boolean = false

    override fun getItemRecyclerViewType(position: Int, screenState: SegmentedLandingBlockState, changedFields: Array<out SegmentedLandingBlockState>): RecyclerViewType? {
        // block type: 1 main, 2 feature, 3 posters, 4 copyright
        return when (screenState.type) {
            1 -> RecyclerViewTypeImpl.SEGMENTED_LANDING_MAIN_ITEM
            2 -> RecyclerViewTypeImpl.SEGMENTED_LANDING_FEATURE_ITEM
            // For example a block with type 3 maps to SEGMENTED_LANDING_POSTERS_ITEM, which
            // createLayoutBindingViewHolder below turns into a SegmentedLandingPostersHolder.
            3 -> RecyclerViewTypeImpl.SEGMENTED_LANDING_POSTERS_ITEM
            4 -> RecyclerViewTypeImpl.SEGMENTED_LANDING_COPYRIGHT_ITEM
            else -> {
                // Any other type number, such as 0 or 5, reaches Assert.fail, and the return then
                // exits the whole function with null, so the row gets no view type.
                Assert.fail("SegmentedLandingAdapter -> wrong ItemRecyclerViewType")
                return null
            }

        }
    }

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, viewDataBinding: ViewDataBinding): SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>? {
        return when(type){
            // Only the main holder receives mHasError; all four holders get the binding as a plain
            // ViewDataBinding, with no cast.
            RecyclerViewTypeImpl.SEGMENTED_LANDING_MAIN_ITEM -> SegmentedLandingMainHolder(viewDataBinding, mHasError)
            RecyclerViewTypeImpl.SEGMENTED_LANDING_FEATURE_ITEM -> SegmentedLandingFeatureHolder(viewDataBinding)
            RecyclerViewTypeImpl.SEGMENTED_LANDING_POSTERS_ITEM -> SegmentedLandingPostersHolder(viewDataBinding)
            RecyclerViewTypeImpl.SEGMENTED_LANDING_COPYRIGHT_ITEM -> SegmentedLandingCopyrightHolder(viewDataBinding)
            else -> {
                // A view type outside the four segmented ones reaches Assert.fail and yields no
                // holder.
                Assert.fail("SegmentedLandingAdapter -> wrong SubscribableScreenViewHolder")
                return null
            }
        }
    }

    override fun getUniqueItemId(position: Int, screenState: SegmentedLandingBlockState, changedFields: Array<out SegmentedLandingBlockState>): Long {
        return screenState.id.toLong()
    }
}
