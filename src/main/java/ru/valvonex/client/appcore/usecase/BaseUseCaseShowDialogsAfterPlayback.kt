/*
 * Decides when to show the app-rating popup after video playback and tells subclasses when the
 * player screen closes. In init, three subscriptions to AppStatesGraph events are tied to
 * aliveRunner's disposable. They share two fields: the time the last playback started and a flag
 * that is set when content is watched to the end. On each finish event the flag is consumed and
 * combined with the elapsed time to decide whether showRateAppIfNeeded runs. That method then
 * chooses between the AVOD step logic and the one-time SVOD popup using stored preferences.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.playback.ContentInPlaybackWatchedToEnd
import ru.valvonex.appcore.events.playback.PlayerPlaybackFinished
import ru.valvonex.appcore.events.playback.PlayerPlaybackStarted
import ru.valvonex.appcore.events.player.ClosePlayerFragmentEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.AppRater
import ru.valvonex.client.appcore.entity.AppRater.UserRateAppStep
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.GooglePlayUtils

/** Родительский класс для логики показа диалогов после просмотра */
abstract class BaseUseCaseShowDialogsAfterPlayback(
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mNavigator: Navigator,
    private val mPreferencesManager: PreferencesManager,
    private val mAppRater: AppRater,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
) : BaseUseCase() {
    /**
     * Written when playback starts and read when playback finishes, so the elapsed time is always
     * measured from the most recent start.
     */
    private var mStartedPlayerTime = 0L
    /**
     * Shared by the watched-to-end subscription, which sets it, and the finish handler, which
     * reads and clears it.
     */
    private val mIsContentWatchedToEnd = AtomicBoolean(false)

    /**
     * The subscriptions start as soon as the object is built, and they stay active until
     * aliveRunner's mAliveDisposable is disposed.
     */
    init {
        // Показываем диалог оценки приложения после просмотра видео в плеере
        aliveRunner.mAliveDisposable.add(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_PLAYBACK, PlayerPlaybackStarted::class.java)
                    .doOnNext { mStartedPlayerTime = System.currentTimeMillis() }
                    .switchMap {
                        // Because of switchMap, a new start event drops the finish subscription of
                        // the previous playback, so each finish belongs to the latest start.
                        appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.PLAYER_PLAYBACK, PlayerPlaybackFinished::class.java)
                            .doOnNext(l("playback finished"))
                            .map { reportProblemData ->
                                val canShowQualityRate = mIsContentWatchedToEnd.compareAndSet(true, false)
                                // The popup is allowed if the content was watched to the end, or
                                // if at least 600000 ms passed since the start. For example, a
                                // playback stopped after 9 minutes that was not watched to the end
                                // gives false. The compareAndSet on the line above clears the
                                // flag, so one watched-to-end signal counts for only one finish.
                                val canShowAppRate = canShowQualityRate
                                        || System.currentTimeMillis() - mStartedPlayerTime >= WATCHED_TIME_TO_SHOW_POPUP
                                // показываем диалоги если видео посмотрено или время просмотра >= 10 мин
                                FinishedPlaybackData(
                                    reportProblemData = reportProblemData,
                                    canShowQualityRatePlayback = false,
                                    canShowAppRatePlayback = canShowAppRate,
                                )
                            }
                            .doOnNext { data ->
                                if (data.canShowAppRatePlayback) {
                                    // Called directly on the finish event, with no scheduler
                                    // switch, so it runs on the thread that emitted the event.
                                    showRateAppIfNeeded()
                                }
                            }
                            .filter { data ->
                                data.canShowQualityRatePlayback && !data.canShowAppRatePlayback
                            }
                    }
                    .doOnNext(l("watched enough for player session"))
                    .map { data ->
                        // показ диалога выбора качества каждый 10 раз
                        val currentPlayerSessionCount = mPreferencesManager.get(0, "player_session_count")
                        // The counter is read and then incremented, so the value tested below is
                        // the count from before this session.
                        mPreferencesManager.put(currentPlayerSessionCount + 1, "player_session_count")
                        // A stored count of 0 gives true and is saved as 1. A count of 10 also
                        // gives true, so every tenth session qualifies, starting with the first.
                        val canShowQualityRate = currentPlayerSessionCount % 10 == 0
                        FinishedPlaybackData(
                            reportProblemData = data.reportProblemData,
                            canShowQualityRatePlayback = canShowQualityRate,
                            canShowAppRatePlayback = data.canShowAppRatePlayback,
                        )
                    }
                    .switchMap { playbackData ->
                        appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_FRAGMENT, ClosePlayerFragmentEvent::class.java)
                            .take(1)
                            .map { playbackData }
                    }
                .doOnNext(l("player closed"))
                .subscribe(
                    { data ->
                        if (data.canShowAppRatePlayback && !data.canShowQualityRatePlayback) {
                            // The latest finished playback data waits for the next player
                            // close, so this runs only after a player close.
                            showRateAppIfNeeded()
                        }
                    },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION
                )
        )

        // Выясняем досмотрено ли видео
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_PLAYBACK, PlayerPlaybackStarted::class.java)
                .flatMap {
                    // With flatMap, each start adds one more listener for watched-to-end events;
                    // the flag they set is only read and cleared in the finish handler.
                    appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_PLAYBACK, ContentInPlaybackWatchedToEnd::class.java)
                }
                .doOnNext(l("content watched to end"))
                .doOnNext { mIsContentWatchedToEnd.set(true) }
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
        // After each start, every player-fragment close calls onClosePlayerFragment on the main
        // thread until the next start replaces this inner stream.
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_PLAYBACK, PlayerPlaybackStarted::class.java)
                .switchMap {
                    appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_FRAGMENT, ClosePlayerFragmentEvent::class.java)
                }
                .doOnNext(l("player fragment closed"))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { this.onClosePlayerFragment() }
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }

    /** Показывает запрос на оценку приложения, если сервисы Google Play доступны и условия показа выполнены */
    private fun showRateAppIfNeeded() {
        val appRater = mAppRater
        // Nothing is shown if Google Play services are not available for the AppRater's activity.
        if (!GooglePlayUtils.isGooglePlayServicesAvailable(appRater.mActivity)) {
            return
        }
        // The AVOD step logic applies when AppRater asks for it; otherwise only the one-time popup
        // below for SVOD after install can appear.
        if (appRater.shouldShowInAppReviewAvod) {
            // показываем диалог оценки приложения для AVOD
            val wasShow = mPreferencesManager.get("PREF_SHOW_RATE_APP_POPUP_USER_AVOD_LAST_STEP", false)
            // Once the last-step preference is true, the AVOD popup is not evaluated again.
            if (!wasShow) {
                var canShow = false
                if (appRater.shouldShowInAppReviewAvod
                    && !appRater.mPreferencesManager.get("PREF_SHOW_RATE_APP_POPUP_USER_RATE_TOP", false)
                ) {
                    // The first step, WATCH_CONTENT_10_MINUTES, only advances AppRater and shows
                    // nothing. The 24-hour and week steps show the popup when canGoAvodNextStep is
                    // true. The two-week step first marks the last step in AppRater's preferences
                    // and then returns canGoAvodNextStep. Any other step shows nothing.
                    canShow = when (appRater.avodStep) {
                        UserRateAppStep.WATCH_CONTENT_10_MINUTES -> {
                            appRater.tryGoAvodNextStep()
                            false
                        }
                        UserRateAppStep.PASS_24_HOURS, UserRateAppStep.PASS_WEEK -> appRater.canGoAvodNextStep
                        UserRateAppStep.PASS_TWO_WEEKS -> {
                            appRater.mPreferencesManager.put("PREF_SHOW_RATE_APP_POPUP_USER_AVOD_LAST_STEP", true)
                            appRater.canGoAvodNextStep
                        }

                        else -> false
                    }
                }
                if (canShow) {
                    // начать флоу оценки приложения
                    val appRaterPreparedInitData = RateAppPopupScreenInitData()
                    // Starts the rating flow with default init data.
                    mNavigator.showRateAppPopupScreen(appRaterPreparedInitData)
                }
            }
        } else if (mPreferencesManager.get("PREF_SHOW_RATE_APP_POPUP_AFTER_INSTALL_FOR_SVOD", true)
            && mPreferencesManager.get("PREF_SHOW_RATE_APP_POPUP_AFTER_PLAYER", false)
        ) {
            // показываем диалог оценки приложения после первой установки
            mNavigator.showRateAppPopupScreen(RateAppPopupScreenInitData())
            // Clearing the after-install flag after showing the popup means this branch shows it
            // only once.
            mPreferencesManager.put("PREF_SHOW_RATE_APP_POPUP_AFTER_INSTALL_FOR_SVOD", false)
        }
    }

    /**
     * Called on the main thread for each player-fragment close that follows a playback start.
     */
    abstract fun onClosePlayerFragment()

    /**
     * Holds the problem-report data from the finish event together with the two show decisions as
     * it moves through the stream.
     */
    class FinishedPlaybackData(
        val reportProblemData: ReportProblemData,
        val canShowQualityRatePlayback: Boolean,
        val canShowAppRatePlayback: Boolean
    )

    companion object {
        // Ten minutes in milliseconds, compared with the time elapsed since playback started.
        private const val WATCHED_TIME_TO_SHOW_POPUP = 600000L
    }
}
