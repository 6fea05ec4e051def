/*
 * Shows download catalog entries in a list where every row uses one layout and can be swiped to
 * reveal a delete button. The adapter builds ItemHolder rows from the item binding and keys each
 * row by its state's uniqueId. Each holder turns check box, poster action and background clicks
 * into events on bus, tagged with the row's position. Each holder also subscribes to screen
 * states. These are download progress for its own position and the delete mode state, which sets
 * the check box's visibility and checked flag and decides what a poster click does.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.adapter

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.adapter.SwipeableViewHolder
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory
import ru.valvonex.client.screensimpl.downloadscatalog.event.ActionButtonClickEvent
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.DownloadsCatalogItemState
import ru.valvonex.screendownloadscatalog.R
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

/**
 * The provider is passed straight to the base adapter; this class keeps no reference to it.
 */
open class DownloadsCatalogAdapter(provider: BaseScreen.AutoSubscriptionProvider) : BaseSubscriableAdapter<DownloadsCatalogItemState, DownloadsCatalogScreenLayoutItemBinding, DownloadsCatalogAdapter.ItemHolder>(provider) {

    /**
     * The view type argument is ignored because there is only one row layout; a binding of any
     * other class fails the cast with ClassCastException.
     */
    final override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> = (binding as DownloadsCatalogScreenLayoutItemBinding).let { binding -> ItemHolder(binding) }

    /**
     * Every position gets the same type, built from the item layout id and 0, so rows of different
     * layouts never mix.
     */
    final override fun getItemRecyclerViewType(position: Int, item: DownloadsCatalogItemState, items: Array<DownloadsCatalogItemState>) = CustomRecyclerViewType(R.layout.downloads_catalog_screen_layout_item, 0)

    /**
     * The row id comes from the item's uniqueId converted to Long, not from its position, so an
     * item keeps its id when other items move.
     */
    final override fun getUniqueItemId(position: Int, item: DownloadsCatalogItemState, items: Array<DownloadsCatalogItemState>) = item.uniqueId.toLong()

    open class ItemHolder(binding: DownloadsCatalogScreenLayoutItemBinding) : SubscribableScreenViewHolder<DownloadsCatalogScreenLayoutItemBinding, DownloadsCatalogItemState>(binding),
            SwipeableViewHolder {
        final override fun bindState(binding: DownloadsCatalogScreenLayoutItemBinding, state: DownloadsCatalogItemState) {
            binding.setState(state)
            // A reused holder may still be shifted from an earlier swipe, so binding puts the
            // foreground back at its rest offset of 0.
            foregroundView.translationX = 0f
        }

        final override fun createClicksCallbacks(binding: DownloadsCatalogScreenLayoutItemBinding) {
            // adapterPosition is read inside each listener, so the event carries the row's
            // position at the moment of the tap, not when the listener was set.
            binding.deleteCheck.setOnCheckChangeListener { _, checked -> bus.fireEvent(UserlistDeleteCheckedEvent(adapterPosition, checked)) }
            binding.poster.setActionButtonClickListener { bus.fireEvent(ActionButtonClickEvent(adapterPosition)) }
            // The background is the panel revealed behind a swiped row, so tapping it fires the
            // swipe delete event for this row.
            backgroundView.setOnClickListener { bus.fireEvent(UserlistSwipeDeleteButtonClickEvent(adapterPosition)) }
        }

        final override fun recycleViews(binding: DownloadsCatalogScreenLayoutItemBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.imageView)
        }

        // Both views come from the same binding: the content container is the part shifted by
        // translationX, and the background sits behind it.
        final override fun getForegroundView(): ConstraintLayout {
            return (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).contentContainer
        }

        final override fun getBackgroundView(): ConstraintLayout {
            return (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).background
        }

        final override fun getActionWidth(): Float {
            val resources = (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).root.resources
            // The swipe limit is the delete-button dimension. For
            // example, a 96px dimension gives 96f.
            return resources.getDimensionPixelSize(R.dimen.download_item_swipe_delete_width).toFloat()
        }

        // One listener per holder, so the poster can be switched back to it each time delete mode
        // turns off. @JvmField exposes it to Java as a plain field.
        @JvmField
        val mDefaultClickListener = View.OnClickListener { bus.fireEvent(UserlistItemClickEvent(adapterPosition)) }

        final override fun createSubscriptionCallbacks(): BaseScreen.Subscriber {
            return object : BaseScreen.Subscriber {
                override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
                    // The progress stream is filtered by the id for this holder's adapterPosition,
                    // with -1 as the first argument, computed once when this method runs. Each
                    // delete mode state runs three steps in order. It shows or hides the check
                    // box, then sets the box checked only if this position is in checkedPositions,
                    // then picks the poster click handler.
                    return arrayOf(
                            session.ofType(DownloadProgressState::class.java, DownloadProgressStateFactory.idForPosition(-1, adapterPosition)).doOnNext((LayoutBinding as DownloadsCatalogScreenLayoutItemBinding)::setProgressState),
                            session.ofType(DeleteModeState::class.java)
                                    .doOnNext { deleteModeState -> ViewUtils.setViewVisible((LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck, deleteModeState.isEnabled) }
                                    .doOnNext { deleteModeState -> (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck.setChecked(ArrayUtils.containsValue(adapterPosition, deleteModeState.checkedPositions), false) }
                                    .doOnNext { deleteModeState ->
                                        // in delete mode a poster click toggles the check box instead of opening the item
                                        if (deleteModeState.isEnabled) {
                                            (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).poster.setOnClickListener { (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).deleteCheck.toggle() }
                                        } else {
                                            (LayoutBinding as DownloadsCatalogScreenLayoutItemBinding).poster.setOnClickListener(mDefaultClickListener)
                                        }
                                    }
                    )
                }
            }
        }
    }
}
