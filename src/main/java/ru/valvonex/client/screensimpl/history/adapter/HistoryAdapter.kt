/*
 * Turns HistoryItemState arrays into recycler rows: preloading items get a preloader holder and
 * the rest get a swipeable history row. Each history row binds its state, sets the poster's
 * disabled overlay and clears any leftover swipe offset. While subscribed, the row collects
 * DeleteModeState to show the delete checkbox, to tick it when its adapter position is listed, and
 * to route poster clicks either to toggling the checkbox or to the default item click. Checkbox
 * changes, swipe background clicks and enabled item clicks become bus events that carry the
 * adapter position.
 */
package ru.valvonex.client.screensimpl.history.adapter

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
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.screen.databinding.HistoryLayoutItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

class HistoryAdapter(autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider) : BaseSubscriableAdapter<HistoryItemState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, HistoryItemState>>(autoSubscriptionProvider) {

    public override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, viewDataBinding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Checks identity against the stub type that getItemRecyclerViewType picks for preloading
        // items; any other type is cast to HistoryLayoutItemBinding, and the cast throws if the
        // binding differs.
        return if (recyclerViewType === RecyclerViewTypeImpl.STUB_BROAD_POSTER_EVEN_ANIM) {
            PreloaderViewHolder(viewDataBinding)
        } else HistoryViewHolder((viewDataBinding as HistoryLayoutItemBinding))
    }

    public override fun getItemRecyclerViewType(position: Int, item: HistoryItemState, items: Array<HistoryItemState>): RecyclerViewType {
        return if (item.isPreloading) {
            RecyclerViewTypeImpl.STUB_BROAD_POSTER_EVEN_ANIM
        } else RecyclerViewTypeImpl.HISTORY_USERLIST_ITEM
    }

    override fun getUniqueItemId(position: Int, screenState: HistoryItemState, allStates: Array<HistoryItemState>): Long {
        val state = screenState
        // Mixes the enabled flag, uniqueId and position, so the id changes when an item toggles
        // enabled or moves; for example enabled, uniqueId 5 and position 2 give (1*31+5)*31+2 =
        // 1118, and the same item disabled gives 157.
        return (((if (state.isEnabled) 1 else 0) * 31 + state.uniqueId) * 31 + position).toLong()
    }

    class HistoryViewHolder(layoutBinding: HistoryLayoutItemBinding) : SubscribableScreenViewHolder<HistoryLayoutItemBinding, HistoryItemState>(layoutBinding), SwipeableViewHolder {

        /**
         * The swipe action width equals the background layer's current width, so it is 0 until
         * that view has been laid out.
         */
        override fun getActionWidth(): Float = getBackgroundView().width.toFloat()

        // SwipeableViewHolder is a Java interface, so its getters are overridden as functions.
        override fun getBackgroundView(): ConstraintLayout = LayoutBinding.background

        override fun getForegroundView(): ConstraintLayout? = LayoutBinding.contentContainer

        /**
         * Written on each bind and read by mDefaultClickListener, so clicks follow the item that
         * is currently bound.
         */
        var mIsEnabled = true

        override fun bindState(viewDataBinding: HistoryLayoutItemBinding, item: HistoryItemState) {
            val historyItemState = item
            viewDataBinding.setItemState(historyItemState)
            mIsEnabled = historyItemState.isEnabled
            viewDataBinding.poster.setDisabledOverlay(!mIsEnabled)
            // Resets the foreground offset so a recycled row that was left mid-swipe is shown
            // unshifted; the !! throws if the content container is null.
            foregroundView!!.translationX = 0F
        }

        override fun recycleViews(viewDataBinding: HistoryLayoutItemBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(viewDataBinding.poster.getImageView())
        }

        override fun createCoroutineSubscriptionCallbacks(): BaseCoroutineScreen.Subscriber {
            return object : BaseCoroutineScreen.Subscriber {
                override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
                    // The three onEach steps run in order for each DeleteModeState: checkbox
                    // visibility, then checked state by adapter position, then the poster's click
                    // listener.
                    return arrayOf((session.ofType(DeleteModeState::class.java) as Flow<DeleteModeState>)
                            .onEach { state -> ViewUtils.setViewVisible(this@HistoryViewHolder.LayoutBinding.deleteCheck, state.isEnabled) }
                            .onEach { state -> this@HistoryViewHolder.LayoutBinding.deleteCheck.setChecked(ArrayUtils.containsValue(this@HistoryViewHolder.adapterPosition, state.checkedPositions), false) }
                            .onEach { state ->
                                if (state.isEnabled) {
                                    // In delete mode a tap on the poster toggles the checkbox
                                    // instead of firing an item click.
                                    this@HistoryViewHolder.LayoutBinding.poster.setOnClickListener { this@HistoryViewHolder.LayoutBinding.deleteCheck.toggle() }
                                } else {
                                    // Leaving delete mode restores the shared default listener.
                                    this@HistoryViewHolder.LayoutBinding.poster.setOnClickListener(mDefaultClickListener)
                                }
                            })
                }
            }
        }

        override fun createClicksCallbacks(viewDataBinding: HistoryLayoutItemBinding) {
            // adapterPosition is read when the event fires, not at bind time, so a row that has
            // moved reports its current position.
            viewDataBinding.deleteCheck.setOnCheckChangeListener { _, isChecked -> bus.fireEvent(UserlistDeleteCheckedEvent(adapterPosition, isChecked)) }
            // A tap on the revealed swipe background reports a delete for this position.
            backgroundView.setOnClickListener { bus.fireEvent(UserlistSwipeDeleteButtonClickEvent(adapterPosition)) }
        }

        /**
         * Taps are ignored while the bound item is disabled.
         */
        val mDefaultClickListener: View.OnClickListener = View.OnClickListener {
            if (mIsEnabled) {
                bus.fireEvent(UserlistItemClickEvent(adapterPosition))
            }
        }
    }
}
