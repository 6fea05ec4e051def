/*
 * Shows a prompt that asks whether to resume a video or start it over. On init it builds a
 * ContinueWatchState from the init data and sends it with fireState. The state holds a title, an
 * optional season and episode subtitle, and two button labels. Each screen event type gets its own
 * flow. Both button clicks report a click through rocketInteractor, set watch_time on the video
 * from the init data, and then open the player. The close event only calls
 * navigationInteractor.close().
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.DateUtils

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ContinueWatchScreenPresenter @Inject constructor(
    val stateFactory: ContinueWatchStateFactory,
    val navigationInteractor: ContinueWatchNavigationInteractor,
    val rocketInteractor: ContinueWatchRocketInteractor,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<ContinueWatchInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {
    override fun onEnter() {}

    override fun onInited() {
        with(stateFactory) {
            // The cast throws ClassCastException if initData holds any other type.
            val data = initData as ContinueWatchInitData
            val video = data.video
            ContinueWatchState().apply {
                // The title string takes the compilation title (an empty string when it is null)
                // and the watch time formatted by DateUtils.formatTime.
                title = strings.getString(
                    R.string.continue_watch_title,
                    video.compilationTitle.orEmpty(),
                    DateUtils.formatTime(data.watchTime)
                )
                // The subtitle is set only when both season and episode are known
                if (video.season != -1 && video.episode != -1) {
                    subtitle = strings.getString(
                        R.string.watch_position_episode_and_season, video.season, video.episode
                    )
                }
                primaryButtonText = strings.getString(R.string.common_continue)
                otherButtonText = strings.getString(R.string.watch_position_start_over)
            }.let { fireState(it) }
        }
    }

    override fun onLeave() {}

    /**
     * There is one flow per event type, filtered by class with ofType. The side effects sit in
     * onEach, so they run only while the returned flows are collected.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(ContinueWatchScreenEvents.PrimaryButtonClick::class.java).onEach {
            rocketInteractor.run {
                // The click is reported before any navigation, with the id "continue", the
                // localized label and the section from provideRocketSection.
                rocket.click(
                    RocketUiFactory.primaryButton("continue", strings.getString(R.string.common_continue)),
                    provideRocketSection()
                )
            }
            with(initData as ContinueWatchInitData) {
                val video = video
                val watchTime = watchTime
                val offlineFile = offlineFile
                // This mutates the video object held in initData, so playVideo receives it with
                // the saved position as its watch_time.
                video.watch_time = watchTime
                // playVideo runs with nav as receiver inside doInOneTransaction, which gets both
                // the video and its offlineFile.
                navigationInteractor.navigator.doInOneTransaction { nav -> with(nav) {
                    playVideo(video, offlineFile)
                }}
            }
        },
        session.ofType(ContinueWatchScreenEvents.OtherButtonClick::class.java).onEach {
            rocketInteractor.run {
                rocket.click(
                    RocketUiFactory.otherButton("start_over", strings.getString(R.string.watch_position_start_over)),
                    provideRocketSection()
                )
            }
            with(initData as ContinueWatchInitData) {
                val video = video
                val offlineFile = offlineFile
                // A watch_time of zero starts playback from the beginning. The shared video is
                // overwritten, but a later primary click sets watch_time from initData.watchTime
                // again.
                video.watch_time = 0
                navigationInteractor.navigator.doInOneTransaction { nav -> with(nav) {
                    playVideo(video, offlineFile)
                }}
            }
        },
        session.ofType(ContinueWatchScreenEvents.CloseButtonClick::class.java).onEach {
            // Unlike the two buttons, closing reports no click.
            navigationInteractor.close()
        }
    )
}
