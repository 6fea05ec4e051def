/*
 * Processes a page change in the flow feed, given the selected index in a FlowSurfaceEvent. It
 * updates the curtain state from an A/B test, clears the rendered-frame and video-end state, and
 * marks skipped items as viewed. It asks for more items, stores analytics fields on the rocket
 * interactor, and then either reloads an empty page or starts playback. mCurrentIndex and
 * mMaxIndex persist on the presenter between calls, and every comparison reads the previous index
 * before it is overwritten near the end.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.tools.FlowPrefs
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ThreadUtils

internal class FlowScreenPresenterSubscribeToScreenEvents20(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: FlowSurfaceEvent){
        val isNewLayout: Boolean = presenter.mAbTestsManager.mCore.isAbTestContainsValue(
            "ab_flow_ui_improvements_android",
            "curtain",
        )
        if (screenEvent.fromUser && isNewLayout) {
            val profileId: Long = presenter.mUserController.getActiveProfileId()
            FlowPrefs.incrementCurtainShows(profileId, true)
            // isNewLayout is already true here, so visibility depends only on the per-profile
            // counter being at most 2.
            val isCurtainVisible: Boolean = isNewLayout && PreferencesManager.sInstance.get(0, "pref_flow_curtain_counter_$profileId") <= 2
            val isAutoplay: Boolean = presenter.mAbTestsManager.mCore.isAbTestContainsValue(
                "ab_flow_ui_improvements_android",
                "no_endscreen",
            )
            presenter.fireState(FlowUiImprovementsState(isCurtainVisible, isAutoplay))
        }
        presenter.fireState(FlowRenderedFrameState(false, presenter.mCurrentIndex))
        presenter.fireState(FlowVideoEndState(false, presenter.mCurrentIndex))
        val selectedIndex: Int = screenEvent.pageIndex
        // A negative mCurrentIndex skips the marking, loading and index bookkeeping, but the
        // analytics and playback steps below still run.
        if (presenter.mCurrentIndex >= 0) {
            // Items are marked viewed only when moving forward past every index reached so far.
            // For example, with current 2, max 4 and selected 5, items 2, 3 and 4 are marked; only
            // item 2 gets the player's watched seconds, and the others get 0.
            if (selectedIndex > 0 && selectedIndex > presenter.mCurrentIndex
                && selectedIndex > presenter.mMaxIndex
            ) {
                for (i in presenter.mCurrentIndex until selectedIndex) {
                    var watchedSeconds: Int = 0
                    if (i == presenter.mCurrentIndex) {
                        watchedSeconds =
                            presenter.embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
                    }
                    presenter.mFlowInteractor.markViewed(i, watchedSeconds)
                }
            }
            val isNewItem: Boolean = screenEvent.isEmpty
            val isScrolledNext: Boolean = presenter.mCurrentIndex < selectedIndex
            // More items load on a forward scroll to a new maximum, or when a different page with
            // a positive index reports itself empty.
            if ((isScrolledNext && selectedIndex > presenter.mMaxIndex)
                || (selectedIndex > 0 && presenter.mCurrentIndex != selectedIndex && isNewItem)
            ) {
                presenter.mFlowInteractor.loadFlowItems(FlowInteractor.Parameters(null, false))
            }
            // The first forward scroll is saved once, and the start informer is hidden.
            if (isScrolledNext && !presenter.mUserSettings.wasFlowFirstStarted()) {
                presenter.mUserSettings.saveWasFlowFirstStarted()
                presenter.fireState(ShowStartInformerState().apply{this.shouldShowStartInformer = false})
            }
            // The scroll statistic is sent only on a real page change, and it carries the
            // direction.
            if (presenter.mCurrentIndex != selectedIndex) {
                presenter.mRocketInteractor.scroll(isScrolledNext, true)
            }
            // When the selected index is at or below the maximum, the maximum is kept and the
            // player's watched seconds go into mSavedMaxItemTime.
            if (selectedIndex > presenter.mMaxIndex) {
                presenter.mMaxIndex = selectedIndex
            } else {
                presenter.mSavedMaxItemTime =
                    presenter.embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
            }
        }
        run {
            // getOrNull gives null for an index outside mContents, so every field below falls back
            // to -1 or null.
            val flowContent =
                presenter.mFlowInteractor.mContents.getOrNull(selectedIndex)
            val rocketInteractor: FlowScreenRocketInteractor = presenter.mRocketInteractor
            val title: String? =
                if (flowContent == null || flowContent.content_info == null || flowContent.content_info!!.compilation == null || flowContent.content_info!!.compilation!!.title == null) {
                    if (flowContent != null) flowContent.content_info?.title else null
                } else {
                    flowContent.content_info!!.compilation!!.title
                }
            val contentId: Int = if (flowContent == null || flowContent.content_info == null) {
                -1
            } else {
                flowContent.content_info!!.id ?: -1
            }
            val compilationId: Int =
                if (flowContent == null || flowContent.content_info == null || flowContent.content_info!!.compilation == null) {
                    -1
                } else {
                    flowContent.content_info!!.compilation!!.id ?: -1
                }
            val markId: Int = if (flowContent == null) {
                -1
            } else {
                flowContent.mark_id ?: -1
            }
            val watchId: String? = if (flowContent == null) null else flowContent.video?.watchid
            // The content-started flag is cleared and the position is stored 1-based, so page 0 is
            // reported as 1, before the section impression is sent.
            rocketInteractor.mSentContentStarted.set(false)
            rocketInteractor.mCurrentPosition = selectedIndex + 1
            rocketInteractor.mCurrentTitle = title
            rocketInteractor.mContentId = contentId
            rocketInteractor.mCompilationId = compilationId
            rocketInteractor.mMarkId = markId
            rocketInteractor.mWatchId = watchId
            rocketInteractor.sendSectionImpression(false)
        }
        // The new index is stored only after all the checks above have compared against the
        // previous one.
        presenter.mCurrentIndex = selectedIndex
        // The retry counter is reset, so the next player error on this page can again retry in
        // place.
        presenter.mErrorsCount = 0
        // An empty page is reloaded on the UI thread instead of being played.
        if (screenEvent.isEmpty) {
            ThreadUtils.runOnUiThread(Runnable { presenter.button_reloadClick() })
        } else {
            presenter.mIsPlaying = false
            // mIsPlaying is cleared in either case, but playback starts only when
            // playerErrorsCanBeProcessed is true.
            if (!presenter.playerErrorsCanBeProcessed) {
                return
            }
            presenter.flowPlayerController.processFlowPlayback(
                screenEvent,
                true,
                presenter.isVolumeOn,
                presenter.timeoutForOneFlowItemSec
            )
        }
    }
}
