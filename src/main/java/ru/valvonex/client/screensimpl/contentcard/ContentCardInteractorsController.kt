/*
 * Holds the content card's block interactors and runs bulk operations over the set picked for the
 * build. A TV build gets the TV list and any other build gets the mobile list, with the broadcast
 * block dropped for the Turkish locale. Each bulk operation passes a small function object to
 * doForEachInteractor, which visits the blocks in list order. Tab block states from the blocks are
 * collected in mPapirusBlocks and turned into a sorted PapirusState. Observables from the blocks
 * reach the presenter through fireUseCase, which does nothing until mPresenter has been assigned.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.state.ScreenState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asFlow
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.BroadcastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.ButtonsRowBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.details.DetailsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MainBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons.NewSeasonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons.PersonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons.SeasonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.guides.MatchGuideInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.meta.MetaBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.rating.RatingBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.title.TitleBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState

class ContentCardInteractorsController @Inject constructor(
    actionsBlockInteractor: ActionsBlockInteractor,
    additionalMaterialsBlockInteractor: AdditionalMaterialsBlockInteractor,
    bannerBlockInteractor: BannerBlockInteractor,
    bundleBlockInteractor: BundleBlockInteractor,
    buttonsRowBlockInteractor: ButtonsRowBlockInteractor,
    castBlockInteractor: CastBlockInteractor,
    compilationButtonsBlockInteractor: CompilationButtonsBlockInteractor,
    contentButtonsBlockInteractor: ContentButtonsBlockInteractor,
    creatorsBlockInteractor: CreatorsBlockInteractor,
    detailsBlockInteractor: DetailsBlockInteractor,
    episodesBlockInteractor: EpisodesBlockInteractor,
    mainBlockInteractor: MainBlockInteractor,
    matchGuideInteractor: MatchGuideInteractor,
    medallionsBlockInteractor: MedallionsBlockInteractor,
    metaBlockInteractor: MetaBlockInteractor,
    personsBlockInteractor: PersonsBlockInteractor,
    ratingBlockInteractor: RatingBlockInteractor,
    seasonsBlockInteractor: SeasonsBlockInteractor,
    newSeasonsBlockInteractor: NewSeasonsBlockInteractor,
    synopsisBlockInteractor: SynopsisBlockInteractor,
    techShieldsBlockInteractor: TechShieldsBlockInteractor,
    titleBlockInteractor: TitleBlockInteractor,
    val broadcastBlockInteractor: BroadcastBlockInteractor,
    val trailerBlockInteractor: TrailerBlockInteractor,
    watchAlsoBlockInteractor: WatchAlsoBlockInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration,
) {

    /**
     * Holds the latest tab state per block, keyed by the state's class in transformToBlocks. Keys
     * and values are typed Any, so tabs picks the PapirusTabBlockState values back out by type.
     * The concurrent map rejects null keys and values.
     */
    val mPapirusBlocks = ConcurrentHashMap<Any, Any>()
    /**
     * Nineteen interactors for non-TV builds, and every bulk action and the screen-event array
     * follow this order. additionalMaterials, trailer and watchAlso are the same injected
     * instances that appear in the TV list.
     */
    val mMobileBlockInteractors: Sequence<BaseBlockInteractor<*>> = sequenceOf(
        actionsBlockInteractor,
        bannerBlockInteractor,
        castBlockInteractor,
        compilationButtonsBlockInteractor,
        contentButtonsBlockInteractor,
        matchGuideInteractor,
        medallionsBlockInteractor,
        metaBlockInteractor,
        ratingBlockInteractor,
        synopsisBlockInteractor,
        techShieldsBlockInteractor,
        titleBlockInteractor,

        additionalMaterialsBlockInteractor,
        bundleBlockInteractor,
        creatorsBlockInteractor,
        episodesBlockInteractor,
        trailerBlockInteractor,
        watchAlsoBlockInteractor,
        broadcastBlockInteractor,
    )

    /**
     * Nine interactors for TV builds. buttonsRowBlockInteractor appears only here.
     * broadcastBlockInteractor is absent, so the Turkish filter changes nothing for TV.
     */
    val mTvBlockInteractor: Sequence<BaseBlockInteractor<*>> = sequenceOf(
        buttonsRowBlockInteractor,

        detailsBlockInteractor,
        mainBlockInteractor,

        additionalMaterialsBlockInteractor,
        personsBlockInteractor,
        seasonsBlockInteractor,
        newSeasonsBlockInteractor,
        trailerBlockInteractor,
        watchAlsoBlockInteractor,
    )

    /**
     * Assigned from outside. While it is null, fireUseCase and OnPageSelectedAction return without
     * doing anything.
     */
    @JvmField
    var mPresenter: ContentCardScreenPresenter? = null

    /**
     * Reads blockInteractors anew on every call, so the build and locale choice is applied at that
     * moment. The consumer runs synchronously on the caller's thread.
     */
    fun doForEachInteractor(consumer: (BaseBlockInteractor<*>) -> Unit) =
        blockInteractors.forEach(consumer)

    /** Attaches every block interactor to this controller (and through it to the presenter). */
    fun setPresenterForInteractors() = doForEachInteractor(OnEnterAction(this))

    /** Clears the Rocket state of every block interactor. */
    fun clearRocket() = doForEachInteractor(ClearRocketAction)

    /** Clears the Rocket state and the loaded data of every block interactor. */
    fun resetAll() = doForEachInteractor(ResetAllAction)

    /** Detaches every block interactor. */
    fun onLeave() = doForEachInteractor(OnLeaveAction)

    /** The screen-event flows of all block interactors, in the blocks' order. */
    fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        ScreenEventsAction(session).let { action -> blockInteractors.flatMap { action(it).asSequence() }.toList().toTypedArray() }

    fun fireUseCase(observable: Observable<*>?, useCase: Serializable) {
        // Without a presenter (or an observable) nothing is subscribed.
        val presenter = mPresenter ?: return
        observable ?: return
        // Emissions are handed over on the IO scheduler; the blocks' use cases emit states.
        @Suppress("UNCHECKED_CAST")
        val dataObservable: Observable<ScreenState> = (observable as Observable<ScreenState>)
            .map { data -> data }
            .observeOn(Schedulers.io())
            .compose(RxUtils.betterErrorStackTrace())
        // asFlow gives a cold flow: the observable is subscribed only when the presenter collects
        // it, and disposed when that collection is cancelled.
        val flow = dataObservable.asFlow()
        presenter.fireUseCase(flow, useCase)
    }

    // A TV build works on the TV blocks, any other on the mobile ones. The broadcast block is not
    // shown for the Turkish locale
    val blockInteractors: Sequence<BaseBlockInteractor<*>>
        get() = (if (mAppBuildConfiguration.isTv) mTvBlockInteractor else mMobileBlockInteractors).let {
            // Sequences are lazy, so this filter is re-run on every iteration. For example, a
            // mobile build with the Turkish locale visits 18 of its 19 blocks.
            if (LanguageUtils.isTurkish) {
                it.filter { it ->
                    it != broadcastBlockInteractor
                }
            } else {
                it
            }
        }


    /**
     * Recomputed on every read. It keeps only visible tab states and orders them by ascending
     * priority: visible priorities 3 and 1 plus an invisible 2 give [1, 3]. The sort is stable, so
     * equal priorities keep the map's iteration order, which the hash map does not define.
     */
    val tabs: Array<PapirusTabBlockState>
        get() = mPapirusBlocks.values
            .filterIsInstance<PapirusTabBlockState>()
            .filter(PapirusTabBlockState::isVisible)
            .sortedWith(PriorityComparator())
            .toTypedArray()

    /**
     * Records the tab block under its class, replacing the earlier state of the same block, and
     * returns every visible tab block with its name, in tab order. An invisible state stays in the
     * map but drops out of the result.
     */
    fun transformToBlocks(state: PapirusTabBlockState): PapirusState {
        // Keying by the runtime class means two blocks that share a state class would overwrite
        // each other's entry.
        mPapirusBlocks[state.javaClass] = state
        // tabs is read once so that tabBlocks and tabsNames come from the same snapshot and match
        // index by index.
        val visibleTabs = tabs
        return PapirusState().apply {
            tabBlocks = visibleTabs
            tabsNames = visibleTabs.map { it.tabName }.toTypedArray()
        }
    }

    fun requestData() {
        // Loading the buttons row before the other blocks is switched off, so every block is requested at once
        val buttonsInteractor = blockInteractors.filter {
            false
        }
            .filterIsInstance<ButtonsRowBlockInteractor>()
            .firstOrNull()
        // When a buttons row interactor is found, it loads first. The other blocks start only
        // after its first state that is no longer loading, and take(1) makes that hand-off happen
        // once.
        if (buttonsInteractor != null) {
            buttonsInteractor.requestData()
            // The chain is cold, so the other blocks are requested only once the presenter
            // collects the flow that fireUseCase hands over.
            val observable = buttonsInteractor.buttonsStateSubj
                .filter { !it.isLoading }
                .take(1)
                .doOnNext { blockInteractors.filter { it !is ButtonsRowBlockInteractor }.forEach(BaseBlockInteractor<*>::requestData) }
            fireUseCase(observable, "request_other_blocks_after_buttons_row")
        } else {
            blockInteractors.forEach(BaseBlockInteractor<*>::requestData)
        }
    }
}
