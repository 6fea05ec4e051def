/*
 * Runs one of many unrelated UI steps chosen by kind, casting target and argument to the types
 * that kind expects, so a caller must pair each kind with matching objects or the cast throws when
 * run() executes. Most branches only forward the argument to a presenter, navigator, screen or
 * view held by target; a few hold logic of their own: IMA player view hookup, cast button wiring,
 * flow seeking, watermark placement, reflective collection of fields and methods, and the log
 * queue limit. Nothing is computed at construction; every read of target state happens when run()
 * executes, usually on whatever thread posts it.
 */
package ru.valvonex.logging

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RelativeLayout
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.player.ima.ImaControllerImpl
import ru.valvonex.client.screensimpl.captcha.CaptchaScreen
import ru.valvonex.client.screensimpl.captcha.event.CaptchaTokenEvent
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController
import ru.valvonex.client.screensimpl.contentcard.event.click.SetRatingButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.holder.ContentCardBlockViewHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor
import ru.valvonex.client.screensimpl.flow.FlowScreenPresenter
import ru.valvonex.client.screensimpl.flow.event.FlowSeekEvent
import ru.valvonex.client.screensimpl.genres.interactor.GenresNavigationInteractor
import ru.valvonex.client.screensimpl.infinity.FlowCollectionMomentClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityNavigationInteractor
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.screensimpl.main.event.RenderFinishedEvent
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchNavigationInteractor
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreenPresenter
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreenPresenter
import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkVideoSurfaceEvent
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.download.VideoLayerHelper
import ru.valvonex.logging.applog.BufferedLogger
import ru.valvonex.models.AppLog
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.pages.holder.ModernPromoBlockViewHolder
import ru.valvonex.pages.interactor.navigation.ContentNavigationPagesInteractor
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.model.PlayerView
import ru.valvonex.screen.databinding.PagesModernPromoBlockBinding
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.tools.EventBus
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewSetupRunnable
import ru.valvonex.utils.ViewUtils

/**
 * One Runnable for unrelated UI tasks of other classes, selected by kind, with two
 * captured values, target and argument. (Kind 0, L.e's error log, is ErrorLogTask.)
 */
class UiTaskRunnable(val target: Any?, val argument: Any?, val kind: Int) : Runnable {

    /**
     * The order is swapped: the token goes to target and the screen to argument.
     */
    constructor(screen: CaptchaScreen, token: String?) : this(token, screen, 2)

    /**
     * Fixes kind 4 and keeps the natural order: the controller becomes target and the action
     * becomes argument, unlike the captcha constructor above.
     */
    constructor(controller: ContentCardInteractorsController, action: Function0<*>) : this(controller, action, 4)

