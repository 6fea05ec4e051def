/*
 * Shows a person screen whose ViewPager holds one recycler page per content tab, beginning with a
 * single loading stub page that is swapped out when ready tab content arrives.
 * subscribeToScreenStates builds one PersonVideosAdapter and page per new tab title, kept by title
 * in mPersonVideosAdapters, and pushes the page list to the pager adapter. A Blurer follows
 * whichever page's recycler is current: every change of that recycler first removes the scroll
 * listener and stops the blurer, and then startBlurer attaches it to the new one. onStart and
 * onStop attach and detach the page-change listener, blurer and long-click touch listeners, and
 * onViewDestroy clears all pages and adapters.
 */
package ru.valvonex.client.screensimpl.person

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

import androidx.viewpager.widget.ViewPager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.person.adapter.PersonVideosAdapter
import ru.valvonex.models.screen.state.PersonState
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.screenperson.R
import ru.valvonex.screenperson.databinding.PersonScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ThreadUtils

class PersonScreen :
    BaseCoroutineScreen<PersonScreenLayoutBinding>(PersonScreenPresenter::class.java, R.layout.person_screen_layout) {

    companion object

    /**
     * Backs the loading stub page that stays in the pager until the first content state that is
     * not loading.
     */
    private val mLoadingAdapter = UiKitLoadingAdapter(15, RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM)
    /**
     * One adapter per tab title, so a title already seen reuses its adapter and page, and later
     * states never add duplicate pages.
     */
    private val mPersonVideosAdapters: HashMap<String, BaseLoadableAdapter<*, *>> = HashMap()
    /**
     * Pages in pager order; onPageSelected looks up the selected page by its ViewPager position.
     */
    private val mPages: ArrayList<PersonTabContentPage> = ArrayList()
    private var mUiKitPagerAdapter: UiKitPagerAdapter<PersonTabContentPage>? = null
    /**
     * Its mScrollListener is meant to sit on the current recycler only, and each place that
     * changes mCurrentRecyclerToBlur first removes it and stops the blurer.
     */
    private val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = R.color.bg_main_satellite
        readColors()
        mForegroundColorRes = R.color.title_full
        readColors()
    }
    /**
     * Recycler whose scrolling drives the blurer; it stays null until a page is selected or
     * content arrives, and onViewDestroy resets it.
     */
    private var mCurrentRecyclerToBlur: UiKitRecyclerView? = null
    /**
     * Kept so the content handler can find the stub in mPages by identity and remove it.
     */
    private var mPersonLoadingStubPage: PersonTabContentPage? = null
    private val mOnPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Re-blurs on each pager scroll callback as well as on recycler scrolls.
            mTabBlurer.doBlur()
        }

        override fun onPageSelected(position: Int) {
            val page = mPages[position]
            fireEvent(ViewPagerChangeEvent(position))

            //setup for blur
            val recyclerToBlur = page?.provideRecyclerView()
            // The previous recycler is detached before the switch, so the shared scroll listener
            // is not left on two recyclers.
            mCurrentRecyclerToBlur?.apply {
                removeOnScrollListener(mTabBlurer.mScrollListener)
                mTabBlurer.stop()
            }
            mCurrentRecyclerToBlur = recyclerToBlur
            startBlurer()
            // relayout the selected page once the switch has settled
            ThreadUtils.postOnUiThread { page?.provideRecyclerView()?.requestLayout() }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }
    private var mRecyclerLongClickListeners: Array<RecyclerLongClickListener?>? = null

    private var mIsFirstEnter: Boolean = true

    override fun onStart() {
        // The adapter and page-change listener are attached on every start because onStop removes
        // the listener.
        useLayoutBinding {
            it.vpPersonVideos.setAdapter(mUiKitPagerAdapter)
            it.vpPersonVideos.apply {
                addOnPageChangeListener(mOnPageChangeListener)
                it.tabLayout.setViewPager(this)
                start()
            }
        }
        startBlurer()

        // Re-adds the long-click touch listeners that onStop removed, taking the array slot at
        // each page's index; slots that are still null are skipped.
        mRecyclerLongClickListeners?.let { array ->
            mPages.forEachIndexed { index, page ->
                array[index]?.let { page.provideRecyclerView().addOnItemTouchListener(it) }
            }
        }
    }

    override fun onStop(isFinishing: Boolean) {
        mCurrentRecyclerToBlur?.apply {
            removeOnScrollListener(mTabBlurer.mScrollListener)
            mTabBlurer.stop()
        }
        useLayoutBinding {
            // Releases the avatar bitmap while the screen is stopped.
            ApplyImageToViewCallback.clearBitmapAndRecycle(it.ivPersonAvatar.imageView)
            it.vpPersonVideos.removeOnPageChangeListener(mOnPageChangeListener)
            it.vpPersonVideos.stop()
        }

        mRecyclerLongClickListeners?.let { array ->
            mPages.forEachIndexed { index, page ->
                array[index]?.let { page.provideRecyclerView().removeOnItemTouchListener(it) }
            }
        }
        mIsFirstEnter = true
    }

    override fun onViewCreated(layoutBinding: PersonScreenLayoutBinding, oldLayoutBinding: PersonScreenLayoutBinding?) {
        layoutBinding.apply {
            // Requires the toolbar background to be a ColorDrawable, or the cast throws
            // ClassCastException; that color is handed to the app bar offset listener.
            val appBarColor = (tbPerson.background as ColorDrawable).color
            val toolBarDelta = Rect()
            val inAppBarRoundDelta = Rect()
            personAppBar.addOnOffsetChangedListener(UiKitUtils.getFeedOffsetChangedListener(tbPerson, toolBarDelta, personAppBarInside, inAppBarRoundDelta, appBarColor))
        }
        // A new pager adapter is created for every view, recreations included, and onStart
        // attaches it to the pager.
        mUiKitPagerAdapter = UiKitPagerAdapter()
        layoutBinding.tbPerson.setOnLeftBtnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }

        // First creation only: the pager starts with just the loading stub page.
        if (oldLayoutBinding == null) {
            layoutBinding.apply {
                vpPersonVideos.setAdapter(mUiKitPagerAdapter)
                mPersonLoadingStubPage = PersonTabContentPage(root.context, "", mLoadingAdapter)
                mPages.add(mPersonLoadingStubPage!!)
                mUiKitPagerAdapter?.setPages(mPages)
            }
        }

        // Recreated view: the blurer is restarted on the kept recycler so that it binds to the new
        // binding's app bar.
        if (oldLayoutBinding != null) {
            mCurrentRecyclerToBlur?.apply {
                removeOnScrollListener(mTabBlurer.mScrollListener)
                mTabBlurer.stop()
            }
            startBlurer()
        }
    }

    override fun onViewDestroy(layoutBinding: PersonScreenLayoutBinding) {
        //окончательное разрушение
        mPersonVideosAdapters.clear()
        // With both collections empty, a later content state rebuilds every adapter and page from
        // scratch.
        mPages.clear()
        mCurrentRecyclerToBlur?.apply {
            removeOnScrollListener(mTabBlurer.mScrollListener)
            mTabBlurer.stop()
        }
        mCurrentRecyclerToBlur = null

        layoutBinding.apply {
            vpPersonVideos.detach()
            vpPersonVideos.removeOnPageChangeListener(mOnPageChangeListener)
            ApplyImageToViewCallback.clearBitmapAndRecycle(ivPersonAvatar.imageView)
            vpPersonVideos.stop()
        }
    }

    /**
     * Two flows: tab content rebuilds pages and adapters, while person state only rebinds data.
     */
    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            collectorSession.ofType(PersonTabsAndContent::class.java).onEach { personTabsAndContent ->
                useLayoutBinding { layoutBinding ->
                    layoutBinding.setPersonTabsAndContent(personTabsAndContent)
                    // Loading states only update the binding, and pages change only once content
                    // is ready.
                    if (!personTabsAndContent.isLoading) {
                        //убираем ProgressPage
                        for (page in mPages) {
                            // The loop breaks right after removing from mPages, so iteration never
                            // continues over the modified list; mCanForceUpdate is true only for
                            // this one setPages call.
                            if (page === mPersonLoadingStubPage) {
                                mUiKitPagerAdapter?.mCanForceUpdate = true
                                mPages.remove(mPersonLoadingStubPage)
                                mUiKitPagerAdapter?.setPages(mPages)
                                mUiKitPagerAdapter?.mCanForceUpdate = false
                                break
                            }
                        }
                        if (mRecyclerLongClickListeners == null) {
                            // Sized once, from the tab count of the first ready state.
                            mRecyclerLongClickListeners = arrayOfNulls(personTabsAndContent.tabsContent.size)
                        }
                        for ((i, personTabContent) in personTabsAndContent.tabsContent.withIndex()) {
                            val title = personTabContent.title
                            // Example: a state with tabs A and B creates two adapters and two
                            // pages; a later state with the same titles only calls setItems on
                            // both.
                            if (!mPersonVideosAdapters.containsKey(title)) {
                                PersonVideosAdapter()
                                    .also {
                                        //подписка события
                                        it.mOnItemClickListener = PosterClickListener(this)
                                        mPersonVideosAdapters[title] = it
                                        val page = PersonTabContentPage(layoutBinding.root.context, title, it)
                                        // Each page reports its visible item range to the
                                        // presenter as an ItemsVisibleScreenEvent.
                                        page.provideRecyclerView().addOnVisibleItemsListener { first, last, _ -> fireEvent(ItemsVisibleScreenEvent(first, last)) }
                                        val listener = RecyclerLongClickListener(page.provideRecyclerView(), TabLongClickListener(this, title))
                                        page.provideRecyclerView().addOnItemTouchListener(listener)
                                        // Stored at tab index i so that onStart and onStop can
                                        // re-add and remove it.
                                        mRecyclerLongClickListeners?.set(i, listener)
                                        mPages.add(page)
                                    }
                            }
                            (mPersonVideosAdapters[title] as PersonVideosAdapter?)?.setItems(personTabContent.items)
                        }
                        mUiKitPagerAdapter?.setPages(mPages)
                        // A blur recycler is chosen only when none is set yet, taken from
                        // currentPagePos; for example, currentPagePos 1 with three pages blurs the
                        // second page's recycler.
                        if (mCurrentRecyclerToBlur == null && mPages.size > 0) {
                            val currentPage = mPages[personTabsAndContent.currentPagePos]
                            mCurrentRecyclerToBlur?.apply {
                                removeOnScrollListener(mTabBlurer.mScrollListener)
                                mTabBlurer.stop()
                            }
                            mCurrentRecyclerToBlur = currentPage?.provideRecyclerView()
                            startBlurer()
                        }
                        // Changing the current item can trigger onPageSelected, which moves the
                        // blurer to that page.
                        layoutBinding.vpPersonVideos.currentItem = personTabsAndContent.currentPagePos
                    }
                }
            },
            collectorSession.ofType(PersonState::class.java).onEach { personState ->
                useLayoutBinding { layoutBinding ->
                    layoutBinding.setPersonState(personState)
                }
            }
        )
    }

    /**
     * Attaches the blurer to mCurrentRecyclerToBlur and the current app bar, and does nothing when
     * no recycler is set; it only adds the listener, so callers stop the previous one first.
     */
    private fun startBlurer() {
        val recyclerToBlur = mCurrentRecyclerToBlur
        if (recyclerToBlur != null) {
            recyclerToBlur.addOnScrollListener(mTabBlurer.mScrollListener)
            useLayoutBinding { mTabBlurer.start(recyclerToBlur, it.personAppBar) }
        }
    }

}
