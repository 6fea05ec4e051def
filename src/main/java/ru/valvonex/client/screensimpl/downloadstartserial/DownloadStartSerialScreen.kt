/*
 * Shows the serial download-start screen. Close, choose and buy clicks become events. Each
 * DownloadStartSerialState is bound to the layout and turned into one tab page per tab in a
 * UiKitViewPager driven by a tab layout. Pages are created once and then updated in place. Because
 * of the switchMap, selected-tab states take effect only after a serial state has arrived. Two
 * page-change listeners cooperate: the pager's records the selection and fires
 * ViewPagerChangeEvent, while the tab layout's keeps only the current page's recycler visible when
 * scrolling is idle.
 */
package ru.valvonex.client.screensimpl.downloadstartserial

import androidx.annotation.ColorRes
import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.ChooseDownloadEvent
import ru.valvonex.client.screens.event.ClickBuyEvent
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage
import ru.valvonex.client.screensimpl.downloadstartserial.page.DownloadStartSerialTabPage
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.DownloadStartSerialState
import ru.valvonex.models.screen.state.SelectedTabState
import ru.valvonex.screendownloadstartserial.R
import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialScreenLayoutBinding
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.ViewUtils

open class DownloadStartSerialScreen : BaseScreen<DownloadStartSerialScreenLayoutBinding>() {

    override fun provideLayoutId(): Int {
        return R.layout.download_start_serial_screen_layout
    }

    override fun providePresenterClass() = DownloadStartSerialScreenPresenter::class.java

    /**
     * Pager item captured in onStop; -1 until the first stop.
     */
    internal var mPageIndexBeforeStop = -1
    /**
     * Last page reported selected through the tab layout listener; used to choose which recycler
     * stays visible when scrolling goes idle or pages are added.
     */
    private var mLastPageIndex = 0
    /**
     * Set by the pager listener on each selection and reset to -1 in onStop, so -1 means nothing
     * has been selected since the last stop.
     */
    internal var mLastSelectedPageIndex = -1
    /**
     * True while the tab layout reports no scroll in progress; onPageSelected hides the other
     * recyclers only in that state.
     */
    private var mIsIdleScrollState = true

    override fun onStart() {
        mLayoutBinding.pager.start()
    }

    override fun onStop(isStopActivity: Boolean) {
        // The current item must be read before stop() is called on the pager.
        mPageIndexBeforeStop = mLayoutBinding.pager.getCurrentItem()
        mLastSelectedPageIndex = -1
        mLayoutBinding.pager.stop()
    }

