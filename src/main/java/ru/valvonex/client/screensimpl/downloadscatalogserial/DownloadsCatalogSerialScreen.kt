/*
 * Shows a serial's downloaded episodes as tabbed pages in a view pager, where each page holds a
 * recycler and presenter state streams drive the layout binding. Delete-mode state switches
 * between swipe-to-delete and a cancel toolbar button, and catalog state adds pages or rebuilds
 * them all. Whenever a page becomes current, onNewPage moves the blur scroll listener, the swipe
 * helper and the go-to-serial button tracking onto that page's recycler, so mCurrentRecycler is
 * the single shared target. onStop detaches blur and swipe and remembers the current tab, the next
 * catalog state restores that tab, and onStart reattaches blur and swipe.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap

import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabUserlistSwipeVisibleEvent
import ru.valvonex.client.arch.event.TabItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.ItemTouchHelperExtension
import ru.valvonex.client.screens.UserlistItemTouchHelperCallback
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage
import ru.valvonex.client.screensimpl.downloadscatalogserial.event.GoSerialClickEvent
import ru.valvonex.client.screensimpl.downloadscatalogserial.page.DownloadsCatalogSerialTabPage
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadsCatalogSerialState
import ru.valvonex.models.screen.state.SelectedInfoState
import ru.valvonex.models.screen.state.TabDeleteModeState
import ru.valvonex.screendownloadscatalogserial.R
import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.UiKitToolbarOffsetListener
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class DownloadsCatalogSerialScreen : BaseScreen<DownloadsCatalogSerialScreenLayoutBinding>() {
    /**
     * Turns swipe callbacks into TabUserlistSwipeVisibleEvent, which carries the current pager tab
     * and the swiped item position.
     */
    private inner class SwipeCallback : UserlistItemTouchHelperCallback.TouchHelperListener {
        private var mIsSwiped = false
        override fun onSwiped(position: Int) {
            // The flag flips on every call, so only the first, third, fifth and later odd calls
            // fire an event, and each even call only resets the flag.
            mIsSwiped = !mIsSwiped
            if (!mIsSwiped) return
            val screenBinding = mLayoutBinding
            val vpPosition = screenBinding.vp.currentItem
            fireEvent(TabUserlistSwipeVisibleEvent(vpPosition, position))
        }
    }

    /**
     * One callback instance is shared by every ItemTouchHelperExtension that enableSwipe creates,
     * so the swipe flag survives when the helper is dropped and re-created.
     */
    val mCallback = UserlistItemTouchHelperCallback(SwipeCallback())
    /**
     * The decelerating interpolator is used to slide the go-to-serial button up into view, and the
     * accelerating one to slide it down out of view.
     */
    val mAnimUpInterpolator = DecelerateInterpolator()
    val mAnimDownInterpolator = AccelerateInterpolator()
    /**
     * readColors is called after each color resource is set, once for the background and once for
     * the foreground overlay.
     */
    val mBlurer: Blurer = Blurer().apply {
        this.mBackgroundColorRes = R.color.x_color_background
        readColors()
        this.mForegroundColorRes = R.color.x_color_foreground_overlay
        readColors()
    }
    /**
     * Recycler of the current page, set by onNewPage and cleared in onViewDestroy; the blur scroll
     * listener and the swipe helper are attached to it.
     */
    var mCurrentRecycler: UiKitRecyclerView? = null
    /**
     * Non-null only while swipe is enabled; delete mode and onStop null it, and onNewPage reads
     * that to decide whether to re-enable swipe on the new page.
     */
    var mItemTouchHelper: ItemTouchHelperExtension? = null
    /**
     * Registered on the tab layout in onViewInflated and removed from the pager in onViewDestroy.
     */
    val mOnPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The blur is recomputed on every pager scroll frame, and the button check runs for
            // the recycler that is current at that moment.
            mBlurer.doBlur()
            val recyclerView = mCurrentRecycler
            if (recyclerView != null) {
                applyGoToSerialButtonVisibility(recyclerView)
            }
        }

        override fun onPageSelected(position: Int) {
            val page = pagesOf(mLayoutBinding.vp)[position] as DownloadsCatalogSerialTabPage
            fireEvent(ViewPagerChangeEvent(position))
            onNewPage(page)
            // Posted so it runs after onNewPage has switched mCurrentRecycler, which means the
            // notification reaches the new page's recycler.
            ThreadUtils.postOnUiThread { mCurrentRecycler!!.notifyShowedAgain(true, true) }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    /**
     * Tab index saved in onStop; -1 means there is nothing to restore. The last catalog-state step
     * applies it and resets it.
     */
    var mPageBeforeStop = -1
    /**
     * Backed by a WeakHashMap, so this set alone does not keep recyclers of discarded pages alive;
     * it marks recyclers that already got the button and visible-item listeners.
     */
    private val mListenedRecyclers: MutableSet<UiKitRecyclerView> = Collections.newSetFromMap(WeakHashMap<UiKitRecyclerView, Boolean>())

    /**
     * One class serves three roles, chosen by the interface method called and by componentId:
     * toolbar right-button click, left-button click, and a download-status filter. For clicks the
     * target is this screen, and for test it is the presenter.
     */
    class DownloadsCatalogSerialScreenToolbarListener(private val componentId: Int, private val target: Any) : UiKitToolbar.Event.OnRightBtnClick, UiKitToolbar.Event.OnLeftBtnClick, Predicate<Any> {
        override fun onClick() {
            when (componentId) {
                // componentId 1 is given while delete mode is on, so the click fires cancel; any
                // other id fires delete.
                1 -> (target as DownloadsCatalogSerialScreen).fireEvent(ToolBarCancelClickEvent())
                else -> (target as DownloadsCatalogSerialScreen).fireEvent(ToolBarDeleteClickEvent())
            }
        }

        // Fires back whatever componentId is.
        override fun onClick(v: View) {
            (target as DownloadsCatalogSerialScreen).fireEvent(ToolBarBackClickEvent())
        }

        // Lets a status through only when it differs from the last status stored under its key.
        // The key is the status key, plus tab and file positions when the interactor finds them,
        // e.g. key "abc" at tab 1, file 3 gives "abc_1_3". put returns the previous value, which
        // is null the first time, so a new key passes and an equal repeat is dropped.
        override fun test(o: Any): Boolean {
            val downloadProgressInteractorStatus = o as DownloadProgressInteractor.Status
            val presenter = target as DownloadsCatalogSerialScreenPresenter
            val pair = presenter.mDownloadsCatalogInteractor.findTabPosAndFilePos(downloadProgressInteractorStatus.key)
            val key = downloadProgressInteractorStatus.key + if (pair != null) '_'.toString() + pair[0] + '_' + pair[1] else ""
            return downloadProgressInteractorStatus != presenter.mKeyToStatusFilter.put(key, downloadProgressInteractorStatus)
        }
    }

    /**
     * Writes each state type to its binding variable: id 0 delete mode, 1 selection info, 2
     * catalog state; any other id does nothing.
     */
    class DownloadsCatalogSerialScreenConsumer(private val componentId: Int, private val mLayoutBinding: DownloadsCatalogSerialScreenLayoutBinding) : Consumer<Any> {
        override fun accept(o: Any) {
            when (componentId) {
                0 -> mLayoutBinding.setDeleteModeState(o as TabDeleteModeState)
                1 -> mLayoutBinding.setSelectedState(o as SelectedInfoState)
                2 -> mLayoutBinding.setState(o as DownloadsCatalogSerialState)
            }
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.downloads_catalog_serial_screen_layout
    }

    override fun providePresenterClass(): Class<*> {
        return DownloadsCatalogSerialScreenPresenter::class.java
    }

    /**
     * Reuses the existing helper if there is one, so repeated calls only re-attach it to the
     * current recycler.
     */
    fun enableSwipe() {
        if (mItemTouchHelper == null) {
            mItemTouchHelper = ItemTouchHelperExtension(mCallback)
        }
        mItemTouchHelper!!.attachToRecyclerView(mCurrentRecycler)
    }

    /**
     * Returns three streams, for delete mode, selection info and catalog state, and each one first
     * pushes its state into the binding.
     */
    override fun subscribeToScreenStates(ofType: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(ofType.ofType(TabDeleteModeState::class.java).doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(DownloadsCatalogSerialScreenConsumer(0, mLayoutBinding))
                .doOnNext { deleteModeState: TabDeleteModeState ->
                    if (deleteModeState.isEnabled) {
                        // Entering delete mode closes any open swiped item and detaches the
                        // helper; because it is nulled, page changes during delete mode do not
                        // re-enable swipe.
                        if (mItemTouchHelper != null) {
                            mItemTouchHelper!!.closeOpenedPreItem(null)
                            mItemTouchHelper!!.attachToRecyclerView(null)
                            mItemTouchHelper = null
                        }
                        mLayoutBinding.tb.setOnRightBtnClickListener(DownloadsCatalogSerialScreenToolbarListener(1, this@DownloadsCatalogSerialScreen))
                    } else { //enable swipe
                        // Leaving delete mode re-creates swipe on the current recycler, and the
                        // right button then requests deletion (id 2).
                        enableSwipe()
                        mLayoutBinding.tb.setOnRightBtnClickListener(DownloadsCatalogSerialScreenToolbarListener(2, this@DownloadsCatalogSerialScreen))
                    }
                }, ((ofType.ofType(SelectedInfoState::class.java) as Observable<SelectedInfoState>).doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(DownloadsCatalogSerialScreenConsumer(1, mLayoutBinding))),
                ((ofType.ofType(DownloadsCatalogSerialState::class.java) as Observable<DownloadsCatalogSerialState>)
                        .doOnNext(DownloadsCatalogSerialScreenConsumer(2, mLayoutBinding))
                        .doOnNext(Consumer { screenState: DownloadsCatalogSerialState ->
                            val binding = mLayoutBinding
                            val context = binding.root.context
                            val vp = binding.vp
                            val pages: MutableList<TitledRecyclerTabPage<*, *>> = pagesOf(vp)
                            var modified = false
                            var screenBinded: Boolean
                            // Pages are only ever appended, so when the state has fewer tabs than
                            // the pager has pages, every page is rebuilt. Example: 3 pages,
                            // current tab 2, state with 2 tabs gives newCurrentItem = min(1, 2) =
                            // 1.
                            val forceRecreate = screenState.tabs!!.size < pages.size
                            var newCurrentItem = -1
                            if (forceRecreate) {
                                newCurrentItem = Math.min(screenState.tabs!!.size - 1, vp.currentItem)
                                val adapter = UiKitPagerAdapter<TitledRecyclerTabPage<*, *>>()
                                // The old page list is emptied and handed to a fresh adapter, and
                                // the tab layout is rebound to the pager with that adapter.
                                vp.detach()
                                pages.clear()
                                adapter.setPages(pages)
                                vp.setAdapter(adapter)
                                binding.tabLayout.setViewPager(vp)
                                modified = true
                            }
                            // After a rebuild the titles are always refreshed; otherwise they are
                            // refreshed only when an existing page's setTabState returns true.
                            screenBinded = modified
                            for (tabIndex in screenState.tabs!!.indices) {
                                val tabState = screenState.tabs!![tabIndex]
                                // Tabs beyond the existing pages get a new page with their index,
                                // and existing pages are updated in place.
                                val tabPage = if (pages.size > tabIndex) pages[tabIndex] as DownloadsCatalogSerialTabPage else null
                                if (tabPage == null) {
                                    pages.add(DownloadsCatalogSerialTabPage(context!!, tabState!!, this@DownloadsCatalogSerialScreen.autoSubscriptionProvider,
                                        tabIndex))
                                    modified = true
                                } else {
                                    screenBinded = screenBinded or tabPage.setTabState(tabState)
                                }
                            }
                            // After pages are added or rebuilt, the current recycler moves to the
                            // first page, and after a rebuild to the kept tab, so blur, swipe and
                            // scroll listeners follow it.
                            if (modified && !pages.isEmpty()) {
                                // Hands the grown list to the adapter before the current page is
                                // switched.
                                vp.adapterProvider!!.setPages(pages)
                                onNewPage(pages[0] as DownloadsCatalogSerialTabPage)
                                // Only a positive index is applied: after a rebuild, tab 0 is
                                // already current, and -1 means no rebuild happened.
                                if (newCurrentItem > 0) {
                                    vp.currentItem = newCurrentItem
                                }
                            }
                            if (screenBinded) {
                                binding.tabLayout.notifyTabsTitlesChanged()
                            }
                        })
                        .doOnNext { downloadsCatalogSerialState: DownloadsCatalogSerialState ->
                            val pageItemsCount = mPageBeforeStop
                            if (pageItemsCount >= 0) {
                                mLayoutBinding.vp.currentItem = pageItemsCount
                                mPageBeforeStop = -1
                            }
                        })
        )
    }

    /**
     * The go-to-serial button starts hidden, and the pager starts with an empty page list that
     * catalog states fill in.
     */
    override fun onViewInflated(binding: DownloadsCatalogSerialScreenLayoutBinding, savedInstanceState: DownloadsCatalogSerialScreenLayoutBinding?) {
        val screenBinding = binding as DownloadsCatalogSerialScreenLayoutBinding?
        val state = savedInstanceState as DownloadsCatalogSerialScreenLayoutBinding?
        ViewUtils.setViewVisible(mLayoutBinding.goSerialButton, false)
        val toolbar: UiKitToolbar = screenBinding!!.tb
        // The toolbar background must be a ColorDrawable or this cast throws; its color is passed
        // to the offset listener.
        val spaceTop = (toolbar.background as ColorDrawable).color
        val prevBounds = Rect()
        val prevRect = Rect()
        val offsetListener = UiKitToolbarOffsetListener(
            toolbar,
            prevBounds,
            screenBinding.appBarInside,
            prevRect,
            spaceTop
        )
        screenBinding.appBar.addOnOffsetChangedListener(offsetListener)
        val adapter = UiKitPagerAdapter<DownloadsCatalogSerialTabPage>()
        val vp = screenBinding.vp
        vp.setAdapter(adapter)
        // This pager listener only fires ViewPagerChangeEvent; page switching itself is handled by
        // mOnPageChangeListener on the tab layout.
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fireEvent(ViewPagerChangeEvent(position))
            }
        })
        vp.adapterProvider!!.setPages(ArrayList<DownloadsCatalogSerialTabPage>())
        val tabLayout = screenBinding.tabLayout
        tabLayout.setViewPager(vp)
        tabLayout.setOnPageChangeListener(mOnPageChangeListener)
        val goSerialButton = screenBinding.goSerialButton
        goSerialButton.setOnClickListener { fireEvent(GoSerialClickEvent()) }
        val state2 = state
        // When a previous binding is passed in, the blur is restarted on the current recycler,
        // with its listener removed first so it is not added twice.
        if (state2 != null) {
            if (mCurrentRecycler != null) {
                mCurrentRecycler!!.removeOnScrollListener(mBlurer.mScrollListener)
                mBlurer.stop()
            }
            startBlurer()
            // A zero translation on the previous binding's button is copied to the new one.
            if (state2.goSerialButton.translationY == 0f) {
                goSerialButton.translationY = 0f
            }
        }
        // The left button listener gets id 0, which its View click handler ignores.
        toolbar.setOnLeftBtnClickListener(DownloadsCatalogSerialScreenToolbarListener(0, this))
        screenBinding.deleteButton.setOnClickListener { fireEvent(DeleteSelectedButtonClickEvent()) }
    }

    fun onNewPage(page: DownloadsCatalogSerialTabPage) {
        if (mCurrentRecycler != null) {
            mCurrentRecycler!!.removeOnScrollListener(mBlurer.mScrollListener)
            mBlurer.stop()
        }
        // Remembers whether swipe was on, so it is re-enabled on the new page only in that case
        // and stays off during delete mode.
        val hasEnableSwipe = mItemTouchHelper != null
        if (mItemTouchHelper != null) {
            mItemTouchHelper!!.closeOpenedPreItem(null)
            mItemTouchHelper!!.attachToRecyclerView(null)
            mItemTouchHelper = null
        }
        mCurrentRecycler = page.provideRecyclerView()
        applyGoToSerialButtonVisibility(mCurrentRecycler!!)
        // Each recycler gets these listeners once, the first time its page becomes current.
        if (mListenedRecyclers.add(mCurrentRecycler!!)) {
            // Both callbacks use mCurrentRecycler rather than the scrolled view, so a scroll on
            // any listened recycler rechecks the button for the current page.
            mCurrentRecycler!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    applyGoToSerialButtonVisibility(mCurrentRecycler!!)
                }

                public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    applyGoToSerialButtonVisibility(mCurrentRecycler!!)
                }
            })
            mCurrentRecycler!!.addOnVisibleItemsListener(object : OnVisibleItemsListener {
                override fun onVisibleItemsChanged(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, isChanged: Boolean) {
                    // The visible-item range is sent with the current tab index.
                    fireEvent(TabItemsVisibleScreenEvent(firstVisibleItemPosition, lastVisibleItemPosition, mLayoutBinding.vp.currentItem))
                }
            })
        }
        if (hasEnableSwipe) {
            enableSwipe()
        }
        // The blur moves to the new recycler after the listener on the old one has been removed
        // above.
        startBlurer()
    }

    /**
     * Does nothing before a page has become current.
     */
    fun startBlurer() {
        if (mCurrentRecycler != null) {
            mCurrentRecycler!!.addOnScrollListener(mBlurer.mScrollListener)
            mBlurer.start(mCurrentRecycler, mLayoutBinding.appBar)
        }
    }

    /**
     * Re-creates the swipe helper that onStop dropped and restarts the blur on the current
     * recycler.
     */
    override fun onStart() {
        mLayoutBinding.vp.start()
        startBlurer()
        enableSwipe()
    }

    /**
     * The current tab is saved before the pager is stopped.
     */
    override fun onStop(blockedByNewScreen: Boolean) {
        mPageBeforeStop = mLayoutBinding.vp.currentItem
        mLayoutBinding.vp.stop()
        if (mCurrentRecycler != null) {
            mCurrentRecycler!!.removeOnScrollListener(mBlurer.mScrollListener)
            mBlurer.stop()
        }
        if (mItemTouchHelper != null) {
            mItemTouchHelper!!.closeOpenedPreItem(null)
            mItemTouchHelper!!.attachToRecyclerView(null)
            mItemTouchHelper = null
        }
    }

    override fun onViewDestroy(binding: DownloadsCatalogSerialScreenLayoutBinding) {
        val screenBinding = binding as DownloadsCatalogSerialScreenLayoutBinding
        screenBinding.vp.detach()
        screenBinding.vp.removeOnPageChangeListener(mOnPageChangeListener)
        // Drops the recycler reference so a later startBlurer or button check has nothing to
        // attach to until onNewPage runs again.
        mCurrentRecycler = null
    }

    /**
     * Acts only while the button's view is visible, and changes nothing when the adapter is
     * missing or empty.
     */
    fun applyGoToSerialButtonVisibility(recyclerView: UiKitRecyclerView) {
        val binding = mLayoutBinding
        if (!ViewUtils.isVisible(binding.goSerialButton)) {
            return
        }
        if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount > 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // The +1 turns an index into a count: with 10 items and index 9 fully visible the
            // result is 10, which matches the list size. NO_POSITION (-1) gives 0, which never
            // matches a non-empty list.
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1
            val listSize = recyclerView.adapter!!.itemCount
            val duration = 250
            val mInterpolator = mAnimDownInterpolator
            val goSerialButton = binding.goSerialButton
            // the button is shown only when the last item is fully visible
            if (lastCompletelyVisibleItemPosition != listSize) {
                ViewUtils.slideDownToBottom(goSerialButton, duration, mInterpolator)
                return
            }
            val recyclerViewLocation = IntArray(2)
            val rect = Rect()
            // The last item is fully visible here, so its view exists.
            val lastVisibleItem: View = layoutManager.findViewByPosition(listSize - 1)!!
            lastVisibleItem.getLocationOnScreen(recyclerViewLocation)
            (lastVisibleItem.parent as View).getGlobalVisibleRect(rect)
            val toolbarHeight = goSerialButton.resources.getDimensionPixelSize(R.dimen.x_uikit_toolbar_big_size)
            // Example: last item at screen y 900, height 120, toolbar 112 gives 1132; with a 150
            // px button, 1282 < a parent bottom of 1400, so the button slides up.
            val lastItemBottom: Int = recyclerViewLocation[1] + lastVisibleItem.height + toolbarHeight
            val buttonHeight = goSerialButton.height
            if (lastItemBottom + buttonHeight < rect.bottom) {
                ViewUtils.slideUpFromBottom(goSerialButton, duration, mAnimUpInterpolator)
            } else {
                ViewUtils.slideDownToBottom(goSerialButton, duration, mAnimDownInterpolator)
            }
        }
    }

    /**
     * The pager's pages. The adapter provider is a raw Java type, so its page list is cast to the
     * page type this screen puts in it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pagesOf(pager: UiKitViewPager): MutableList<TitledRecyclerTabPage<*, *>> =
        pager.adapterProvider!!.mTabPages as MutableList<TitledRecyclerTabPage<*, *>>
}
