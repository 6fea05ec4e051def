/*
 * Presenter for a content card screen that assembles the card from independent block interactors.
 * On enter it loads the content info and derives a ContentCardConfig from the init data, the watch
 * progress and an A/B flag. It builds the blocks once, recomputes their order, then fans out to
 * each active block interactor. Every block state an interactor emits is merged by the blocks
 * controller and fired as screen state. The active interactor list depends on whether the init
 * data marks the content as audio, and onInited must run before onEnter so the interactors hold
 * the presenter contract and the params holder has its init data.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew

import androidx.media3.ui.PlayerView
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.VideoPlayerSurfaceEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.factory.ContentCardConfig
import ru.valvonex.client.screensimpl.screencontentcardnew.factory.ContentCardScreenStateFactory
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.NewContentCardBlocksController
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about.AboutBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions.NewActionsBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials.AdditionalMaterialsBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner.BannerBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast.BroadcastBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.NewButtonsBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections.CollectionsBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators.NewCreatorsBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes.NewEpisodesBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main.NewMainBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio.MainAudioBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo.NewRatingInfoBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar.SimilarBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer.TrailerBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso.NewWatchAlsoBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfoInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Dependencies kept as properties are used from the lifecycle methods; plain constructor
 * parameters are only read by the interactor list initializers further down.
 */