    override fun onViewInflated(binding: DownloadStartSerialScreenLayoutBinding, oldBinding: DownloadStartSerialScreenLayoutBinding?) {
        binding.dsIvClose.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
        binding.choose.setOnClickListener { fireEvent(ChooseDownloadEvent()) }
        // The adapter starts with an empty page list; pages are added later, once states arrive.
        val pagerAdapter = UiKitPagerAdapter<DownloadStartSerialTabPage>()
        binding.pager.apply {
            setAdapter(pagerAdapter)
            addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        mLastSelectedPageIndex = position
                        fireEvent(ViewPagerChangeEvent(position))
                    }
                }
            )
            adapterProvider!!.setPages(ArrayList<DownloadStartSerialTabPage>())
            offscreenPageLimit = 0
        }
        binding.tabLayout.apply {
            setViewPager(binding.pager)
            // The tab layout gets its own listener in addition to the pager's, so both react to
            // every page change.
            setOnPageChangeListener(mOnPageChangeListener)
        }
        binding.buyButton.setOnClickListener {
            fireEvent(ClickBuyEvent())
        }
    }

    override fun onViewDestroy(binding: DownloadStartSerialScreenLayoutBinding) {
        binding.tabLayout.apply {
            // Clears the tab layout listener before the pager is detached, so it does not fire
            // during teardown.
            setOnPageChangeListener(null)
        }
        binding.pager.detach()
    }

    @ColorRes
    override fun blurBackgroundOverlayColorRes(): Int {
        return R.color.screen_overlay_mirrors
    }

    override fun subscribeToScreenStates(multiObservable: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        val stateObservable = multiObservable.ofType(DownloadStartSerialState::class.java)
            .doOnNext {
                mLayoutBinding.setState(it)
            }
            .doOnNext { state ->
                // Reuses existing tab pages and appends pages for new tabs
                val pages: MutableList<TitledRecyclerTabPage<*, *>> = pagesOf(mLayoutBinding.pager)
                // adapterChanged is set when a page was appended; titlesChanged is set when an
                // existing page reports a changed tab.
                var adapterChanged = false
                var titlesChanged = false
                val context = mLayoutBinding.getRoot().getContext()
                context.let { safeContext ->
                    for (i in state.tabs.indices) {
                        val tab = state.tabs[i]
                        // Pages are only ever appended, so tab i maps to page i. For example, with
                        // 2 existing pages and 3 tabs, pages 0 and 1 are updated and page 2 is
                        // created. Pages beyond the state's tab count are left as they are.
                        val page = if (pages.size > i) pages[i] else null
                        if (page == null) {
                            pages.add(
                                DownloadStartSerialTabPage(
                                    safeContext,
                                    tab,
                                    autoSubscriptionProvider,
                                    i
                                )
                            )
                            adapterChanged = true
                        } else {
                            titlesChanged =
                                titlesChanged or page.setTabState(tab)
                        }
                    }
                }

                // Pushes the list to the adapter only when its size grew. It then hides every
                // recycler except the one at mLastPageIndex, so newly added pages start hidden.
                if (adapterChanged) {
                    mLayoutBinding.pager.adapterProvider!!.setPages(pages)
                    hideRecyclersExceptOne(mLastPageIndex, pages)
                }
                if (titlesChanged) {
                    mLayoutBinding.tabLayout.notifyTabsTitlesChanged()
                }
            }
            .switchMap {
                // A new SelectedTabState subscription is made for each DownloadStartSerialState,
                // and it replaces the earlier one.
                multiObservable.ofType(SelectedTabState::class.java)
                    .doOnNext { state -> selectTab(state) }
            }
        return arrayOf(stateObservable)
    }

    /**
     * A negative selectedTab is ignored, so the pager keeps its current item.
     */
    internal fun selectTab(state: SelectedTabState) {
        val currentTabIndex = state.selectedTab
        if (currentTabIndex >= 0) {
            mLayoutBinding.pager.setCurrentItem(currentTabIndex)
        }
    }

    /**
     * Keeps memory of which recycler is visible: while the user drags, every recycler is shown,
     * and once idle only the last selected one stays.
     */
    private val mOnPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A null binding or pager makes this a no-op. The selected page's recycler is always
            // shown first. The others are hidden only when not mid-scroll; otherwise the later
            // idle callback hides them using mLastPageIndex, which is set here first.
            override fun onPageSelected(position: Int) {
                mLayoutBinding?.pager?.let { pagesOf(it) }?.let { pages ->
                    for (i in pages.indices) {
                        val page = pages.get(i)
                        if (position == i) {
                            ViewUtils.setViewVisible(page.provideRecyclerView(), true)
                        }
                    }
                    if (mIsIdleScrollState) {
                        hideRecyclersExceptOne(position, pages)
                    }
                    mLastPageIndex = position
                }
            }

            // Any non-idle state, such as dragging or settling, shows all recyclers, so
            // neighbouring pages are visible during the swipe.
            override fun onPageScrollStateChanged(state: Int) {
                mLayoutBinding?.pager?.let { pagesOf(it) }?.let { pages ->
                    // While scrolling all recyclers are shown; when idle only the current one stays
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mIsIdleScrollState = true
                        hideRecyclersExceptOne(mLastPageIndex, pages)
                    } else {
                        mIsIdleScrollState = false
                        pages.forEach {
                            ViewUtils.setViewVisible(it.provideRecyclerView(), true)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The pager's pages. The adapter provider is a raw Java type, so its page list is cast to
         * the page type this screen puts in it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun pagesOf(pager: UiKitViewPager): MutableList<TitledRecyclerTabPage<*, *>> =
            pager.adapterProvider!!.mTabPages as MutableList<TitledRecyclerTabPage<*, *>>

        /**
         * Expects position to be a valid index into pages. Pages are matched by identity with
         * pages[position]. For example, with 3 pages and position 1, only page 1's recycler stays
         * visible and pages 0 and 2 are hidden.
         */
        private fun hideRecyclersExceptOne(position: Int, pages: List<TitledRecyclerTabPage<*, *>>) {
            for (i in pages.indices) {
                val page = pages[i]
                val shouldBeVisible = pages[position] === page
                ViewUtils.setViewVisible(page.provideRecyclerView(), shouldBeVisible)
            }
        }
    }
}
