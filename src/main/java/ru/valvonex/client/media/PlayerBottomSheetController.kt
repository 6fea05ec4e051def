/*
 * Drives the player's pull-up panel of other episodes or related titles. It wraps a video panel's
 * bottom sheet in a lockable sheet behaviour, fills one horizontal list with either episode or
 * "see also" items, and mirrors the sheet's slide onto the player controls. init must run before
 * any other call, because most methods dereference the behaviour and binding it stores with !!.
 * applyItems picks the adapter, page tabs and scroll position, and the scroll listeners report
 * fully visible item ranges to the presenter and remember positions for the next applyItems.
 * BehaviorCallback reacts to sheet state changes by toggling touch dispatch, blur tint, control
 * visibility and delayed hiding, and it reads the flags set by openBottomSheet and
 * closeBottomSheet.
 */
package ru.valvonex.client.media

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBottomBinding
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.client.viewmodel.SharedRecycledViewPool
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.utils.ViewUtils

/**
 * The three collaborators are fixed for the controller's life, while the panel binding and its
 * visibility controller arrive later through init and are replaced on each init.
 */
class PlayerBottomSheetController(
    private val mPresenter: IviPlayerViewPresenter,
    private val mUserTouchListener: UserTouchListener,
    private val mVideoPanelController: VideoPanelController
) {
    /**
     * These record which list kinds the last applyItems call reported. The scroll reporter reads
     * them to pick the presenter method, and the sheet callbacks read them to decide whether the
     * tab strip fades.
     */
    var mHasSeeAlso = false
    var mHasOtherEpisodes = false

    /**
     * Replaced on each init. The old instance is kept until then so its lock flag can be carried
     * over and its callback detached.
     */
    var mBehavior: LockableBottomSheetBehavior<*>? = null
    private var mBehaviorCallback: BehaviorCallback? = null
    /**
     * Last fully visible range sent to the presenter, used to skip duplicate reports; collapsed()
     * resets both to NO_POSITION so the next expand reports again.
     */
    private var mPreviousRecyclerStartPos = RecyclerView.NO_POSITION
    private var mPreviousRecyclerLastPos = RecyclerView.NO_POSITION
    /**
     * First fully visible episode saved by the episode scroll listener; when it is non-negative,
     * applyItems restores it instead of the presenter's current episode.
     */
    private var mLastEpisodePos = RecyclerView.NO_POSITION
    /**
     * First fully visible see-also item, saved when dragging starts and when scrolling stops.
     */
    private var mLastSeeAlsoPos = RecyclerView.NO_POSITION
    /**
     * Intent flags set by open and close requests; they are cleared on reaching the target state
     * or when the user drags the sheet.
     */
    private var mIsToOpen = false
    var mIsToClose = false
    /**
     * While true, a close in progress neither touches the controls nor schedules their hiding.
     * collapsed, expanded and openBottomSheet all clear it.
     */
    private var mSilentClose = false

    /**
     * Created together with the controller; the see-also adapter is created lazily by applyItems
     * the first time only see-also items are shown.
     */
    val mOtherEpisodesRecyclerAdapter = OtherEpisodesPlayerAdapter(mPresenter)
    var mSeeAlsoPlayerAdapter: SeeAlsoPlayerAdapter? = null
    /**
     * Rebuilt on every init so it always points at the current panel's screenshot view.
     */
    internal var mBlurredTintController: BlurredTintController? = null
    var mVideoPanelBinding: PlayerVideoPanelBinding? = null
    private var mVideoPanelsAnimVisibleController: AnimVisibleController? = null

    /**
     * Binds the controller to a (new) video panel: the sheet view gets the lockable behaviour
     * (kept across re-inits, so a lock set during an advertisement stays), collapsed with no
     * visible peek; the state callbacks drive the panels' alpha and visibility; the blurred tint
     * uses the panel's screenshot view. Called on every panel init, with that init's binding and
     * panels visibility controller.
     */
    fun init(
        videoPanelBinding: PlayerVideoPanelBinding,
        videoPanelsAnimVisibleController: AnimVisibleController
    ) {
        mVideoPanelBinding = videoPanelBinding
        mVideoPanelsAnimVisibleController = videoPanelsAnimVisibleController

        val bottomSheet = videoPanelBinding.videoPanelBottom.bottomSheet
        val previousBehavior = mBehavior
        val behavior = LockableBottomSheetBehavior<View>()
        behavior.mLockTouch = previousBehavior?.mLockTouch ?: false
        // With hiding disabled, STATE_COLLAPSED is the only closed resting state, and every other
        // method tests against it.
        behavior.isHideable = false
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val layoutParams = bottomSheet.layoutParams
        // Assigning the params back makes the parent pick up the new behaviour; with any other
        // kind of layout params the view is left unchanged.
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.behavior = behavior
            bottomSheet.layoutParams = layoutParams
        }
        // Detaching the old callback from the old behaviour stops state changes of a stale panel
        // from reaching this controller.
        val previousCallback = mBehaviorCallback
        if (previousCallback != null) {
            previousBehavior?.removeBottomSheetCallback(previousCallback)
        }
        val callback = BehaviorCallback()
        behavior.addBottomSheetCallback(callback)
        mBehavior = behavior
        mBehaviorCallback = callback

        // Collapsed, the sheet lets touches through to the player's controls.
        bottomSheet.setShouldDispatchEventToChildren(false)
        // A tap intercepted by the sheet requests a normal close, which closeBottomSheet ignores
        // while the sheet is locked.
        bottomSheet.setInterceptClickListener { closeBottomSheet(false) }

        // The screenshot view starts hidden and is shown with the blur only when the sheet
        // expands.
        mBlurredTintController = BlurredTintController().also {
            it.view = videoPanelBinding.videoScreenshot
        }
        ViewUtils.setViewVisible(videoPanelBinding.videoScreenshot, false)

        val recyclerView = videoPanelBinding.videoPanelBottom.recycler
        // An existing layout manager is kept; later code casts it to LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Positions saved for the previous panel's list are dropped.
        mLastEpisodePos = RecyclerView.NO_POSITION
        mLastSeeAlsoPos = RecyclerView.NO_POSITION
    }


    /**
     * Collapses the sheet unless it is already collapsed. A locked sheet can be closed silently
     * but not normally: with the lock on and silentClose false, !(true && true) is false and
     * nothing happens; with silentClose true the close goes ahead. The silent flag is then read by
     * the callbacks during the slide and on collapse.
     */
    fun closeBottomSheet(silentClose: Boolean) {
        val mBehavior = this.mBehavior!!
        if (mBehavior.state != BottomSheetBehavior.STATE_COLLAPSED && !(!silentClose && mBehavior.mLockTouch)) {
            mIsToOpen = false
            mIsToClose = true
            mSilentClose = silentClose
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Every state other than collapsed, including dragging and settling, counts as open.
     */
    fun isBottomSheetOpen(): Boolean = mBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Ignored while locked. Otherwise the intent flags are always set, but the expand happens only
     * when the player's panels are fully shown and not hiding, and the touch notification is sent
     * before it.
     */
    fun openBottomSheet() {
        val mBehavior = this.mBehavior!!
        if (mBehavior.mLockTouch) return
        mIsToOpen = true
        mIsToClose = false
        mSilentClose = false
        if (!mVideoPanelsAnimVisibleController!!.isInHideAnimation && mVideoPanelsAnimVisibleController!!.isAllVisible) {
            mUserTouchListener.onTouch()
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * When false, an empty adapter hides the sheet and the titles switch to strings for downloaded
     * content.
     */
    var isOnline = true
    /**
     * Shows one list in the sheet, and episodes win when both kinds exist. Both scroll listeners
     * are removed first so that only the one matching the chosen adapter is added back. Offline
     * with an empty adapter, the method hides the sheet and returns early, leaving no scroll
     * listener attached and skipping tab and scroll setup.
     */
    fun applyItems(
        hasSeeAlso: Boolean,
        hasEpisodes: Boolean,
        needUpdate: Boolean,
        keepPositions: Boolean
    ) {
        if (needUpdate && !keepPositions) {
            mLastSeeAlsoPos = RecyclerView.NO_POSITION
            mLastEpisodePos = RecyclerView.NO_POSITION
        }
        this.mHasSeeAlso = hasSeeAlso
        this.mHasOtherEpisodes = hasEpisodes

        val bottomViewPanel = mVideoPanelBinding!!.videoPanelBottom
        val recyclerView = bottomViewPanel.recycler

        // Visible if either list kind exists; it may still be hidden below for an empty offline
        // list.
        val showBottomPanel = hasSeeAlso || hasEpisodes
        setParamsForBottomSheet(bottomViewPanel, showBottomPanel)
        setTitle(hasEpisodes, hasSeeAlso)
        recyclerView.removeOnScrollListener(mOtherEpisodesScrollListener)
        recyclerView.removeOnScrollListener(mSeeAlsoScrollListener)

        val presenter = mPresenter
        val otherEpisodesTabLayout = bottomViewPanel.otherEpisodesTabLayout

        var currentTabIndex = 0
        var selectedPos = 0

        if (hasEpisodes) {
            // Setting the adapter binds everything anew, so notifyDataSetChanged is needed only
            // when this adapter is already attached.
            val needSetAdapter = recyclerView.adapter != mOtherEpisodesRecyclerAdapter
            val needForceUpdate = needSetAdapter || needUpdate

            if (needSetAdapter) {
                recyclerView.adapter = mOtherEpisodesRecyclerAdapter
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.recycleChildrenOnDetach = true
                }
                recyclerView.setRecycledViewPool(SharedRecycledViewPool.getRecycledViewPoolBindingViewHolder())
            } else {
                mOtherEpisodesRecyclerAdapter.notifyDataSetChanged()
            }

            if (!isOnline && mOtherEpisodesRecyclerAdapter.itemCount == 0) {
                setParamsForBottomSheet(bottomViewPanel, false)
                return
            } else {
                recyclerView.addOnScrollListener(mOtherEpisodesScrollListener)
            }

            // While collapsed the tabs stay invisible; the slide and expanded callbacks fade them
            // in.
            if (!isBottomSheetOpen()) {
                otherEpisodesTabLayout.visibility = View.INVISIBLE
            }

            otherEpisodesTabLayout.setupCustomTabView()
            otherEpisodesTabLayout.setWithoutViewPagerMode(true)
            // A tab click marks the next scroll as tab-driven, so the episode listener can keep
            // the last tab selected even when the list stops short of that page's first item.
            otherEpisodesTabLayout.setOnTabClickListener { tabIndex ->
                mOtherEpisodesScrollListener.mIsFromTabClick = true
                mOtherEpisodesScrollListener.mTabIndex = tabIndex
                val firstEpisodeIndex = mPresenter.getFirstEpisodeIndexInPage(tabIndex)
                recyclerView.smoothScrollToPosition(firstEpisodeIndex)
            }
            // A forced update rebuilds the tab strip from scratch; otherwise existing tabs are
            // kept and only tabs for new pages are appended.
            if (needForceUpdate) {
                otherEpisodesTabLayout.tabStrip.removeAllViews()
            }
            val newTabs: MutableList<String> = ArrayList()
            // The loop starts at the current tab count, so with 2 existing tabs and 5 pages,
            // titles are created only for pages 2, 3 and 4.
            for (i in otherEpisodesTabLayout.tabStrip.childCount until presenter.pagesCount) {
                newTabs.add(
                    presenter.getPageTitle(
                        otherEpisodesTabLayout.resources,
                        i
                    ).toString()
                )
            }

            val views: MutableList<View> = ArrayList(newTabs.size)
            for (title in newTabs) {
                val team = otherEpisodesTabLayout.tabProvider.addSimpleTabView(
                    otherEpisodesTabLayout.tabStrip,
                    title,
                    null
                )
                team.setOnClickListener(otherEpisodesTabLayout)
                views.add(team)
            }

            // The last scrolled-to episode is preferred. Otherwise the presenter's current block
            // and its current episode are used: a block starting at index 20 with current episode
            // 3 gives position 23. A negative currentBlock is passed on as the tab index, and the
            // list scrolls to 0.
            if (mLastEpisodePos >= 0) {
                currentTabIndex = presenter.getPageIndex(mLastEpisodePos)
                selectedPos = mLastEpisodePos
            } else {
                currentTabIndex = presenter.currentBlock
                if (currentTabIndex >= 0) {
                    val firstEpisode = presenter.getFirstEpisodeIndexInPage(currentTabIndex)
                    val currentEpisode = presenter.getCurrentEpisodeInBlock(currentTabIndex)
                    selectedPos = firstEpisode + currentEpisode
                }
            }

            (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(selectedPos)
            otherEpisodesTabLayout.setSelectedPositionWithoutFocus(currentTabIndex)
        } else {
            if (hasSeeAlso) {
                // This branch runs only when there are no episodes, so the episode tabs are
                // hidden.
                ViewUtils.setViewVisible(otherEpisodesTabLayout, false)

                // The adapter is created once, and the presenter's watch-else listener refreshes
                // it whenever the presenter invokes that listener.
                if (mSeeAlsoPlayerAdapter == null) {
                    mSeeAlsoPlayerAdapter = SeeAlsoPlayerAdapter(mPresenter)

                    presenter.setWatchElseListener { mSeeAlsoPlayerAdapter?.notifyDataSetChanged() }
                }

                val needSetAdapter = recyclerView.adapter != mSeeAlsoPlayerAdapter
                if (needSetAdapter) {
                    ViewUtils.applyAdapter(recyclerView, mSeeAlsoPlayerAdapter)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.recycleChildrenOnDetach = true
                    }
                    recyclerView.setRecycledViewPool(SharedRecycledViewPool.getRecycledViewPoolBindingViewHolder())
                } else {
                    mSeeAlsoPlayerAdapter?.notifyDataSetChanged()
                }

                if (!isOnline && mSeeAlsoPlayerAdapter?.itemCount == 0) {
                    setParamsForBottomSheet(bottomViewPanel, false)
                    return
                } else {
                    recyclerView.addOnScrollListener(mSeeAlsoScrollListener)
                }

                // After a new adapter is set, the list scrolls again once laid out, with zero
                // offset so the saved item sits at the start; NO_POSITION is clamped to 0.
                if (needSetAdapter) {
                    recyclerView.doOnNextLayout {
                        // Restore scroll position.
                        if (recyclerView.isLaidOut && recyclerView.layoutManager != null) {
                            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                mLastSeeAlsoPos.coerceAtLeast(0),
                                0
                            )
                        }
                    }
                }

                // An immediate scroll also runs. A saved position of 0 or NO_POSITION falls back
                // to selectedPos, which is still 0 in this branch.
                var scrollPos = mLastSeeAlsoPos
                if (scrollPos <= 0) {
                    scrollPos = selectedPos
                }
                val layoutManager = recyclerView.layoutManager

                (layoutManager as LinearLayoutManager).scrollToPosition(scrollPos)
            }
        }
    }

    /**
     * Shows or hides the sheet and its list together, then passes the same bottom margin resource
     * to the panel controller whatever the visibility.
     */
    private fun setParamsForBottomSheet(
        bottomViewPanel: PlayerVideoPanelBottomBinding,
        visible: Boolean
    ) {
        ViewUtils.setViewVisible(bottomViewPanel.bottomSheet, visible)
        ViewUtils.setViewVisible(bottomViewPanel.recycler, visible)
        val bottomMargin = bottomViewPanel.root.context.resources
            .getDimensionPixelSize(R.dimen.player_bottom_view_panel_margin_bottom)
        mVideoPanelController.applyBottomMargin(bottomMargin)
    }

    /**
     * Picks the title for the list applyItems shows, in an online or downloaded variant; with
     * neither list the current text stays.
     */
    fun setTitle(hasEpisodes: Boolean, hasSeeAlso: Boolean) {
        var seeAlsoTitleId = 0
        if (hasEpisodes) {
            seeAlsoTitleId =
                if (isOnline) R.string.episodes_all else R.string.downloaded_episodes_of_season
        } else if (hasSeeAlso) {
            seeAlsoTitleId =
                if (isOnline) R.string.play_next else R.string.downloaded_all_title
        }
        if (seeAlsoTitleId != 0) {
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetTitle.setText(seeAlsoTitleId)
        }
    }

    /**
     * Reports the fully visible range for whichever list is shown. It is skipped when the range is
     * unchanged since the last report, when no item is fully visible, or when the layout manager
     * is not linear. The range is stored once these checks pass.
     */
    private fun sendRecyclerScrolledPosIfNeeded() {
        val videoPanelBottom = mVideoPanelBinding!!.videoPanelBottom
        val layoutManager = videoPanelBottom.recycler.layoutManager as? LinearLayoutManager ?: return
        val firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()

        // Не слать onScrolled, если позиция не изменилась
        if (mPreviousRecyclerStartPos != RecyclerView.NO_POSITION && mPreviousRecyclerLastPos != RecyclerView.NO_POSITION
            && firstCompletelyVisiblePos == mPreviousRecyclerStartPos && lastCompletelyVisiblePos == mPreviousRecyclerLastPos
        ) {
            return
        }
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item fits
        // wholly, and such ranges are not reported.
        if (firstCompletelyVisiblePos < 0 || lastCompletelyVisiblePos < firstCompletelyVisiblePos) {
            return
        }

        // When both lists exist, episodes take precedence over "see also", as in applyItems.
        if (mHasOtherEpisodes) {
            // The episode report also carries the sheet title text as currently shown.
            mPresenter.onEpisodesScrolled(
                firstCompletelyVisiblePos, lastCompletelyVisiblePos,
                videoPanelBottom.bottomSheetTitle.text.toString()
            )
        } else if (mHasSeeAlso) {
            mPresenter.onWatchElseScrolled(firstCompletelyVisiblePos, lastCompletelyVisiblePos)
        }
        mPreviousRecyclerStartPos = firstCompletelyVisiblePos
        mPreviousRecyclerLastPos = lastCompletelyVisiblePos
    }

    /**
     * Keeps the selected tab in step with horizontal scrolling of the episode list and saves the
     * first fully visible episode.
     */
    private val mOtherEpisodesScrollListener =
        object : RecyclerView.OnScrollListener() {
            var mIsFromTabClick = false
            var mTabIndex = 0
            val mScrollingEndFlag = 1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendRecyclerScrolledPosIfNeeded()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val videoPanelBottom = mVideoPanelBinding!!.videoPanelBottom
                val first = (videoPanelBottom.recycler.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                // Only horizontal movement updates the tab; onScrolled calls with dx 0 are ignored
                // here.
                if (first != RecyclerView.NO_POSITION && (dx != 0)) {
                    mLastEpisodePos = first
                    var selectedTab = 0
                    val otherEpisodesTabLayout = videoPanelBottom.otherEpisodesTabLayout
                    // After a click on the last tab the list may stop before that page's first
                    // item, so the clicked tab is kept instead of the page computed from the
                    // position.
                    if ((mIsFromTabClick && mTabIndex == otherEpisodesTabLayout.tabStrip.childCount - 1)) {
                        selectedTab = mTabIndex
                        mIsFromTabClick = false
                    } else {
                        // mScrollingEndFlag is positive, so this asks whether the list can still
                        // scroll toward its end.
                        if (!videoPanelBottom.recycler.canScrollHorizontally(
                                mScrollingEndFlag
                            ) //Последнюю страницу выделяем, когда дальше скроллить некуда
                        ) {
                            selectedTab = otherEpisodesTabLayout.tabStrip.childCount - 1
                        } else {
                            selectedTab = mPresenter.getPageIndex(first)
                        }
                    }
                    otherEpisodesTabLayout.setSelectedPositionWithoutFocus(selectedTab)
                }

                // Заглушка. В обычном состоянии панельки скролл по ней никого не интересует.
                // а если она развёрнута пользователь скрол по эпизодам видит.
                if (mBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    mUserTouchListener.onTouch()
                }
            }
        }

    /**
     * Reports the see-also range when scrolling stops, and saves the first fully visible item when
     * dragging starts and when scrolling stops, so applyItems can restore it.
     */
    private val mSeeAlsoScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendRecyclerScrolledPosIfNeeded()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mLastSeeAlsoPos =
                        (mVideoPanelBinding!!.videoPanelBottom
                            .recycler.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Заглушка. В обычном состоянии панельки скролл по ней никого не интересует.
                // а если она развёрнута пользователь скрол по "посмотреть ещё" видит.
                if (mBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    mUserTouchListener.onTouch()
                }
            }
        }

    /**
     * Applies the state, alpha and visibility events from BaseBottomSheetCallbacks to this
     * controller's current panel.
     */
    inner class BehaviorCallback : BaseBottomSheetCallbacks() {
        /**
         * During a silent close, becoming visible neither counts as a touch nor shows the
         * controls, while hiding is always passed on.
         */
        override fun applyControlsVisibility(visible: Boolean) {
            if (visible && !mSilentClose) {
                mUserTouchListener.onTouch()
            }
            if (!mSilentClose || !visible) {
                mVideoPanelController.applyControlsVisibility(visible)
            }
        }

        /**
         * Controls and tint cross-fade: at alpha 0.25 the controls get 0.25, while the tint and,
         * if shown, the blurred screenshot get 0.75.
         */
        override fun applyControlsAlpha(alpha: Float) {
            this.mAlpha = alpha
            mVideoPanelController.applyControlsAlpha(alpha)
            mVideoPanelBinding!!.tint.alpha = 1 - alpha
            if (mBlurredTintController!!.isShown) {
                val view = mBlurredTintController!!.view
                view!!.alpha = 1 - alpha
            }
        }

        /**
         * Reaching expanded clears the intent and silent flags, shows arrow, title and tabs fully,
         * reports the visible range when a list exists, and stops the player's panels from
         * auto-hiding while the sheet is open.
         */
        override fun expanded() {
            super.expanded()
            mSilentClose = false
            mIsToOpen = false
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetArrowDown.also {
                it.alpha = 1f
                ViewUtils.setViewVisible(it, View.INVISIBLE, abs(1f) > 0.001f)
            }
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetTitle.also {
                it.alpha = 1f
                ViewUtils.setViewVisible(it, View.INVISIBLE, abs(1f) > 0.001f)
            }
            if (mHasOtherEpisodes) {
                mVideoPanelBinding!!.videoPanelBottom.otherEpisodesTabLayout.also {
                    it.alpha = 1f
                    ViewUtils.setViewVisible(it, View.INVISIBLE, abs(1f) > 0.001f)
                }
            }

            if (mHasSeeAlso || mHasOtherEpisodes) {
                sendRecyclerScrolledPosIfNeeded()
            }

            //Отменяем отложенное скрытие элементов интерфейса на видео
            mVideoPanelsAnimVisibleController!!.cancelHideDelayed()

            //При открытом bottomSheet перехватываем все touch-события, они должны работать только на нем, а не на других контролах плеера
            mVideoPanelBinding!!.videoPanelBottom.bottomSheet.setShouldDispatchEventToChildren(true)

            //Применяем blur, только если он не активен
            if (!mBlurredTintController!!.isShown) {
                if (mBlurredTintController!!.isShown) {
                    mBlurredTintController!!.blurScreenshotAndAnimate(false)
                } else {
                    mBlurredTintController!!.view!!.requestLayout()
                    ViewUtils.setViewVisible(mBlurredTintController!!.view, true)
                    mBlurredTintController!!.blurScreenshotAndAnimate(true)
                }
                // The opened notification is sent only when the blur was not already showing, so a
                // repeated expand does not report again.
                mUserTouchListener.bottomSheetOpened()
            }
        }

        /**
         * The silent flag is read before it is cleared. A normal close schedules the panels'
         * delayed hiding and passes true to bottomSheetClosed; a silent close skips the hiding and
         * passes false.
         */
        override fun collapsed() {
            super.collapsed()
            val silentClose = mSilentClose
            if (!silentClose) {
                mVideoPanelsAnimVisibleController!!.hideDelayed()
            }
            mIsToClose = false
            mSilentClose = false
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetArrowDown.also {
                it.alpha = 0f
                ViewUtils.setViewVisible(it, View.INVISIBLE, abs(0f) > 0.001f)
            }
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetTitle.also {
                it.alpha = 0f
                ViewUtils.setViewVisible(it, View.INVISIBLE, abs(0f) > 0.001f)
            }
            if (mHasOtherEpisodes) {
                mVideoPanelBinding!!.videoPanelBottom.otherEpisodesTabLayout.also {
                    it.alpha = 0f
                    ViewUtils.setViewVisible(it, View.INVISIBLE, abs(0f) > 0.001f)
                }
            }
            // Cleared so that the next expand reports the visible range even if it is the same as
            // before.
            mPreviousRecyclerStartPos = RecyclerView.NO_POSITION
            mPreviousRecyclerLastPos = RecyclerView.NO_POSITION

            //При закрытом bottomSheet не перехватываем никакие touch-события, все они должны быть для других контролов плеера
            mVideoPanelBinding!!.videoPanelBottom.bottomSheet.setShouldDispatchEventToChildren(false)
            if (mBlurredTintController!!.isShown) {
                ViewUtils.setViewVisible(mBlurredTintController!!.view, false)
                mUserTouchListener.bottomSheetClosed(!silentClose)
            }
            // Unlike bottomSheetClosed, this call runs on every collapse, whether or not the blur
            // was shown.
            mUserTouchListener.bottomSheetCollapsed()
        }

        /**
         * With zero peek height and hiding disabled, slideOffset runs from 0 when collapsed to 1
         * when expanded. Arrow, title and tabs fade with it while the controls fade by the
         * reverse: at 0.3 the title has alpha 0.3 and the controls 0.7. Each visibility call gets
         * true only while its alpha is more than 0.001 from zero.
         */
        override fun onSlide(slideOffset: Float) {
            super.onSlide(slideOffset)
            // A user drag overrides any pending programmatic open or close.
            if (mBehavior!!.state == BottomSheetBehavior.STATE_DRAGGING) {
                mIsToOpen = false
                mIsToClose = false
            }
            if (!mSilentClose) {
                mUserTouchListener.onTouch()
                mUserTouchListener.onBottomSheetSlide(slideOffset)
            }
            run {
                mVideoPanelBinding!!.videoPanelBottom.bottomSheetArrowDown.apply {
                    this.alpha = slideOffset
                    ViewUtils.setViewVisible(this, View.INVISIBLE, abs(slideOffset) > 0.001f)
                }
                mVideoPanelBinding!!.videoPanelBottom.bottomSheetTitle.apply {
                    this.alpha = slideOffset
                    ViewUtils.setViewVisible(this, View.INVISIBLE, abs(slideOffset) > 0.001f)
                }

                val reverseSlideOffset = 1 - slideOffset
                if (!mSilentClose) {
                    mVideoPanelController.applyAlphaAndVisibility(
                        reverseSlideOffset,
                        abs(reverseSlideOffset) > 0.001f
                    )
                }
                if (mHasOtherEpisodes) {
                    mVideoPanelBinding!!.videoPanelBottom.otherEpisodesTabLayout.apply {
                        this.alpha = slideOffset
                        ViewUtils.setViewVisible(this, View.INVISIBLE, abs(slideOffset) > 0.001f)
                    }
                }
                if (!mSilentClose) { //Finish animations for all panels
                    mVideoPanelsAnimVisibleController!!.cancelAll()
                }
            }
        }
    }


    /**
     * Receives the sheet's effects on the other player controls: alpha and visibility come from
     * the sheet callbacks, and the margin comes from setParamsForBottomSheet.
     */
    interface VideoPanelController {
        fun applyControlsVisibility(visible: Boolean)

        fun applyControlsAlpha(alpha: Float)

        fun applyAlphaAndVisibility(
            alpha: Float,
            isVisible: Boolean
        )

        fun applyBottomMargin(bottomMargin: Int)

    }
}