    /**
     * Kinds with no branch below (0, 3, 16 and any number not listed) fall into the final else and
     * are treated as ContentNavigationPagesInteractor tasks.
     */
    override fun run() {
        when (kind) {
            1 -> {
                run {
                    // Kind 1: target is the IMA controller, argument the player view, which may be
                    // null.
                    val layout = target as ImaControllerImpl
                    val playerView = argument as PlayerView?

                    layout.mPlayerView = playerView

                    // The player view is stored before this lookup even when null, so a null view
                    // clears mPlayerView and leaves container null, skipping everything below.
                    val parent = playerView?.getParent()
                    val container: FrameLayout? =
                        if (parent != null) parent.findViewById(R.id.imasdk_player_container) else null
                    // When the container is missing, mImaSdkPlayerView keeps its previous value
                    // and the awaiting flag stays set, so a later kind-1 task with a usable view
                    // can still start the ad.
                    if (container != null) {
                        ViewUtils.setViewVisible(container, true)
                        layout.mImaSdkPlayerView = container

                        // compareAndSet lets only one caller start the surface ad. Request and
                        // settings are cleared after it starts.
                        if (layout.mIsAwaitingPlayerView.compareAndSet(true, false)) {
                            // The ad starts before the request and settings are nulled, so
                            // startAwaitingSurfaceAd can still read them.
                            layout.startAwaitingSurfaceAd()
                            layout.mAdsRequest = null
                            layout.mAdsRenderingSettings = null
                        }
                    }
                }
            }
            2 -> {
                // Kind 2: the token sits in target and is cast to a non-null String, so a null
                // token passed to the captcha constructor throws here instead of firing an event.
                val event = CaptchaTokenEvent(target as String)
                (argument as CaptchaScreen).fireEvent(event)
            }
            4 -> {
                // The action runs only while a presenter is attached.
                if ((target as ContentCardInteractorsController).mPresenter != null) {
                    (argument as Function0<*>).invoke()
                }
            }
            5 -> {
                val viewHolder = target as ContentCardBlockViewHolder<*, *>
                // Kind 5: while the block state is still loading, mNeedFireVisibility stays true,
                // so a later kind-5 task with a loaded state fires it then.
                if (viewHolder.mNeedFireVisibility && !(argument as PapirusBlockState).isLoading) {
                    // The flag is reset before firing, so visibility fires once per request even
                    // if fireVisibility re-enters.
                    viewHolder.mNeedFireVisibility = false
                    viewHolder.fireVisibility()
                }
            }
            6 -> run {
                // Kind 6: with no card data, or when toContent gives null, nothing happens.
                val o = target as DetailsBlockInteractor

                val contentCard = o.mContentCardInfoInteractor.data
                val content = contentCard?.toContent()

                if (content != null) {
                    val rateEvent = argument as SetRatingButtonClickEvent
                    val userRate = rateEvent.userRating
                    val recommendationRateScreenInitData: RecommendationRateScreenInitData =
                        RecommendationRateScreenInitData(content, userRate)
                    Navigator.notImplementedAssert()
                }
            }
            7 -> {
                // Kind 7: navigator, data interactor and Rocket interactor are all reached through
                // the block's navigation interactor.
                val interactor = (target as WatchAlsoBlockInteractor).mNavigationInteractor
                val clickEvent = argument as CollectionItemLongClickEvent
                val dataInteractor = interactor.mDataInteractor
                // The position must already hold data. A null item shows nothing.
                Assert.assertTrue(dataInteractor.hasData(clickEvent.position))
                // getData is called after the assert, so in builds where Assert.assertTrue does
                // not throw, an empty position reaches this cast and yields null.
                val content = dataInteractor.getData(clickEvent.position) as LightContent?
                if (content != null) {
                    // Parents are the content card page first, then the block's section.
                    val parents = interactor.mRocketInteractor.createLongClickParents()
                    val initData = LongClickContentScreenInitData(
                        content,
                        LongClickContentScreenInitData.PosterType.CONTENT_CARD,
                        clickEvent.viewProperties,
                        parents
                    )
                    interactor.mNavigator.showLongClickContent(initData)
                }
            }
            8 -> {
                // Kinds 8, 9 and 10 each hand argument to the presenter's navigation interactor;
                // the cast's type picks which doBusinessLogic overload is called at compile time.
                val presenter1 = target as DownloadStartScreenPresenter
                val arg = argument as DownloadChooseScreenInitData
                presenter1.mNavigationInteractor.doBusinessLogic(arg)
            }
            9 -> {
                val presenter2 = target as DownloadStartSerialScreenPresenter
                val arg = argument as DownloadChooseSerialScreenInitData
                presenter2.mNavigationInteractor.doBusinessLogic(arg)
            }
            10 -> {
                // Same presenter type as kind 9; only the argument differs, a Video instead of the
                // serial init data.
                val presenter2 = target as DownloadStartSerialScreenPresenter
                val video = argument as Video
                presenter2.mNavigationInteractor.doBusinessLogic(video)
            }
            11 -> {
                // Kind 11: with no cast button attached, the task does nothing.
                val interactor = target as CastInteractor
                val content = argument as FilmSerialCardContent?
                val castButton = interactor.mCastButton
                if (castButton != null) {
                    // As the content card's cast block does: until a connection exists a tap shows
                    // the remote warning, then the button drops its custom behaviour.
                    castButton.setCustomBehaviourRunnable {
                        // The connection is checked at each tap, not when the runnable is
                        // installed, and content is the value captured when this task ran.
                        if (!interactor.mCastUiSdkHelper.hasConnection()) {
                            interactor.mNavigator.showRemoteWarningScreen(content, false)
                        } else {
                            castButton.setCustomBehaviourRunnable(null)
                        }
                    }
                }
            }
            12 -> {
                // Kind 12: argument must be a FlowSeekEvent whose forward flag picks the
                // direction.
                val screen = target as FlowScreenPresenter
                // No seek happens once the TV video end has been triggered.
                if (!screen.mIsTvOnVideoEndedTriggered.get()) {
                    val statisticsController = screen.embeddedPlayerStatisticsController
                    // Set before seeking so statistics record the seek as such.
                    statisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.SEEK
                    val forward = (argument as FlowSeekEvent).forward
                    screen.embeddedPlayer.seek(forward)
                    // The timeline is refreshed after the seek so it shows the player's new
                    // position.
                    screen.flowPlayerController.updateTimelinePlayerPosition()
                }
            }
            13 -> {
                val interactor5 = target as GenresNavigationInteractor
                val initData = argument as LongClickContentScreenInitData
                interactor5.mNavigator.showLongClickContent(initData)
            }
            14 -> {
                val interactor6 = target as InfinityNavigationInteractor
                // Kind 14: argument must be non-null; toVideo converts it before the navigator
                // starts playback.
                val unfinishedContent = argument as LightUnfinishedContent
                val video = unfinishedContent.toVideo()
                // Playback resumes from watch_time.
                interactor6.navigator.playVideo(unfinishedContent.watch_time, video)
            }
            15 -> {
                val interactor6 = target as InfinityNavigationInteractor
                val clickEvent = argument as FlowCollectionMomentClickEvent
                // Kind 15: the whole item list of the clicked moment is shown as a modal flow.
                interactor6.navigator.showModalFlowScreen(clickEvent.items)
            }
            17 -> {
                // Kind 17: the finished pages state is wrapped and sent as an event to the main
                // screen.
                val event = RenderFinishedEvent(argument as PagesScreenState)
                (target as MainScreen).fireEvent(event)
            }
            18 -> {
                val interactor4 = target as PersonNavigationInteractor
                val initData = argument as ContentCardScreenInitData
                interactor4.navigator.showContentScreen(initData)
            }
            19 -> {
                val interactor = target as CollectionNavigationInteractor

                // Kind 19: forwards the prepared long-click data unchanged; kinds 13, 21 and the
                // else branch do the same for their own interactors.
                interactor.mNavigator.showLongClickContent(argument as LongClickContentScreenInitData)
            }
            20 -> {
                (target as LandingScreenPresenter).updatePlayerModel(argument as LandingState)
            }
            21 -> {
                val interactor3 = target as LiveSearchNavigationInteractor
                val initData = argument as LongClickContentScreenInitData
                interactor3.mNavigator.showLongClickContent(initData)
            }
            22 -> {
                val presenter2 = target as ShareContentScreenPresenter
                // Kind 22: the intent is started from the presenter's own activity.
                val intent: Intent? = argument as Intent?
                presenter2.activity.startActivity(intent)
            }
            23 -> {
                val presenter2 = target as SuperVpkModernScreenPresenter
                // Kind 23: the event's surface must be non-null, or the non-null assertion throws
                // before applySurface runs.
                presenter2.embeddedPlayer.applySurface(
                    (argument as SuperVpkVideoSurfaceEvent).surface!!
                )
            }
            24 -> {
                val screen = target as TvChannelPlayerScreen
                val watermark = argument as Watermark

                // scale_factor is a percentage of the player's size, as WatermarkKt reads it.
                val scale = watermark.scaleFactor / 100f

                // Example: scaleFactor 25 gives scale 0.25, passed with the player view's current
                // width and height, so the view must already be measured for the size to be right.
                val binding = screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding
                binding
                    .watermarkImage
                    .setWatermark(
                        watermark,
                        binding.exoplayerView.width,
                        binding.exoplayerView.height,
                        scale)

                // The watermark is read back from the image view rather than from argument, so
                // when setWatermark leaves none, the layout rules stay as they were.
                val watermarkForUpdate = binding.watermarkImage.watermark
                if(null != watermarkForUpdate){
                    val layoutParams = binding.watermarkImage.layoutParams as RelativeLayout.LayoutParams

                    // Old alignment rules are removed first so a position change leaves no
                    // conflicting rules.
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                    // Any position other than the four named ones, including null, falls back to
                    // top-left, the same rules as TOP_LEFT.
                    when(watermarkForUpdate.position){
                        WatermarkPosition.TOP_LEFT -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        }
                        WatermarkPosition.TOP_RIGHT -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                        }
                        WatermarkPosition.BOTTOM_LEFT -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        }
                        WatermarkPosition.BOTTOM_RIGHT -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                        }
                        else -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        }
                    }

                    // Assigning the params back makes the view request a new layout, so the
                    // changed rules take effect.
                    binding.watermarkImage.layoutParams = layoutParams
                }

                // Runs even when no watermark was set.
                screen.applyWatermarkMargin(screen.mControlsHidden)
            }
            25 -> {
                val screen = target as WhoIsWatchingNavigationInteractor.GoToBaseScreen
                // Kind 25: target holds the choice made on the who-is-watching screen, argument is
                // the navigator that acts on it.
                val childSelected = screen.childProfileChosen
                val navigator = argument as Navigator
                // Branch order matters. Child with flow runs in one transaction. Child alone goes
                // to the main page. A flow stack marked for reload is cleared before the base
                // screen is shown. Anything else closes the current fragment.
                if (childSelected && screen.showFlow) {
                    navigator.doInOneTransaction(VideoLayerHelper(17))
                } else if (childSelected) {
                    navigator.showMainPage()
                } else if (navigator.isFlowStackIndex() && screen.shouldReloadScreen) {
                    // The current stack index is read before clearing, so the stack cleared is the
                    // one in front.
                    navigator.clearStack(navigator.getCurrentFragmentStackIndex())
                    navigator.showBaseScreen()
                } else {
                    navigator.closeCurrentFragment()
                }
            }
            26 -> {
                // Collects the fields and every method with no parameters on the target's class,
                // then hands them to a UI-thread task. The target must not be null.
                val fields: Array<Field> = ReflectUtils.getFields(target, true)
                // addAllMethods fills this list from the target's runtime class; fields come from
                // getFields with the flag true.
                val allMethods = ArrayList<Method>()
                ReflectUtils.addAllMethods(target!!.javaClass, allMethods)
                // When toArray gives null, methods4Execute stays null and the UI task gets null in
                // place of a method list.
                val methods: Array<Method>? = ArrayUtils.toArray(Method::class.java, allMethods)
                var methods4Execute: MutableList<Method>? = null
                if (null != methods) {
                    methods4Execute = ArrayList()
                    for (method in methods) {
                        val paramTypes = method.parameterTypes
                        // A method is kept if it takes no parameters; a null parameter array
                        // counts as none.
                        if (paramTypes == null || paramTypes.isEmpty()) {
                            methods4Execute.add(method)
                        }
                    }
                }

                // The context may be null and is passed on unchecked along with target itself.
                val context = argument as Context?
                ThreadUtils.runOnUiThread(
                    ViewSetupRunnable(
                        context,
                        fields,
                        methods4Execute,
                        target,
                        17
                    )
                )
            }
            27 -> {
                // Kind 27: target is the buffered logger whose queue receives argument.
                val logger1 = target as BufferedLogger
                // At exactly 1000 the oldest entry is dropped before the new one is added, so this
                // path keeps the queue at 1000.
                if (logger1.logQueue.size == 1000) {
                    logger1.logQueue.removeFirst()
                }
                // The entry goes at the end, so the queue stays ordered oldest first and
                // removeFirst always drops the oldest.
                logger1.logQueue.addLast(argument as AppLog)
            }
            28 -> {
                val binding = target as PagesModernPromoBlockBinding
                // Kind 28: mCurrentPosition is read when the task runs, so the next page follows
                // whatever position the holder shows at that moment.
                val viewHolder = argument as ModernPromoBlockViewHolder
                // Moves to the next page with a smooth scroll. No check against the last index is
                // made here.
                binding.list.setCurrentItem(
                    viewHolder.mCurrentPosition + 1,
                    true
                )
            }
            else -> run {
                // Target must be a ContentNavigationPagesInteractor and argument the long-click
                // data; any other pairing throws at these casts.
                val navigationInteractor = target as ContentNavigationPagesInteractor
                val initData = argument as LongClickContentScreenInitData
                navigationInteractor.navigator.showLongClickContent(initData)
            }
        }
    }
}
