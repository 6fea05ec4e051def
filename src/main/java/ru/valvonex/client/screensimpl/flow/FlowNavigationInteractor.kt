/*
 * Routes UI events from the flow screen to the navigator, acting on the video currently shown in
 * the flow. setCurrentContentParams turns a FlowResponseItem into a Video and a watch id, and
 * stores them in two mutable fields. The handlers registered in init read those fields when share,
 * watch, open-card or favourites events arrive. Until setCurrentContentParams has run, the
 * handlers that depend on the current video do nothing; only the favourites event and a watch
 * event carrying its own video still act.
 */
package ru.valvonex.client.screensimpl.flow

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.Action
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Video
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem

@BasePresenterScope
class FlowNavigationInteractor @Inject constructor(
    navigator: Navigator,
    mConnectionController: ConnectionController,
    val mDialogsController: DialogsController,
    mAppStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {

    /**
     * Replaced by setCurrentContentParams; the share, open-card and watch-by-action handlers read
     * it and do nothing while it is null.
     */
    var mCurrentVideo: Video? = null

    /**
     * Watch id of the current item, passed to playVideo together with the position when a
     * subscription-type action starts playback.
     */
    var mCurrentWatchId: String? = null

    init {
        registerInputHandler(ShareClickEvent::class.java) {
            mCurrentVideo?.let { video ->
                mNavigator.shareContent(video, true)
            }
        }
        registerInputHandler(WatchContentEvent::class.java) { event ->
            when {
                event.video != null -> {
                    val video = event.video
                    // A video carried by the event is handled without touching the current fields:
                    // its content card is opened and playback started inside one
                    // doInOneTransaction block.
                    if (video != null) mNavigator.doInOneTransaction {
                        mNavigator.showContentScreen(ContentCardScreenInitDataFactory.create(video))
                        mNavigator.playVideo(video)
                    }
                }

                // With neither a video nor an action, the event only opens the content card of the
                // current video.
                event.action == null -> {
                    mCurrentVideo?.let { video ->
                        mNavigator.showContentScreen(ContentCardScreenInitDataFactory.create(video))
                    }
                }

                else -> {
                    event.action?.let { action ->
                        val videoNumber = event.position
                        val productOptions = event.productOptions
                        // A missing action string is passed to Action.fromString as empty text.
                        val actionType = Action.fromString(action.action ?: "")

                        when (actionType) {
                            // Only these four action types start playback; any other action is
                            // ignored.
                            Action.USER_SUBSCRIPTION, Action.MOVIE_OPEN, Action.USER_CERTIFICATE, Action.USER_SUBSCRIPTION_FORCE_RENEW -> {
                                mCurrentVideo?.let {
                                    // The event's product options are written onto the stored
                                    // current video itself, and then Video(it) builds the instance
                                    // given to the player.
                                    it.productOptions = productOptions
                                    val currentVideo = Video(it)
                                    // Position 0 marks the first video as requested; position 3
                                    // gives false.
                                    val isFirstVideoRequested = videoNumber == 0
                                    mNavigator.playVideo(videoNumber, mCurrentWatchId, currentVideo, isFirstVideoRequested)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        registerInputHandler(FlowOpenContentCardEvent::class.java) {
            mCurrentVideo?.let {
                mNavigator.showContentScreen(ContentCardScreenInitDataFactory.create(it))
            }
        }
        registerInputHandler(OpenFavouritesClickEvent::class.java) {
            mNavigator.showWatchLaterScreen()
        }
    }

    fun setCurrentContentParams(item: FlowResponseItem) {
        // Elvis binds tighter than ==, so this compares the current id with the item id, or with
        // -1 when the item has none. For example, current id 42 and item id 42 returns early and
        // keeps the previous watch id and video. A null current video never matches.
        if (mCurrentVideo?.id == item.content_info?.id ?: -1) return
        mCurrentWatchId = item.video?.watchid
        mCurrentVideo = Video().apply {
            share_link = item.flow_data?.share_link
            // The compilation title takes priority over the item's own title.
            title = item.content_info?.compilation?.title ?: item.content_info?.title
            id = item.content_info?.id ?: -1
            kind = item.content_info?.kind ?: -1
            episode = item.content_info?.episode ?: -1
            season = item.content_info?.season ?: -1
            content_paid_types = ContentPaidType.fromTokens(item.content_info?.content_paid_types ?: arrayOf())
            // A compilation is attached only for an id of 0 or more; a missing compilation gives
            // -1 and leaves the field unset.
            if ((item.content_info?.compilation?.id ?: -1) >= 0) {
                compilation = Compilation().apply {
                    id = item.content_info?.compilation?.id ?: -1
                }
            }
        }
    }
}
