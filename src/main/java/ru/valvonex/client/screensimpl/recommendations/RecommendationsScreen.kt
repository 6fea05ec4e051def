/*
 * Shows recommendations in a recycler under a toolbar with a blur effect. onViewInflated wires
 * events and shows a loading adapter, onStart attaches the long-click listener and the blurer, and
 * onStop detaches both after saving the scroll position. Presenter states drive the content:
 * CollectionRecyclerState swaps in the real adapter and its items, and HeaderState binds the
 * header.
 */
package ru.valvonex.client.screensimpl.recommendations

import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.recommendations.adapter.RecommendationsAdapter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionRecyclerState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.screenrecommendations.R
import ru.valvonex.screenrecommendations.databinding.RecommendationsScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.utils.ViewUtils

class RecommendationsScreen : BaseScreen<RecommendationsScreenLayoutBinding>() {

    /**
     * Assigned in onViewInflated and read in onStart and onStop, so accessing it before the first
     * inflation throws UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerLongClickListener: RecyclerLongClickListener

    val mAdapter = RecommendationsAdapter()
    val mLoadingAdapter = UiKitLoadingAdapter(20, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM)
    /**
     * Written by saveScrollPosition in onStop and read back each time a CollectionRecyclerState
     * arrives, so the position survives the adapter being detached.
     */
    val mScrollState = Bundle()
    val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = R.color.almost_almost_black
        mForegroundColorRes = R.color.almost_transparent_black
        // Called after both colour resources are set, so the blurer reads these values rather than
        // its defaults.
        readColors()
    }

    override fun provideLayoutId() = R.layout.recommendations_screen_layout

    override fun providePresenterClass() = RecommendationsScreenPresenter::class.java

    override fun onStart() {
        mLayoutBinding.recycler.addOnItemTouchListener(mRecyclerLongClickListener)
        mTabBlurer.start(mLayoutBinding.recycler, mLayoutBinding.toolbar)
    }

    override fun onStop(force: Boolean) {
        mTabBlurer.stop()
        ViewUtils.saveScrollPosition(mLayoutBinding.recycler, mScrollState)
        // Detaches the adapter, whether it is the loading one or mAdapter. The next
        // CollectionRecyclerState puts mAdapter back.
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null)
        // Removes the same instance that onStart added, so start/stop cycles do not stack
        // duplicate listeners.
        mLayoutBinding.recycler.removeOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun onViewDestroy(binding: RecommendationsScreenLayoutBinding?) {}

    override fun onViewInflated(binding: RecommendationsScreenLayoutBinding, newBinding: RecommendationsScreenLayoutBinding?) {
        // The presenter handles back as ToolBarBackClickEvent and the visible range as
        // ItemsVisibleScreenEvent.
        binding.toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
        binding.recycler.addOnVisibleItemsListener { firstPosition, lastPosition, _ -> fireEvent(ItemsVisibleScreenEvent(firstPosition, lastPosition)) }

        // A non-null newBinding restarts the blurer against mLayoutBinding's recycler and toolbar.
        // Otherwise the loading adapter is shown until the first CollectionRecyclerState replaces
        // it.
        if (newBinding != null) {
            mTabBlurer.stop()
            mTabBlurer.start(mLayoutBinding.recycler, mLayoutBinding.toolbar)
        } else {
            ViewUtils.applyAdapter(binding.recycler, mLoadingAdapter)
        }

        // A new listener is created on every inflation. Only long clicks become events, and
        // context clicks are ignored.
        mRecyclerLongClickListener = RecyclerLongClickListener(binding.recycler, object : RecyclerLongClickListener.LongClickListener {
            override fun onLongClick(position: Int, viewProperties: ViewProperties) {
                fireEvent(CollectionItemLongClickEvent(position, viewProperties))
            }

            override fun onContextClick(position: Int, viewProperties: ViewProperties) {}
        })
    }

    /**
     * The doOnNext steps run in order for every CollectionRecyclerState. The adapter is applied,
     * the scroll position restored and scrolling enabled before the click handler is set and the
     * items are passed in.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = arrayOf(
        session
            .ofType(CollectionRecyclerState::class.java)
            .doOnNext {
                ViewUtils.applyAdapter(mLayoutBinding.recycler, mAdapter)
                ViewUtils.restoreScrollPosition(mLayoutBinding.recycler, mScrollState)
                mLayoutBinding.recycler.setCanScroll(true)
            }
            .doOnNext {
                // Reassigned on every state, so the adapter always fires CollectionItemClickEvent
                // with the clicked position.
                mAdapter.mOnItemClickListener = { position: Int ->
                    fireEvent(CollectionItemClickEvent(position))
                }
            }
            .doOnNext {
                mAdapter.setItems(it.items)
            },
        session
            .ofType(HeaderState::class.java)
            .doOnNext {
                // Hands the HeaderState to the layout binding as its header.
                mLayoutBinding.setHeader(it)
            }
    )

    companion object
}
