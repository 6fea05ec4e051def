/*
 * Feeds watch-later items into a subscribable recycler adapter, where each item's preloading flag
 * selects either a preloader holder or a swipeable row holder. Row holders bind the item state and
 * fire check, swipe-delete and item-click events on the screen bus with their current adapter
 * position. They also follow DeleteModeState emissions from the shared flows to show the delete
 * check, sync its checked state and reroute poster taps. The enabled flag saved at bind time
 * decides whether the default poster tap fires.
 */
package ru.valvonex.client.screensimpl.watchlater.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.PreloaderViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.adapter.SwipeableViewHolder
import ru.valvonex.client.screens.event.UserlistDeleteCheckClickEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.screen.databinding.WatchLaterLayoutItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

class WatchLaterAdapter(autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<WatchLaterItemState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, WatchLaterItemState>>(
        autoSubscriptionProvider,
    ) {

    override fun getItemRecyclerViewType(
        position: Int,
        item: WatchLaterItemState,
        state: Array<WatchLaterItemState>,
    ): RecyclerViewType =
        if (item.isPreloading) {
            RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM
        } else {
            RecyclerViewTypeImpl.WATCH_LATER_USERLIST_ITEM
        }

    override fun getUniqueItemId(
        position: Int,
        item: WatchLaterItemState,
        state: Array<WatchLaterItemState>,
    ): Long {
        // Mixes the enabled flag, item id and position, so toggling enabled or moving a row yields
        // a new id; e.g. enabled, id 5, position 2 gives (31 + 5) * 31 + 2 = 1118.
        return (31L * (if (item.isEnabled) 1L else 0L) + item.id) * 31L + position.toLong()
    }

    override fun createLayoutBindingViewHolder(
        recyclerViewType: RecyclerViewType,
        layoutBinding: ViewDataBinding,
    ): LayoutBindingViewHolder<*> = when (recyclerViewType) {
        // Any type other than the preloader stub is cast to WatchLaterLayoutItemBinding, so a
        // binding of another class reaching this branch throws ClassCastException.
        RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM -> PreloaderViewHolder(layoutBinding)
        else -> WatchLaterViewHolder(layoutBinding as WatchLaterLayoutItemBinding)
    }


    class WatchLaterViewHolder(layoutBinding: WatchLaterLayoutItemBinding) :
        SubscribableScreenViewHolder<WatchLaterLayoutItemBinding, WatchLaterItemState>(
            layoutBinding,
        ),
        SwipeableViewHolder {

        /**
         * Copied from the item state on every bind; while false, the default poster listener
         * ignores taps.
         */
        @JvmField
        var mIsEnabled = true

        // The swipe reveals the background row as wide as it is, as the history rows do.
        override fun getActionWidth(): Float = getBackgroundView().width.toFloat()

        override fun getBackgroundView(): ConstraintLayout = LayoutBinding.background

        /**
         * The container whose translationX bindState resets to 0 on every bind.
         */
        override fun getForegroundView(): ConstraintLayout = LayoutBinding.contentContainer

        override fun bindState(layoutBinding: WatchLaterLayoutItemBinding, state: WatchLaterItemState) {
            mIsEnabled = state.isEnabled
            layoutBinding.setItemState(state)
            // Disabled items show the poster's disabled overlay.
            layoutBinding.poster.setDisabledOverlay(!mIsEnabled)
            // A reused view may keep the offset of an earlier swipe, so each rebound row starts
            // closed.
            LayoutBinding.contentContainer.translationX = 0F
        }

        override fun recycleViews(layoutBinding: WatchLaterLayoutItemBinding) {
            // Clears the poster bitmap when the holder is recycled, before it can be bound to
            // another item.
            ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.poster.imageView)
        }

        override fun createClicksCallbacks(layoutBinding: WatchLaterLayoutItemBinding) {
            // The position is read when the event fires, not at bind time, so it tracks the row's
            // current place in the adapter.
            layoutBinding.deleteCheck.setOnCheckChangeListener { _, isChecked ->
                bus.fireEvent(UserlistDeleteCheckClickEvent(adapterPosition, isChecked))
            }
            // Tapping the background revealed by the swipe fires the delete event for this row.
            LayoutBinding.background.setOnClickListener {
                bus.fireEvent(UserlistSwipeDeleteButtonClickEvent(adapterPosition))
            }
        }

        @JvmField
        val mDefaultClickListener = View.OnClickListener {
            if (mIsEnabled) {
                bus.fireEvent(UserlistItemClickEvent(adapterPosition))
            }
        }

        /**
         * Every DeleteModeState emission runs all three onEach steps in order, which refresh check
         * visibility, checked state and the poster listener together.
         */
        override fun createCoroutineSubscriptionCallbacks() = object :
            BaseCoroutineScreen.Subscriber {
            override fun subscribeToScreenStates(
                holder: SharedFlowsHolder.CollectorSession,
            ): Array<Flow<*>> =
                arrayOf(
                    holder.ofType(DeleteModeState::class.java)
                        .onEach { state ->
                            if (state.isEnabled) {
                                // After visibility is set, the next step checks the box only if
                                // this row's adapter position appears in checkedPositions.
                                ViewUtils.setViewVisible(LayoutBinding.deleteCheck, true)
                            } else {
                                ViewUtils.setViewVisible(LayoutBinding.deleteCheck, false)
                            }
                        }
                        .onEach { state ->
                            LayoutBinding.deleteCheck.setChecked(
                                ArrayUtils.containsValue(
                                    adapterPosition,
                                    state.checkedPositions,
                                ), false
                            )
                        }
                        .onEach { state ->
                            if (state.isEnabled) {
                                // In delete mode a poster tap toggles the check, and the check
                                // listener then fires the check event. Outside delete mode, taps
                                // go back to mDefaultClickListener.
                                LayoutBinding.poster.setOnClickListener {
                                    LayoutBinding.deleteCheck.toggle()
                                }
                            } else {
                                LayoutBinding.poster.setOnClickListener(mDefaultClickListener)
                            }
                        },
                )
        }
    }

    companion object
}
