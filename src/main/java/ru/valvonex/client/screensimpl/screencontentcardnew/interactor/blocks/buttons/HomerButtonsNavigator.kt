/*
 * Turns a clicked content-card button into navigation or an app-wide action event. onButtonClick
 * parses the button's action token. For movie opening, it chooses between the season quality
 * picker for a purchase, offline playback of a download, and a MapiActionEvent. Subscription
 * buttons open a landing, while certificate and force-renew buttons go straight to the event.
 * notifyMapiActionEvent copies into ActionParams only the button params each action uses, then
 * posts the event to AppStatesGraph.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.extensions.content.hasSvod
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.SeasonsInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.homerv2.ButtonActionV2
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.utils.Assert

@BasePresenterScope
class HomerButtonsNavigator @Inject constructor (
    val contentParamsHolder: ContentParamsHolder,
    val appStatesGraph: AppStatesGraph,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val castBlockInteractor: CastBlockInteractor,
    val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler,
    val navigator: Navigator,
    val seasonsInteractor: SeasonsInteractor,
) {

    /**
     * Params stay null when the button has none or the action is not one of the four mapped ones.
     * The event is posted either way, so a null action still sends an event with null params.
     */
    fun notifyMapiActionEvent(action: Action?, buttonAction: ButtonActionV2) {
        var params: ActionParams? = null
        val buttonParams = buttonAction.params
        if (buttonParams != null) {
            params = when (action) {
                Action.MOVIE_OPEN -> ActionParams().apply {
                    this.id = buttonParams.id
                    this.play = buttonParams.play
                    this.purchase_options = buttonParams.purchase_options
                    this.resumeTime = buttonParams.timestamp
                    this.isAudio = buttonParams.isAudio
                }
                Action.USER_SUBSCRIPTION -> ActionParams().apply {
                    this.subscription_id = buttonParams.subscriptionId
                    this.purchase_options = buttonParams.purchase_options
                }
                Action.USER_CERTIFICATE -> ActionParams().apply {
                    this.certificate_key = buttonParams.certificate_key
                    this.secret_activate = buttonParams.secret_activate
                }
                Action.USER_SUBSCRIPTION_FORCE_RENEW -> ActionParams().apply {
                    this.subscription_id = buttonParams.subscriptionId
                }
                else -> null
            }
        }
        appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
    }

    fun onButtonClick(
        buttonAction: ButtonActionV2,
        episodeForPurchase: ContentCardEpisode?,
        info: ContentCardInfo?,
    ) {
        val contentParams = contentParamsHolder.contentParams

        // Without card info the season list is empty, so the season lookup below finds nothing and
        // the click returns.
        val seasons = info?.let {
            seasonsInteractor.mapSeasons(info.model)
        } ?: emptyList()
        // A missing token is passed as an empty string, and a null result from Action.fromString
        // ends the click with nothing done.
        val action = Action.fromString(buttonAction.action.token ?: "") ?: return
        when (action) {
            Action.MOVIE_OPEN -> {
                val isVideo = contentParamsHolder.contentParams.isVideo
                val model = info?.model ?: return
                val params = buttonAction.params
                // On video content, a purchase button only posts the action event. On a series it
                // needs the episode to buy, finds that episode's season and opens the quality
                // picker for that season. For example, an episode of season 2 opens the picker for
                // the season numbered 2. A missing episode, season or season id ends the click.
                if (params != null && params.purchase_options) {
                    val season = if (isVideo) {
                        notifyMapiActionEvent(action, buttonAction)
                        return
                    } else {
                        episodeForPurchase ?: return
                        seasons.find { it.number == episodeForPurchase.season }
                    } ?: return
                    navigator.showChooseContentQualityScreen(
                        ChooseContentQualityInitData(
                            season.season_id ?: return,
                            ChooseContentQualityInitData.ContentType.SEASON,
                        )
                    )
                    return
                }
                // Both branches yield the item to play and whether it is downloaded and playable.
                // For a video that item is the whole content. For a series it is the purchase
                // episode, turned into a video under the card's content id.
                val downloadInfo = if (isVideo) {
                    val content = model.toContent()
                    val isDownloadedAndCanPlay = handleDownloadInteractor.isDownloadedAndCanPlay(
                        content
                    )
                    content to isDownloadedAndCanPlay
                } else {
                    episodeForPurchase ?: return
                    val video = episodeForPurchase.toVideo(contentParams.contentId)
                    val isDownloadedAndCanPlay = handleDownloadInteractor.isDownloadedAndCanPlay(
                        video
                    )
                    video to isDownloadedAndCanPlay
                }

                val (content, canPlay) = downloadInfo

                // A downloaded, playable item plays from the offline catalog only when there is no
                // cast connection. Otherwise the action event is posted.
                if (canPlay && !castBlockInteractor.castUiSdkHelper.hasConnection()) {
                    // The offline file is looked up with the key of the same item that was just
                    // checked.
                    val offlineFile = handleDownloadInteractor.mOfflineCatalog[OfflineFile.getKey(content)]
                    Assert.assertNotNull("[offlineFile] не должен равняться null", offlineFile)
                    navigator.playOfflineFile(
                        dialogsController,
                        offlineFile,
                        storageHandler,
                        false,
                    )
                    return
                }
                notifyMapiActionEvent(action, buttonAction)
            }
            Action.USER_SUBSCRIPTION -> {
                val model = info?.model ?: return

                // A button with no params or no subscription id passes -1 to the landing.
                val subscriptionId = buttonAction.params?.subscriptionId ?: -1

                // Content without svod throws IllegalStateException here instead of returning.
                if (model.hasSvod()) {
                    val landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                    landingInitData.subscriptionId = subscriptionId
                    navigator.showLanding(landingInitData)
                } else {
                    throw IllegalStateException("content must have svod")
                }
            }
            // These two actions need no local check and go straight to the event.
            Action.USER_CERTIFICATE, Action.USER_SUBSCRIPTION_FORCE_RENEW -> {
                notifyMapiActionEvent(action, buttonAction)
            }
            else -> {}
        }
    }
}
