/*
 * Shows semantic search results in a recycler and turns user actions into events for
 * SemanticSearchPresenter through fireEvent: toolbar back, item clicks and long clicks,
 * visible-range changes and requests for more data. Until a CollectionRecyclerState with items
 * arrives, the recycler shows loading stubs and cannot scroll. After that the catalog adapter
 * takes over and any saved scroll position is restored. SemanticSearchHeaderState is bound
 * straight into the layout. onViewInflated must run before onStart and onStop, which attach and
 * detach the blurer and long-click listener, and onStop saves the scroll position into
 * mScrollState for the next non-empty state.
 */
package ru.valvonex.client.screensimpl.semanticsearch

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.FirstVisibleItemChangedEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.uikit.recycler.OnLoadNewDataListener
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.semanticsearch.adapter.SemanticSearchAdapter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionRecyclerState
import ru.valvonex.models.screen.state.SemanticSearchHeaderState
import ru.valvonex.screensearchsemantic.R
import ru.valvonex.screensearchsemantic.databinding.SemanticSearchLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

class SemanticSearchScreen : BaseScreen<SemanticSearchLayoutBinding>() {
    private val mCatalogAdapter = SemanticSearchAdapter()
    /**
     * Shows LOADING_SIZE (20) placeholder stubs while there are no real items.
     */
    private val mLoadingAdapter = UiKitLoadingAdapter(LOADING_SIZE, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM)
    /**
     * Kept as a single instance so the contains check in the state subscription can recognise it
     * and not add it again on each emission.
     */
    private val mOnLoadNewDataListener = OnLoadNewDataListener { fireEvent(LoadNewDataEvent(it)) }
    val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = 2131108200
        readColors()
        mForegroundColorRes = 2131108286
        readColors()
    }
    /**
     * Holds the recycler scroll position from onStop until the next non-empty state restores it.
     */
    val mScrollState: Bundle = Bundle()
    /**
     * Assigned in onViewInflated, so onStart and onStop need that call to have happened first.
     */
    private lateinit var mRecyclerLongClickListener: RecyclerLongClickListener

    override fun providePresenterClass(): Class<*> {
        return SemanticSearchPresenter::class.java
    }

    override fun provideLayoutId(): Int {
        return R.layout.semantic_search_layout
    }

    override fun onViewInflated(viewBinding: SemanticSearchLayoutBinding, oldViewBinding: SemanticSearchLayoutBinding?) {
        val binding = viewBinding as SemanticSearchLayoutBinding
        // Scrolling stays off until the first non-empty state switches to the catalog adapter.
        binding.recycler.setCanScroll(false)
        val listener = SemanticSearchScreenListener(this)
        binding.toolbar.setOnLeftBtnClickListener(listener)
        binding.recycler.addOnVisibleItemsListener({ firstVisiblePosition: Int, lastVisiblePosition: Int, _: Boolean ->
            fireEvent(
                FirstVisibleItemChangedEvent(
                    firstVisiblePosition,
                    lastVisiblePosition
                )
            )
        })

        // On first inflation the recycler shows loading stubs. On re-inflation the adapter is
        // moved from the old recycler to the new one, so the shown content is kept.
        if (oldViewBinding == null) {
            binding.recycler.setAdapter(mLoadingAdapter)
        } else {
            val old = oldViewBinding as SemanticSearchLayoutBinding?
            ViewUtils.switchAdapter(old!!.recycler, binding.recycler)
        }
        // On re-inflation the blurer is stopped and started again on mLayoutBinding's recycler and
        // toolbar.
        if (oldViewBinding != null) {
            mTabBlurer.stop()
            mTabBlurer.start(mLayoutBinding.recycler, mLayoutBinding.toolbar)
        }
        // и слушатель скролла
        binding.recycler.addOnScrollListener(EndlessRecyclerScrollListener(
            binding.recycler.layoutManager as LinearLayoutManager,
            SemanticSearchScreenListener(this)
        ))
        // A long press becomes CollectionItemLongClickEvent with the item index and its view
        // properties, while context clicks do nothing. Touches reach this listener only between
        // onStart and onStop.
        mRecyclerLongClickListener = RecyclerLongClickListener(binding.recycler, object : RecyclerLongClickListener.LongClickListener {
            override fun onLongClick(index: Int, properties: ViewProperties) {
                fireEvent(CollectionItemLongClickEvent(index, properties))
            }

            override fun onContextClick(index: Int, viewProperties: ViewProperties) {
            }
        })
    }

    override fun subscribeToScreenStates(multiObservableSession: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            multiObservableSession
                .ofType(CollectionRecyclerState::class.java)
                .doOnNext { }
                .doOnNext { state ->
                    if (ArrayUtils.isEmpty(state.items)) {
                        ViewUtils.applyAdapter(mLayoutBinding.recycler, mLoadingAdapter)
                    } else {
                        ViewUtils.applyAdapter(mLayoutBinding.recycler, mCatalogAdapter)
                        ViewUtils.restoreScrollPosition(mLayoutBinding.recycler, mScrollState)
                        mLayoutBinding.recycler.setCanScroll(true)
                    }
                }
                .doOnNext {
                    // Reassigned on every emission, so clicks always report the index as a
                    // CollectionItemClickEvent.
                    mCatalogAdapter.mOnItemClickListener = { index: Int -> fireEvent(CollectionItemClickEvent(index)) }
                }
                .doOnNext { state -> mCatalogAdapter.setItems(state.items) }
                .doOnNext {
                    val recycler = mLayoutBinding.recycler
                    // This step runs on every state emission, so the check keeps one copy of the
                    // listener.
                    if (!recycler.mOnLoadScroolToEndListeners.contains(mOnLoadNewDataListener)) {
                        recycler.mOnLoadScroolToEndListeners.add(mOnLoadNewDataListener)
                    }
                    // порог подгрузки — три ряда элементов
                    recycler.mEndScrollThresholdItems =
                        GridHelper.getColumnsCount(recycler.mGridType, recycler.context) / recycler.mRealColumnItemSpan * 3
                },
            multiObservableSession
                .ofType(SemanticSearchHeaderState::class.java)
                .doOnNext { state: SemanticSearchHeaderState ->
                    mLayoutBinding.setHeaderState(state)
                }
        )
    }

    override fun onStart() {
        mTabBlurer.start(mLayoutBinding.recycler, mLayoutBinding.toolbar)
        mLayoutBinding.recycler.addOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun onStop(finishing: Boolean) {
        mTabBlurer.stop()
        // The position is saved before the adapter is cleared to null, while the recycler still
        // holds its items.
        ViewUtils.saveScrollPosition(mLayoutBinding.recycler, mScrollState)
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null)
        mLayoutBinding.recycler.removeOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun onViewDestroy(viewBinding: SemanticSearchLayoutBinding) {
    }

    companion object {
        private const val LOADING_SIZE = 20
    }
}
