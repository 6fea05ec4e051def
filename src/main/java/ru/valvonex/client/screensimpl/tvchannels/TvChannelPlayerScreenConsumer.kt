/*
 * Routes each state emitted for the TV channel player screen into view updates. The constructor's
 * mId fixes which branch of accept runs, and so which state class the emitted object is cast to.
 * Every branch works on the views of the screen's layout binding, and some also change screen
 * fields: the program pages, the pager adapter, the full-screen flag, the controls-hidden flag and
 * the valvoro config. Branches 2, 5 and 8 read the player mode that branch 6 stores on the
 * binding, and branch 8 reads the player state that branch 5 stores, so their results depend on
 * which updates came earlier. Some branches post work to the main thread or fire events back into
 * the screen instead of changing views directly.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.tvchannels.adapter.TvChannelProgramAdapter
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.client.screensimpl.tvchannels.tabs.TvChannelProgramTabPage
import ru.valvonex.logging.UiTaskRunnable
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.uikit.tabs.UiKitTabPage
import ru.valvonex.utils.ViewUtils
import ru.valvonex.utils.ViewUtilsRunnable
import ru.valvonex.vitrinatv.models.TvValvoroQuality

// mId selects which of the screen's state streams this consumer handles
class TvChannelPlayerScreenConsumer(
    @JvmField val mScreen: TvChannelPlayerScreen,
    @JvmField val mId: Int
) : Consumer<Any> {

    /**
     * Casts o to the state class of the branch chosen by mId, so an object of any other class
     * throws ClassCastException. Any mId other than 0 to 8, including values above 8, falls to the
     * else branch, which expects a TvChannelPlayerAddState.
     */
    override fun accept(o: Any) {
        val screen = mScreen
        when (mId) {
            0 -> {
                val state = o as TvChannelProgramState
                // The program panel is rebuilt only when it is hidden or the state switches it
                // off. An active state that arrives while the panel is already visible is ignored,
                // so pages are never added on top of pages that already exist.
                if (!ViewUtils.isVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).programLayout.root) || !state.isActive) {
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).programLayout.root, state.isActive)
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).programLayout.setState(state)
                    val isActive = state.isActive
                    val programPages = screen.mProgramPages
                    val pagerProgramsAdapter = screen.mPagerProgramsAdapter
                    if (isActive) {
                        val programStates = state.programStates
                        // An active state with null or empty programStates only shows the panel
                        // and binds the state; no pages are built and no page is selected.
                        if (ArrayUtils.notEmpty(programStates)) {
                            // Builds one tab page, each with its own adapter, per day state. Each
                            // page is scrolled to its first on-air item, or to the top when no
                            // item is on air.
                            for (i in 0 until state.programStates.size) {
                                val context = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).root.context
                                val programAdapter = TvChannelProgramAdapter(screen.autoSubscriptionProvider)
                                // the first page is today, the others are named by their day of week
                                val dayName = if (i == 0) context.resources.getString(2131954829) else context.resources.getStringArray(R.array.tv_channel_days_of_week)[programStates[i].dayOfWeek - 1]
                                // The tab title joins the day name and dayTag with a comma and a
                                // space.
                                val programTabPage = TvChannelProgramTabPage(context, dayName + ", " + programStates[i].dayTag, programAdapter)
                                programPages.add(programTabPage)
                                pagerProgramsAdapter.setPages(programPages)
                                programAdapter.setItems(programStates[i].programItems)
                                val programItems = programStates[i].programItems
                                // Stays -1 when the items are null or empty or none is on air, and
                                // the break keeps the first match. Example: items [off, on, on]
                                // give 1, so the page scrolls to position 1.
                                var onAirPosition = -1
                                if (!ArrayUtils.isEmpty(programItems)) {
                                    for (j in programItems.indices) {
                                        if (programItems[j].isOnAir) {
                                            onAirPosition = j
                                            break
                                        }
                                    }
                                }
                                programTabPage.provideRecyclerView().scrollToPosition(if (onAirPosition != -1) onAirPosition else 0)
                            }
                            // Calls the screen's page-change listener for page 0 once all the day
                            // pages exist, so the first day is handled as the selected page.
                            screen.mOnProgramPageChangeListener.onPageSelected(0)
                        }
                    } else {
                        // Switching the panel off fires the close event, empties the shared page
                        // list and gives the pager null pages. Any tab pages the adapter still
                        // holds after setPages(null) are then detached.
                        screen.fireEvent(ProgramCloseClickEvent())
                        programPages.clear()
                        pagerProgramsAdapter.setPages(null)
                        val tabPages = pagerProgramsAdapter.mTabPages
                        if (tabPages != null) {
                            for (tabPage in tabPages) {
                                (tabPage as UiKitTabPage).detachView()
                            }
                        }
                    }
                }
            }
            1 -> {
                // Channel info is bound straight to the layout with no other view changes.
                val state = o as TvChannelInfoState
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setChannelInfo(state)
            }
            2 -> {
                val state = o as TvChannelIsAdvState
                // During an ad, the watermark animation pauses and the valvoro controls, the
                // fullscreen button, the channel name and the cast name, time and genre are all
                // hidden. The early return skips the restore code below.
                if (state.isAdv) {
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).watermarkImage.pause()
                    screen.switchValvoroControlsVisibilityOnAdv(false)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setFullscreen, false)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelName, false)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastName, false)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastTime, false)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastGenre, false)
                    return
                }
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).watermarkImage.resume()
                // Outside an ad, the mode stored on the binding by branch 6 decides which of the
                // valvoro controls, the fullscreen button and the channel name come back.
                val playerMode = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).mTvPlayerMode
                // A null mode is handled like windowed mode: valvoro controls and the fullscreen
                // button are shown, and the channel name is hidden.
                if (playerMode != null) {
                    // Windowed mode shows the valvoro controls and the fullscreen button and hides
                    // the channel name; fullscreen does the reverse.
                    if (!playerMode.isFullscreen) {
                        screen.switchValvoroControlsVisibilityOnAdv(true)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setFullscreen, true)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelName, false)
                    } else {
                        screen.switchValvoroControlsVisibilityOnAdv(false)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setFullscreen, false)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelName, true)
                    }
                } else {
                    screen.switchValvoroControlsVisibilityOnAdv(true)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setFullscreen, true)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelName, false)
                }
                // Cast name, time and genre come back in every non-ad case, whatever the mode.
                ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastName, true)
                ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastTime, true)
                ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).channelCastGenre, true)
            }
            3 -> {
                val state = o as WatermarkState
                val watermark = state.watermark
                if (watermark != null) {
                    // A present watermark is handed, with the screen, to a task run on the UI
                    // thread; a null watermark only hides the watermark image.
                    ThreadUtils.runOnUiThread(UiTaskRunnable(screen, watermark, 24))
                } else {
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).watermarkImage, false)
                }
            }
            4 -> {
                val state = o as TvControlsState
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setValvoroState(state)
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.setValvoroState(state)
                // The quality list is rebuilt each time, and the entry equal to currentQuality is
                // marked as selected. With null qualities the adapter keeps its previous list.
                // Example: qualities [a, b, c] with currentQuality b submit (a, false), (b, true),
                // (c, false).
                val qualities = state.qualities
                val currentQuality = state.currentQuality
                if (qualities != null) {
                    val qualityList = ArrayList<TvValvoroQuality>(qualities.size)
                    for (quality in qualities) {
                        qualityList.add(TvValvoroQuality(quality, quality == currentQuality))
                    }
                    screen.mQualitiesAdapter.submitList(qualityList)
                }
            }
            5 -> {
                val state = o as TvChannelPlayerScreenState
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setTvChannelPlayerState(state)
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tvChannelLandingLayout.setTvChannelPlayerState(state)
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.setTvChannelPlayerState(state)
                val playerMode = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).mTvPlayerMode
                val castDetailInfo = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.currentCastDetailInfo
                // The cast detail block shows only when there is a description, the player is not
                // fullscreen and no landing is due. A null mode counts as windowed here. Branch 8
                // applies the same rule when only the mode changes.
                val isCastDetailVisible = !StringUtils.isEmpty(state.currentCastDetailDescription) && (playerMode == null || !playerMode.isFullscreen) && !state.hasToShowLanding
                ViewUtils.setViewVisible(castDetailInfo, isCastDetailVisible)
                // When a landing must show while the player is fullscreen or has no mode yet, a
                // ChangeModeClickEvent with false is fired for the screen to handle. A windowed
                // mode fires nothing.
                if (state.hasToShowLanding && (playerMode == null || playerMode.isFullscreen)) {
                    screen.fireEvent(ChangeModeClickEvent(false))
                }
            }
            6 -> {
                val state = o as TvPlayerModeState
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setTvPlayerMode(state)
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.setTvPlayerMode(state)
                // Fullscreen gives the top and bottom panels their drawable backgrounds. The
                // category tabs, when present, get their background set directly on the main
                // thread, or through a runnable posted to that view from any other thread.
                if (state.isFullscreen) {
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).topPanel.setBackgroundResource(R.drawable.tv_channel_player_top_panel_background)
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanelWrap.setBackgroundResource(R.drawable.tv_channel_player_bottom_panel_background)
                    val tabsChannelsCategories = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tabsChannelsCategories
                    if (tabsChannelsCategories != null) {
                        if (ThreadUtils.isOnMainThread()) {
                            tabsChannelsCategories.setBackgroundResource(2131108201)
                        } else {
                            tabsChannelsCategories.post(ViewUtilsRunnable(tabsChannelsCategories, 4))
                        }
                    }
                } else {
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).topPanel.setBackgroundResource(2131102343)
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanelWrap.setBackgroundResource(2131102343)
                    // Windowed mode sets the same resource id on both panels and runs the same
                    // main-thread check for the category tabs before setting their categories
                    // background drawable.
                    val tabsChannelsCategories = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tabsChannelsCategories
                    if (tabsChannelsCategories != null) {
                        if (ThreadUtils.isOnMainThread()) {
                            tabsChannelsCategories.setBackgroundResource(2131108201)
                        } else {
                            tabsChannelsCategories.post(ViewUtilsRunnable(tabsChannelsCategories, 4))
                        }
                    }
                    (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tabsChannelsCategories.setBackgroundResource(R.drawable.tv_channel_player_categories_tabs_background)
                }
                // mIsFullScreen is written before the runnable is posted to the bottom panel, so
                // any read of it in that posted work sees the new mode.
                screen.mIsFullScreen = state.isFullscreen
                (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.root.post(TvChannelPlayerScreenRunnable(screen, 1))
            }
            7 -> {
                val state = o as TvPlayerModeState
                // In fullscreen, hidden controls are marked visible again and the watermark margin
                // is re-applied, then the delayed hide task is rescheduled. A windowed mode does
                // nothing in this branch.
                if (state.isFullscreen) {
                    if (screen.mControlsHidden) {
                        screen.mControlsHidden = false
                        screen.applyWatermarkMargin(false)
                    }
                    screen.delayHideTaskExec()
                }
            }
            8 -> {
                // The mode may be null here, and a null mode counts as windowed, as in branch 5.
                val state = o as TvPlayerModeState?
                val layoutBinding = screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding
                val playerState = layoutBinding.mTvChannelPlayerState
                val castDetailInfo = layoutBinding.bottomPanel.currentCastDetailInfo
                // Uses the player state that branch 5 stored on the binding, so the cast detail
                // block stays hidden until such a state has arrived.
                val isCastDetailVisible = playerState != null && !StringUtils.isEmpty(playerState.currentCastDetailDescription) && (state == null || !state.isFullscreen) && !playerState.hasToShowLanding
                ViewUtils.setViewVisible(castDetailInfo, isCastDetailVisible)
            }
            else -> {
                val state = o as TvChannelPlayerAddState
                if (state.isAdded) {
                    // For valvoro playback, swtichValvoroQualityPicker is called with false, and
                    // url and vlight are stored on the screen. Any pending show runnable is
                    // removed before it is posted again with a 200 ms delay, so several quick add
                    // states leave a single pending show. The exoplayer view is then hidden and
                    // the valvoro root shown.
                    if (state.isValvoroTv) {
                        screen.swtichValvoroQualityPicker(false)
                        screen.mValvoroConfigUrl = state.url
                        screen.mValvoroVlight = state.vlight
                        val showValvoroRunnable = screen.mShowValvoroRunnabe
                        ThreadUtils.removeUiCallback(showValvoroRunnable)
                        ThreadUtils.getMainThreadHandler().postDelayed(showValvoroRunnable, 200L)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).exoplayerView, false)
                        ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).valvoroRoot, true)
                        return
                    }
                    // Leaving valvoro for the regular player always removes the valvoro view
                    // first.
                    screen.removeValvoroView()
                    if (state.isDegradedFromValvoro) {
                        // A fresh controls state replaces the valvoro controls on both the screen
                        // and the bottom panel once playback degrades from valvoro.
                        val controlsState = TvControlsState()
                        (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).setValvoroState(controlsState)
                        (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).bottomPanel.setValvoroState(controlsState)
                    }
                    // The exoplayer view is handed to the screen through PlayerViewEvent before it
                    // is made visible and the valvoro root is hidden.
                    screen.fireEvent(PlayerViewEvent((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).exoplayerView))
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).exoplayerView, true)
                    ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).valvoroRoot, false)
                    return
                }
                // When nothing is added, both the regular player view and the valvoro view are
                // hidden.
                screen.removeValvoroView()
                ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).exoplayerView, false)
                ViewUtils.setViewVisible((screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).valvoroRoot, false)
            }
        }
    }
}
