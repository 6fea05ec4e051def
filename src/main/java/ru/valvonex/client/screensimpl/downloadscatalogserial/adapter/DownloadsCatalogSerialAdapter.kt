/*
 * Binds the episode download states of one serial season, given by mSeasonPosition, into swipeable
 * rows of a list. Each Holder stores that season index as mTabPosition and pairs it with its
 * adapterPosition to address its row. It does this both for the bus events it fires and for the
 * download progress state it subscribes to. Each holder also follows the tab delete-mode state.
 * That state shows or hides the row's check box, sets it from the checked positions stored for
 * this tab, and switches the poster click between toggling the box and the normal item click.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.adapter.SwipeableViewHolder
import ru.valvonex.client.screens.event.TabUserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.TabUserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.downloadscatalogserial.event.TabActionButtonClickEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadProgressState
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TabDeleteModeState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.DownloadsCatalogSerialScreenLayoutItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

class DownloadsCatalogSerialAdapter(
    provider: BaseScreen.AutoSubscriptionProvider,
    val mSeasonPosition: Int
) : BaseSubscriableAdapter<DownloadStartSerialEpisodeState, DownloadsCatalogSerialScreenLayoutItemBinding, DownloadsCatalogSerialAdapter.Holder>(provider) {

    /**
     * Before the base binding runs, the holder gets this adapter's season index and its check box
     * is cleared. A reused holder therefore starts unchecked until a delete-mode state marks it
     * again.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder) {
            mTabPosition = mSeasonPosition
            LayoutBinding.deleteCheck.setChecked(false, false)
        }
        super.onBindViewHolder(holder, position)
    }

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        return Holder(binding as DownloadsCatalogSerialScreenLayoutItemBinding)
    }

    /**
     * The id comes from the episode state's uniqueId, not from the position, so it stays stable
     * when rows move.
     */
    override fun getUniqueItemId(position: Int, screenState: DownloadStartSerialEpisodeState, screenStates: Array<out DownloadStartSerialEpisodeState>): Long {
        return (screenState as DownloadStartSerialEpisodeState).uniqueId
    }

    override fun getItemRecyclerViewType(position: Int, screenState: DownloadStartSerialEpisodeState, screenStates: Array<out DownloadStartSerialEpisodeState>): RecyclerViewType {
        return RecyclerViewTypeImpl.DOWNLOAD_CATALOG_SERIAL_EPISODE
    }

    /**
     * Rows build their progress filter and event arguments from adapterPosition. After a removal,
     * every later row's position shifts, so all rows are rebound.
     */
    override fun needRebindAllOnRemove(): Boolean {
        return true
    }

    public class Holder(binding: DownloadsCatalogSerialScreenLayoutItemBinding) : SubscribableScreenViewHolder<DownloadsCatalogSerialScreenLayoutItemBinding, DownloadStartSerialEpisodeState>(binding), SwipeableViewHolder {
        /**
         * Season index for this row, copied from the adapter on every bind and sent with every
         * event this holder fires.
         */
        var mTabPosition: Int = 0

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber {
            return object : BaseScreen.Subscriber {
                override fun subscribeToScreenStates(multiSubject: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
                    // Each delete-mode state updates this row three ways: check box visibility,
                    // checked flag, and poster click behaviour.
                    val tabDeleteModeStateObservable = multiSubject.ofType(TabDeleteModeState::class.java)
                        .doOnNext { tabDeleteModeState ->
                            ViewUtils.setViewVisible(
                                LayoutBinding.deleteCheck, tabDeleteModeState.isEnabled
                            )
                        }
                        .doOnNext { tabDeleteModeState ->
                            val tabsCheckedPositions = tabDeleteModeState.tabsCheckedPositions
                            // getOrNull gives null when the checked-positions array is missing or
                            // shorter than the season index. For example, index 2 with only two
                            // entries leaves the box unchecked.
                            val tabCheckedPositions = tabsCheckedPositions?.getOrNull(mTabPosition)
                            // The box is checked only when this row's adapterPosition appears
                            // among the values recorded for its tab.
                            LayoutBinding.deleteCheck.setChecked(tabCheckedPositions != null && ArrayUtils.containsValue(adapterPosition, tabCheckedPositions.values), false)
                        }
                        .doOnNext { tabDeleteModeState ->
                            // in delete mode a poster click toggles the item's check box
                            if (tabDeleteModeState.isEnabled) {
                                LayoutBinding.poster.setOnClickListener { LayoutBinding.deleteCheck.toggle() }

                            } else LayoutBinding.poster.setOnClickListener(mDefaultClickListener)
                        }
                    // Only progress states whose id matches idForPosition(season index,
                    // adapterPosition) reach this row. They are handed to the binding as its
                    // progress state.
                    val downloadProgressStateObservable = multiSubject.ofType(DownloadProgressState::class.java, DownloadProgressStateFactory.idForPosition(mTabPosition, adapterPosition))
                        .filter { true }
                        .doOnNext { progress -> LayoutBinding.setProgressState(progress) }
                    // Both streams are returned so that they are subscribed for this holder
                    // together.
                    return arrayOf<Observable<*>>(tabDeleteModeStateObservable, downloadProgressStateObservable)
                }
            }
        }

        /**
         * The background holds the delete action that a swipe reveals; the foreground is the part
         * that slides.
         */
        override fun getBackgroundView(): ConstraintLayout? {
            return LayoutBinding.background
        }

        override fun getForegroundView(): ConstraintLayout? {
            return LayoutBinding.contentContainer
        }

        override fun getActionWidth(): Float {
            val resources = LayoutBinding.root.resources
            // The swipe distance is the delete button width, for example 80f pixels.
            return resources.getDimensionPixelSize(R.dimen.downloads_catalog_movie_delete_button_width).toFloat()
        }

        /**
         * Clears the poster's bitmap when the row's views are recycled.
         */
        override fun recycleViews(binding: DownloadsCatalogSerialScreenLayoutItemBinding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle((binding as DownloadsCatalogSerialScreenLayoutItemBinding).poster.imageView)
        }

        override fun createClicksCallbacks(binding: DownloadsCatalogSerialScreenLayoutItemBinding) {
            binding as DownloadsCatalogSerialScreenLayoutItemBinding
            // Every change of the check box reports the season index, the row position and the new
            // checked value on the bus.
            binding.deleteCheck.setOnCheckChangeListener { _, checked -> bus.fireEvent(TabUserlistDeleteCheckedEvent(mTabPosition, adapterPosition, checked)) }
            binding.poster.setActionButtonClickListener {
                bus.fireEvent(TabActionButtonClickEvent(mTabPosition, adapterPosition))
            }

            // A click on the revealed background requests deletion of this row in this season. The
            // !! throws if the binding has no background view.
            backgroundView!!.setOnClickListener { bus.fireEvent(TabUserlistSwipeDeleteButtonClickEvent(mTabPosition, adapterPosition)) }
        }

        /**
         * After the new state is set, the swipe is reset: the foreground returns to offset 0 and
         * the background is hidden. A holder reused while swiped open therefore shows closed.
         */
        override fun bindState(binding: DownloadsCatalogSerialScreenLayoutItemBinding, state: DownloadStartSerialEpisodeState) {
            (binding as DownloadsCatalogSerialScreenLayoutItemBinding).setState(state as DownloadStartSerialEpisodeState)
            foregroundView!!.translationX = 0f
            ViewUtils.setViewVisible(backgroundView, View.INVISIBLE, false)
        }

        /**
         * Poster click used outside delete mode. It is put back whenever a delete-mode state
         * arrives with the mode disabled.
         */
        val mDefaultClickListener = View.OnClickListener { bus.fireEvent(UserlistItemClickEvent(adapterPosition, mTabPosition)) }
    }
}