@BasePresenterScope
class NewContentCardScreenPresenter @Inject constructor(
    private val contentCardInfoInteractor: ContentCardInfoInteractor,
    private val castBlockInteractor: CastBlockInteractor,
    private val contentParamsHolder: ContentParamsHolder,
    private val handleDownloadInteractor: HandleDownloadInteractor,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val screenResultProvider: ScreenResultProvider,

    private val trailerBlockInteractor: TrailerBlockInteractor,
    private val rocketInteractor: NewContentCardRocketInteractor,
    private val blocksController: NewContentCardBlocksController,
    private val abTestsManager: AbTestsManager,
    actionsBlockInteractor: NewActionsBlockInteractor,
    mainBlockInteractor: NewMainBlockInteractor,
    episodesBlockInteractor: NewEpisodesBlockInteractor,
    creatorsBlockInteractor: NewCreatorsBlockInteractor,
    buttonsBlockInteractor: NewButtonsBlockInteractor,
    additionalMaterialsBlockInteractor: AdditionalMaterialsBlockInteractor,
    bannerBlockInteractor: BannerBlockInteractor,
    broadcastBlockInteractor: BroadcastBlockInteractor,
    ratingInfoBlockInteractor: NewRatingInfoBlockInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    watchAlsoBlockInteractor: NewWatchAlsoBlockInteractor,
    collectionsBlockInteractor: CollectionsBlockInteractor,
    // audio blocks
    aboutBlockInteractor: AboutBlockInteractor,
    mainAudioBlockInteractor: MainAudioBlockInteractor,
    similarBlockInteractor: SimilarBlockInteractor,
) : BaseCoroutineScreenPresenter<ContentCardScreenInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {
    // Last surface received from VideoPlayerSurfaceEvent, null until one arrives; it is written by
    // the event handler and read in onEnter and inside the load flow, so it is marked volatile.
    @Volatile
    private var playerView: PlayerView? = null

    // Reports every back press as consumed, whatever the screen state.
    override fun consumeBackPress(): Boolean {
        return true
    }

    override fun needToShowPopupIfNoConnection(): Boolean = true

    override fun onDestroy() {
        // Clearing the controller leaves blocksMap empty, so the next load rebuilds the blocks
        // from the factory instead of reusing old ones.
        blocksController.reset()
        trailerBlockInteractor.onLeave()
        castBlockInteractor.onLeave()
        handleDownloadInteractor.removeInformer()
    }

    override fun onEnter() {
        prefetcher.cancelPendingPrefetches()
        // Hands over the stored surface, which may be null if no surface event has arrived yet.
        trailerBlockInteractor.updatePlayerSurface(playerView)
        castBlockInteractor.onEnter()
        // blocksInteractors is a getter that reads initData on each access, so audio content gets
        // the audio list here and in every other loop.
        blocksInteractors.forEach { it.onEnter() }

        // Data comes from params that onInited put into contentParamsHolder.
        val contentInfoUseCase = contentCardInfoInteractor.loadData(params = contentParamsHolder.contentParams)
            .onEach { contentCardModel ->
                castBlockInteractor.setContentData(contentCardModel)

                // isVideo comes from the init params, while the watch time check below uses the
                // loaded model's isVideo, so the two may differ.
                val isVideo = initData.contentParams.isVideo
                val watchTime = contentCardModel.watchTime
                // for videos only unfinished progress counts, otherwise any watch record does
                val hasWatchTime = if (contentCardModel.model.isVideo) {
                    // A video with watch_time 120 and finished false counts; the same record with
                    // finished true does not.
                    watchTime != null && watchTime.watch_time > 0 && !watchTime.finished
                } else {
                    // Any positive field is enough, e.g. id 5 with watch_time 0, episode 0 and
                    // season_number 0 still counts.
                    watchTime != null && (watchTime.id > 0 || watchTime.watch_time > 0 || watchTime.episode > 0
                            || watchTime.season_number > 0)
                }
                // Collections are enabled only when the A/B test contains group "2".
                val hasCollections = abTestsManager.core.isAbTestContains("ab_content_collections_android", "2", false)
                val isAudio = initData.contentParams.isAudio
                val config = ContentCardConfig(isVideo, isAudio, hasWatchTime, hasCollections)

                // blocks are created once, their order is rebuilt on every load
                if (blocksController.blocksMap.isEmpty()) {
                    // Keyed by block type, so if two created blocks share a type, the later one
                    // wins.
                    blocksController.blocksMap.putAll(
                        ContentCardScreenStateFactory.createBlocks(config).associateBy { it.type }
                    )
                }
                // The order is recomputed on every emission, so a change in hasWatchTime or
                // another config field reorders the blocks while the block states already in
                // blocksMap are kept.
                blocksController.blocksOrder = ContentCardScreenStateFactory.createBlocksOrder(config)

                // The model is set before the impression notification so the notification can use
                // it.
                rocketInteractor.contentCardModel = contentCardModel.model
                rocketInteractor.notifyDataLoadedForImpression()

                // The surface is applied again once the content is known, after the blocks have
                // been set up.
                trailerBlockInteractor.updatePlayerSurface(playerView)
            }
            .flatMapMerge { contentCardData ->
                blocksInteractors.asFlow()
                    .flatMapMerge { interactor ->
                        interactor.loadData(contentInfo = contentCardData)
                            .onEach { updatedState -> fireState(blocksController.updateBlock(updatedState)) }
                    }

            }.map {
                // Each block emission already fired its merged state in onEach, so the use case
                // itself only yields a bare ScreenState. Because flatMapMerge does not cancel
                // earlier inner flows, a second content emission starts another fan-out alongside
                // the first.
                ScreenState()
            }

        // The flow runs under a fixed tag, so it can be identified by that tag later.
        tryFireUseCase(contentInfoUseCase, tag = CONTENT_INFO_USE_CASE_TAG)
        // The DISABLE_REQUESTS result is consumed and discarded here.
        screenResultProvider.consumeScreenResult<Unit>(ScreenResultKeys.DISABLE_REQUESTS)
        // A saved player position returned from another screen is forwarded to the trailer.
        screenResultProvider.consumeScreenResult<Int>(ScreenResultKeys.PLAYER_SAVE_PROGRESS)?.let {
            trailerBlockInteractor.updatePlayerProgress(it)
        }
    }

    override fun onReload() {
        // not implemented
    }

    override fun onInited() {
        // This must precede onEnter, whose load reads contentParamsHolder.contentParams.
        contentParamsHolder.setInitData(initData)
        // Only the interactors of the currently active list receive the contract.
        blocksInteractors.forEach {
            it.setPresenterContract(presenterContract)
        }
    }

    // Block data is cleared but blocksMap stays filled; only onDestroy resets it.
    override fun onLeave() {
        trailerBlockInteractor.onPause()
        rocketInteractor.clearDataForNonPopup()
        castBlockInteractor.clearData()
        blocksInteractors.forEach { it.clearData() }
    }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val commonEvents = arrayOf<Flow<*>>(
            collector.ofType<VideoPlayerSurfaceEvent>()
                .onEach {
                    // The surface is stored so that onEnter and later loads can reapply it.
                    playerView = it.playerView
                    trailerBlockInteractor.updatePlayerSurface(it.playerView)
                },

            collector.ofType<BackEvent>()
                .onEach {
                    // Back events close the current screen through the navigator.
                    navigator.closeCurrent()
                }
        )

        // Each interactor in the active list adds its own event flows.
        val blockEvents = blocksInteractors.flatMap { interactor ->
            interactor.subscribeScreenEvents(collector).asIterable()
        }

        val castBlockEvents = castBlockInteractor.subscribeScreenEvents(collector)


        // All three groups are returned together as one array.
        return commonEvents + blockEvents.toTypedArray() + castBlockEvents
    }

    // The trailer interactor is in this list, so on non-audio screens it also receives onEnter,
    // loadData and clearData with the other blocks.
    private val defaultBlockInteractors = arrayListOf<ContentCardBlockInteractor<*>>(
        buttonsBlockInteractor,
        trailerBlockInteractor,
        actionsBlockInteractor,
        mainBlockInteractor,
        episodesBlockInteractor,
        creatorsBlockInteractor,
        watchAlsoBlockInteractor,
        ratingInfoBlockInteractor,
        broadcastBlockInteractor,
        additionalMaterialsBlockInteractor,
        bannerBlockInteractor,
        collectionsBlockInteractor
    )

    // Buttons, actions and watch-also instances are shared with the default list, so both lists
    // drive the same objects. The trailer is not in this list, but it still gets surface and
    // progress updates directly from the presenter.
    private val audioBlockInteractors = arrayListOf<ContentCardBlockInteractor<*>>(
        buttonsBlockInteractor,
        mainAudioBlockInteractor,
        actionsBlockInteractor,
        aboutBlockInteractor,
        watchAlsoBlockInteractor,
        similarBlockInteractor
    )

    // The getter is evaluated on each access and relies on initData already being set.
    private val blocksInteractors: ArrayList<ContentCardBlockInteractor<*>>
        get() = if ((initData as ContentCardScreenInitData).isAudio) audioBlockInteractors else defaultBlockInteractors

    private val presenterContract =
        object : NewContentCardPresenterContract {
            // The state's runtime class is passed along with the state itself.
            override fun fireState(state: ScreenState) = fireState(state, state.javaClass)

            // A null use case has nothing to run.
            override fun fireUseCase(useCase: Flow<ScreenState>?, tag: Any) {
                // Non-null use cases are run through the presenter's tryFireUseCase with the
                // caller's tag.
                if (useCase != null) tryFireUseCase(useCase, tag)
            }

            override fun updateState(updatedState: BaseContentCardBlockState) {
                // Interactor-driven updates go through the same controller merge as the load path
                // before being fired.
                fireState(blocksController.updateBlock(updatedState))
            }

            // Cancels the use case tagged "progress_ticker".
            override fun dispose() = cancelUseCase("progress_ticker")
        }

    companion object {
        /**
         * Tag for the content info use case started in onEnter.
         */
        private const val CONTENT_INFO_USE_CASE_TAG = "CONTENT_INFO_USE_CASE_TAG"
    }
}
