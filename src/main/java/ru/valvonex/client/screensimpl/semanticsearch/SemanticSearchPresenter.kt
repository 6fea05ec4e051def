/*
 * Presents the results of one semantic query from the init data and turns list events into
 * navigation and Rocket reports. On enter it may start a load and always publishes a header state
 * with the semantic name. Loaded pages are kept in the interactor's mContents, and the item click
 * and visibility handlers read them back from there. prepareRocket copies the semantic name into
 * mRocketInteractor, and every page element built afterwards reads it from that field. The screen
 * events handled are load more, item click, long click, toolbar back, and a debounced report of
 * which items are visible.
 */
package ru.valvonex.client.screensimpl.semanticsearch

import io.reactivex.rxjava3.core.Observable
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchNavigationInteractor
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.SemanticSearchScreenInitData
import ru.valvonex.models.screen.state.CollectionRecyclerState
import ru.valvonex.models.screen.state.SemanticSearchHeaderState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Init data supplies semanticQuery, which is sent to the interactor, and semanticName, which
 * appears in the header and in Rocket page elements.
 */
@BasePresenterScope
class SemanticSearchPresenter @Inject constructor(
    rocket: Rocket,
    baseScreenDependencies: BaseScreenDependencies,
    val mScreenResultProvider: ScreenResultProvider,
    val mSemanticSearchInteractor: SemanticSearchInteractor,
    val mNavigationInteractor: SemanticSearchNavigationInteractor,
    val mNavigator: Navigator,
    val mRocketInteractor: SemanticSearchRocketInteractor,
    val mUserController: UserController,
    val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseScreenPresenter<SemanticSearchScreenInitData>(rocket, mScreenResultProvider, baseScreenDependencies) {

    /**
     * Nothing happens at init, because loading starts in onEnter.
     */
    public override fun onInited() {}

    public override fun onEnter() {
        // A non-null DISABLE_REQUESTS result skips loading for this entry only, and the header
        // state below is fired either way.
        if (mScreenResultProvider.consumeScreenResult<Any?>(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            loadNext()
        }
        fireState(SemanticSearchHeaderState().apply { title = mInitData.semanticName })
    }

    /**
     * The query info carries only semanticQuery, so which results arrive on repeated calls is up
     * to the interactor. Each result is wrapped in a CollectionRecyclerState and fired under that
     * state class.
     */
    fun loadNext() {
        fireUseCase(
            mSemanticSearchInteractor
                .doBusinessLogic(SemanticSearchInteractor.QueryInfo(mInitData.semanticQuery))
                .compose(RxUtils.betterErrorStackTrace())
                .map { resultModel ->
                    CollectionRecyclerState(resultModel.items)
                },
            CollectionRecyclerState::class.java
        )
    }

    /**
     * Stores the name where provideRocketPage and the event handlers read it.
     */
    override fun prepareRocket() {
        mRocketInteractor.mSemanticName = mInitData.semanticName
    }

    /**
     * Builds the same page element that click, long-click and impression reports use as their
     * page.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.searchSemanticPage(mRocketInteractor.mSemanticName)
    }

    public override fun onLeave() {}

    /**
     * Returns one stream per event type. A LoadNewDataEvent simply calls loadNext again.
     */
    public override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(LoadNewDataEvent::class.java)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext { loadNext() },
            session.ofType(CollectionItemClickEvent::class.java)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext { e ->
                    val item = mSemanticSearchInteractor
                        .getAtPosition(e.position)
                        .mValue as IContent?
                        ?: return@doOnNext
                    // позиция для рокета нумеруется с 1
                    val pos = e.position + 1
                    // This is reached only when the clicked position resolved to an IContent,
                    // since otherwise the handler returned early without reporting or navigating.
                    // A null posterShield passes a null type.
                    val type = item.posterShield?.type
                    // Note that posterCompilation takes the id before the position, which is the
                    // reverse of the argument order of posterContent.
                    val element = if (item.isCompilation) {
                        RocketUiFactory.posterCompilation(item.id, pos, item.posterId, item.title, type)
                    } else {
                        RocketUiFactory.posterContent(pos, item.id, item.posterId, item.title, type)
                    }
                    // The click is reported before navigation, with the page and the results
                    // section as its context.
                    mRocketInteractor.mRocket.click(
                        element,
                        RocketUiFactory.searchSemanticPage(mRocketInteractor.mSemanticName),
                        RocketUiFactory.justType(UIType.search_semantic_results)
                    )
                    // Every loaded page is flattened in index order, so the content screen
                    // receives the whole loaded result set along with the clicked item.
                    val cardlist = ArrayList<CardlistContent>()
                    val contents = mSemanticSearchInteractor.mContents
                    for (index in 0 until contents.size()) {
                        Collections.addAll(cardlist, *contents.valueAt(index))
                    }
                    mNavigator.showContentScreen(
                        ContentCardScreenInitDataFactory.create(
                            item,
                            cardlist.toTypedArray<IContent>()
                        )
                    )
                },
            session.ofType(CollectionItemLongClickEvent::class.java)
                .filter { !mUserController.isActiveProfileChild }
                .flatMap { event ->
                    Observable.just(mSemanticSearchInteractor.getAtPosition(event.position))
                        .filter { it.isPresent }
                        .map { it.mValue as IContent }
                        .doOnNext { item ->
                            val parents = PopupRocketParents()
                            // Long clicks are dropped for child profiles. For other profiles, a
                            // position with no item ends the inner stream empty, so nothing opens.
                            parents.add(
                                RocketUiFactory.searchSemanticPage(
                                    mRocketInteractor.mSemanticName
                                )
                            )
                            // The parents are added with the page first and then the section,
                            // which is the same context a plain click reports.
                            parents.add(RocketUiFactory.justType(UIType.search_semantic_results))
                            // Opens the long-click screen for the item with a vertical poster, the
                            // view properties from the event and the built parents.
                            mNavigationInteractor.doBusinessLogic(
                                LongClickContentScreenInitData(
                                    item.toLightContent(),
                                    LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                                    event.viewProperties,
                                    parents.buildRocketParents()
                                )
                            )
                        }
                },
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext { mNavigationInteractor.doBusinessLogic(it) },
            session.ofType(ItemsVisibleScreenEvent::class.java)
                .debounce(2, TimeUnit.SECONDS)
                .doOnNext { event ->
                    val fromPosition = event.fromPosition
                    // The 2-second debounce means only the last visible range after scrolling
                    // settles gets reported. The variable i is a global index across all pages.
                    val contents = mSemanticSearchInteractor.mContents
                    val items: MutableList<CardlistContent> = ArrayList()
                    var i = 0
                    for (index in 0 until contents.size()) {
                        val page = contents.valueAt(index)
                        // Null pages are skipped without advancing i, so they take up no
                        // positions.
                        if (page != null) {
                            for (content in page) {
                                // Both bounds are inclusive. For example, with two pages of 20
                                // items and a range of 18 to 22, indices 18 and 19 come from the
                                // first page and 20 to 22 from the second, giving five items.
                                if (fromPosition <= i && i <= event.toPosition) {
                                    items.add(content)
                                }
                                i++
                            }
                        }
                    }
                    val section = RocketUiFactory.justType(UIType.search_semantic_results)
                    // This check runs only after the items have already been collected.
                    Assert.assertTrue("position must be start from 0", fromPosition >= 0)
                    // Positions are global and start from 1. Continuing the example, the first
                    // element gets 0 + 18 + 1 = 19.
                    val elements = items.mapIndexed { index, content ->
                        val pos = index + fromPosition + 1
                        val type = content.posterShield?.type
                        if (content.isCompilation) {
                            RocketUiFactory.posterCompilation(content.id, pos, content.posterId, content.title, type)
                        } else {
                            RocketUiFactory.posterContent(pos, content.id, content.posterId, content.title, type)
                        }
                    }.toTypedArray()
                    // Sends one impression for the results section, carrying every collected
                    // element, empty details and the search page.
                    mRocketInteractor.mRocket.sectionImpression(
                        section,
                        elements,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.searchSemanticPage(mRocketInteractor.mSemanticName)
                    )
                }
        )
    }
}
