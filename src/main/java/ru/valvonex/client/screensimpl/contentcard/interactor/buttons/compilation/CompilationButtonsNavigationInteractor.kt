/*
 * Turns button presses on a compilation's content card into navigation or app events. The two
 * click handlers read the current ContentParams from a shared holder. For a SUBSCRIBE button, each
 * handler starts a subscribe request and hands back an Observable of new button-block state. For
 * any other button, each handler takes the first or second button action from the homer buttons
 * data and passes it to navigate. navigate parses the action string and, depending on the action,
 * opens the quality chooser or a landing, plays a downloaded file, or sends a MapiActionEvent
 * through the app states graph. It relies on the current episode and season data having been
 * loaded before it is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.hasSvod
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.factory.HomerActionParamsFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.Action
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
@BasePresenterScope
class CompilationButtonsNavigationInteractor @Inject constructor(
    private val homerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    private val navigator: Navigator,
    private val subscribeDataInteractor: SubscribeDataInteractor,
    private val stateInteractor: ButtonsStateInteractor,
    private val castBlockInteractor: CastBlockInteractor,
    private val handleDownloadInteractor: HandleDownloadInteractor,
    private val storageHandler: DownloadStorageHandler,
    private val dialogsController: DialogsController,
    private val currentEpisodeInteractor: CurrentEpisodeInteractor,
    private val seasonDataInteractor: SeasonDataInteractor,
    private val contentParamsHolder: ContentParamsHolder,
    private val appStatesGraph: AppStatesGraph
) {

    fun navigate(buttonAction: ButtonAction, contentParams: ContentParams) {
        // A null action string is passed on as empty, and Action.fromString decides what that
        // parses to.
        val action = Action.fromString(buttonAction.action ?: "")
        // This stays -1 for the landing unless the button carries a user_subscription block.
        var subscriptionId = -1

        when (action) {
            Action.MOVIE_OPEN -> {
                // Both data sources are expected to be loaded already; if either is still null,
                // the returns below end the branch without navigating.
                Assert.assertTrue("currentEpisode must have data", currentEpisodeInteractor.hasData())
                Assert.assertTrue("seasonsData must have data", seasonDataInteractor.hasData())
                val currentEpisode = currentEpisodeInteractor.data ?: return
                val seasonsData = seasonDataInteractor.data ?: return
                // A missing movie_open block or a null flag counts as false and leads to playback.
                if (buttonAction.movie_open?.purchase_options == true) {
                    val currentEpisodeSeason =
                        seasonsData.find { it.number == currentEpisode.season } ?: return
                    val currentSeasonId = currentEpisodeSeason.season_id ?: return
                    navigator.showChooseContentQualityScreen(
                        ChooseContentQualityInitData(
                            currentSeasonId,
                            ChooseContentQualityInitData.ContentType.SEASON
                        )
                    )
                } else {
                    // The episode is turned into a video under the card's content id, and that
                    // video keys the download check and the offline catalog lookup.
                    val localVideo = currentEpisode.toVideo(contentParams.contentId)

                    // Downloaded content is played offline unless a cast device is connected
                    if (handleDownloadInteractor.isDownloadedAndCanPlay(localVideo) &&
                        !castBlockInteractor.mCastUiSdkHelper.hasConnection()
                    ) {
                        // The catalog entry is keyed by OfflineFile.getKey of the same local video
                        // that passed the download check.
                        val offlineFile =
                            handleDownloadInteractor.mOfflineCatalog.get(OfflineFile.getKey(localVideo))
                        Assert.assertNotNull(offlineFile)
                        navigator.playOfflineFile(dialogsController, offlineFile, storageHandler, false)
                    } else {
                        // Playback that is neither offline nor quality-choosing is not started
                        // here; the parsed action and its params are published as a
                        // MapiActionEvent for other parts of the app to handle.
                        val actionParams =
                            HomerActionParamsFactory.createActionParams(action, buttonAction)
                        appStatesGraph.notifyEvent(
                            MapiActionEvent(
                                MapiActionEventData(
                                    action,
                                    actionParams
                                )
                            )
                        )
                    }
                }
            }

            // Unlike MOVIE_OPEN, this branch returns before its assert when data is missing, so
            // the assert after the returns only runs with data present.
            Action.USER_SUBSCRIPTION -> {
                val currentEpisode = currentEpisodeInteractor.data ?: return
                val seasonsData = seasonDataInteractor.data ?: return
                buttonAction.user_subscription?.let {
                    subscriptionId = it.subscription_id
                }
                Assert.assertTrue("currentEpisode must have data", currentEpisodeInteractor.hasData())
                // A real episode must itself have an SVOD paid type; for a fake episode the
                // seasons are checked instead.
                if (!currentEpisode.fake) {
                    Assert.assertTrue(
                        "episode.hasSvod() must be true",
                        ContentPaidType.hasSvod(currentEpisode.content_paid_types)
                    )
                } else {
                    // Fake seasons and seasons without paid types are skipped; every other season
                    // must have SVOD.
                    for (season in seasonsData) {
                        // Seasons without paid types are skipped
                        if (!season.fake && !season.content_paid_types.isNullOrEmpty()) {
                            Assert.assertTrue(
                                "season.hasSvod() must be true",
                                season.content_paid_types!!.hasSvod()
                            )
                        }
                    }
                }
                val contentCardEpisode = currentEpisode
                // contentId holds the episode's id while contentType is COMPILATION, so the
                // landing receives the episode together with the compilation type.
                val initData = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                initData.contentId = contentCardEpisode.id
                initData.contentType = ObjectType.COMPILATION
                initData.subscriptionId = subscriptionId
                navigator.showLanding(initData)
            }

            // These two actions need no local state and are forwarded unchanged as a
            // MapiActionEvent.
            Action.USER_CERTIFICATE,
            Action.USER_SUBSCRIPTION_FORCE_RENEW -> {
                val actionParams =
                    HomerActionParamsFactory.createActionParams(action, buttonAction)
                appStatesGraph.notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(
                            action,
                            actionParams
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * onStateChanged receives the state Observable unsubscribed, so the caller decides when the
     * subscribe request runs.
     */
    fun onFirstButtonClick(buttonsType: ButtonsType?, onStateChanged: (Observable<ButtonsBlockState>) -> Unit) {
        val contentParams = contentParamsHolder.contentParams
        when (buttonsType) {
            ButtonsType.SUBSCRIBE -> {
                // A subscribe starts only while mPendingSubscribedState is null; taps made while
                // it is set do nothing.
                if (subscribeDataInteractor.mPendingSubscribedState == null) {
                    // Each Boolean from the subscribe call is mapped into a new ButtonsBlockState
                    // by the state interactor.
                    onStateChanged.invoke(
                        (subscribeDataInteractor.subscribe(contentParams) as Observable<Boolean>)
                            .map { stateInteractor.updateSubscribeButtonsBlockState(it) })
                }
            }

            else -> {
                // If the homer buttons data is not loaded or has no main first action, the tap
                // does nothing.
                val mainFirstButtonAction = homerContentCardButtonsInteractor
                    .data?.getMainFirstButtonAction()
                mainFirstButtonAction?.let { navigate(it, contentParams) }
            }
        }
    }

    /**
     * Mirrors onFirstButtonClick; the SUBSCRIBE case is identical, and only the source of the
     * action in the other case differs.
     */
    fun onSecondButtonClick(buttonsType: ButtonsType?, onStateChanged: (Observable<ButtonsBlockState>) -> Unit) {
        val contentParams = contentParamsHolder.contentParams
        when (buttonsType) {
            ButtonsType.SUBSCRIBE -> {
                if (subscribeDataInteractor.mPendingSubscribedState == null) {
                    onStateChanged.invoke(
                        (subscribeDataInteractor.subscribe(contentParams) as Observable<Boolean>)
                            .map { stateInteractor.updateSubscribeButtonsBlockState(it) })
                }
            }

            else -> {
                // The action is read from the main second button object, and any null along the
                // way leaves the tap with no effect.
                val mainSecondButtonAction =
                    homerContentCardButtonsInteractor.data
                        ?.getMainSecondButton()?.action
                mainSecondButtonAction?.let { navigate(it, contentParams) }
            }
        }
    }

}
