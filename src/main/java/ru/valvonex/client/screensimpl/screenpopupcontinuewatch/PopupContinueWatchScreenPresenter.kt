/*
 * Drives the continue-watching dialog: on entry it turns the init data's video into a time label
 * and a title and fires them as a ContinueWatchState. When either dialog button is pressed, it
 * stores the chosen option as the screen result and closes the screen.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupcontinuewatch.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupcontinuewatch.interactor.PopupContinueWatchRocketInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.ContinueWatchScreenInitData
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState
import ru.valvonex.tools.StringResourceWrapper

class PopupContinueWatchScreenPresenter @Inject constructor(
    private val mNavigationInteractor: BaseNavigationInteractor,
    private val mStringResourceWrapper: StringResourceWrapper,
    rocketInteractor: PopupContinueWatchRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<ContinueWatchScreenInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    /**
     * The only screen event handled is the button click; the result is stored before close so it
     * is already set when the screen goes away.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> =
        arrayOf(
            session.ofType(DialogButtonClickEvent::class.java)
                .onEach {
                    setResult(ScreenResultKeys.CONTINUE_WATCH, it.watchFromStart)
                    mNavigationInteractor.close()
                }
        )

    override fun onInited() {}

    override fun onEnter() {
        val video = initData.video
        // Duration.toPeriod keeps whole hours instead of rolling them into days, so 90000 seconds
        // stays 25 hours.
        val duration = Duration.standardSeconds(video.getContinueWatchTimeSec().toLong()).toPeriod()
        // Minutes and seconds are padded to two digits and printed even when zero. For example,
        // 3790 seconds becomes 1 hour, 3 minutes, 10 seconds and prints as "1:03:10".
        val formatter = PeriodFormatterBuilder()
            .appendHours()
            .appendSeparator(":")
            .minimumPrintedDigits(2)
            .printZeroAlways()
            .appendMinutes()
            .appendSeparator(":")
            .appendSeconds()
            .toFormatter()

        // Series episodes and compilation videos get a title built from content title and episode,
        // while any other video falls back to its own title.
        val title = if (video.hasSerialCategory() || video.isVideoFromCompilation()) {
            val season = video.season
            // A season number of -1 or a virtual season drops the season part and uses the shorter
            // title format. Inside this branch, the virtual-season flag passed on to
            // getSeasonTitle is therefore always false.
            if (season != -1 && !video.isVirtualSeason) {
                val seasonTitle = ContentUtils.getSeasonTitle(
                    video.isVirtualSeason,
                    season,
                    video.getSeasonTitle(),
                    mStringResourceWrapper,
                    true,
                )
                mStringResourceWrapper.getString(
                    R.string.continue_watching_season_title,
                    video.contentTitle,
                    seasonTitle,
                    video.episode
                )
            } else {
                mStringResourceWrapper.getString(
                    R.string.continue_watching_title,
                    video.contentTitle,
                    video.episode
                )
            }
        } else {
            video.title.orEmpty()
        }

        // The state carries the label and title formatted above; fireState hands it to the
        // screen's ContinueWatchState flow.
        val state = ContinueWatchState(
            timeLabel = formatter.print(duration),
            title = title,
        )
        fireState(state)
    }

    override fun onLeave() {}
}
