/*
 * Shows a paged list driven by PagesScreenState and feeds view-side facts back to the presenter as
 * screen events. After inflation the screen reports the visible item range on every change and the
 * grid column count once, which the presenter routes to its pages interactor. Each state emission
 * rebinds the layout, locks scrolling while loading, replaces the adapter items and restores the
 * saved scroll position. mSavedInstance is shared between onStop, which writes the position, and
 * the state stream, which reads it back.
 */
package ru.valvonex.client.screensimpl.sport

import android.os.Bundle

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.client.screensimpl.main.adapters.PagesAdapter
import ru.valvonex.client.screensimpl.main.events.ColumnCountChangeEvent
import ru.valvonex.screensport.R
import ru.valvonex.screensport.databinding.SportScreenLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.utils.ViewUtils

class SportScreen : BaseScreen<SportScreenLayoutBinding>() {

    /**
     * Holds the list's scroll position from the last onStop until the next state emission restores
     * it.
     */
    private val mSavedInstance = Bundle()
    /**
     * Created once per screen instance, so the same adapter is reattached to each newly inflated
     * list in onStart.
     */
    private val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())

    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>?> {
        return SportScreenPresenter::class.java
    }

    override fun provideLayoutId(): Int {
        return R.layout.sport_screen_layout
    }

    override fun onViewInflated(
        layoutBinding: SportScreenLayoutBinding,
        oldLayoutBinding: SportScreenLayoutBinding?
    ) {
        layoutBinding.list.addOnVisibleItemsListener(object : OnVisibleItemsListener {
            override fun onVisibleItemsChanged(
                firstVisibleItemIndex: Int,
                lastVisibleItemIndex: Int,
                visibleItemsChanged: Boolean
            ) {
                // Fires on every range change; the presenter debounces these by 1000 ms, so only
                // the range in place after scrolling settles reaches the interactor.
                fireEvent(ItemsVisibleScreenEvent(firstVisibleItemIndex, lastVisibleItemIndex))
            }
        })

        // Sent once per inflation; the presenter passes the count to the interactor's
        // setItemsCountInBlock, so a new layout, for example after a configuration change, reports
        // its own count.
        fireEvent(
            ColumnCountChangeEvent(
                // Grid mode first, then the context, as GridHelper declares them
                GridHelper.getColumnsCount(
                    2,
                    layoutBinding.root.context
                )
            )
        )

    }

    /**
     * The listener is removed from the old list so a detached view no longer fires visibility
     * events.
     */
    override fun onViewDestroy(oldLayoutBinding: SportScreenLayoutBinding) {
        oldLayoutBinding.list.clearOnVisibleItemsListener()
        ViewUtils.fireRecycleViewHolders(oldLayoutBinding.list)
    }

    override fun onStart() {
        ViewUtils.applyAdapter(mLayoutBinding.list, mPagesAdapter)
    }

    override fun onStop(isConfigurationChanged: Boolean) {
        // The position is saved before the view holders are recycled, so the next state emission
        // can scroll back to it.
        ViewUtils.saveScrollPosition(mLayoutBinding.list, mSavedInstance)
        ViewUtils.fireRecycleViewHolders(mLayoutBinding.list)
    }


    /**
     * The steps run in order for each state: the binding gets the state, scrolling is disabled
     * while isLoading is true, the items are replaced, and only then is the scroll position
     * restored so it applies to the new items.
     */
    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            screenStates
                .ofType(PagesScreenState::class.java)
                .doOnNext { state -> mLayoutBinding.setState(state) }
                .doOnNext { state -> mLayoutBinding.list.setCanScroll(!state.isLoading) }
                .doOnNext { state -> mPagesAdapter.setItems(state.blocks) }
                .doOnNext { ViewUtils.restoreScrollPosition(mLayoutBinding.list, mSavedInstance) }
                .doOnNext { mLayoutBinding.list.notifyShowedAgain() }
        )
    }

    override fun onScrollToTop() {
        // Skips the scroll when no layout is bound.
        if (mLayoutBinding != null) {
            mLayoutBinding.list.smoothScrollToPosition(0)
        }
    }
}
