/*
 * Runs a person screen. On enter it loads the person's info and their video blocks, turns them
 * into screen states and fires them. It then handles poster clicks, long clicks, tab changes,
 * visible-item reports and back clicks. Three shared fields link the loaders to the event
 * handlers: the loaded person, the raw video blocks, and the tab model with its page position.
 * Handlers resolve an item by indexing the raw blocks with the tab model's currentPagePos, so both
 * must stay in the same tab order. onInited fires placeholders first, and onEnter then starts the
 * requests whose results replace them.
 */
package ru.valvonex.client.screensimpl.person

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.person.PersonInfoInteractor
import ru.valvonex.client.appcore.interactor.person.PersonVideosInteractor
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.PosterClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.person.event.PersonLongClickEvent
import ru.valvonex.client.screensimpl.person.event.TabCollectionItemLongClickEvent
import ru.valvonex.client.screensimpl.person.interactor.PersonNavigationInteractor
import ru.valvonex.client.screensimpl.person.interactor.PersonRocketInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.PersonState
import ru.valvonex.models.screen.state.PersonTabState
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * Presenter-scoped. The base class receives the result provider, the rocket interactor, the error
 * handler and the navigator. The rocket interactor is also kept here for analytics calls and for
 * writing the person name into its init data.
 */
@BasePresenterScope
class PersonScreenPresenter @Inject constructor(
    private val mPersonVideosRequestInteractor: PersonVideosInteractor,
    private val mPersonInfoRequestInteractor: PersonInfoInteractor,
    private val mSubscriptionController: SubscriptionController,
    private val mPersonNavigationInteractor: PersonNavigationInteractor,
    private val mPersonRocketInteractor: PersonRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    private val navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PersonScreenInitData>(
    mScreenResultProvider,
    mPersonRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Set when person info arrives. While it is null, the impression handler is filtered out and
     * the poster click skips its analytics event.
     */
    private var mPerson: Person? = null
    // true until the first video blocks arrive and the initially focused tab is picked
    private var mIsFromInited = true
    /**
     * Raw blocks from the last video response, in tab order. They are indexed by
     * mPersonTabsAndContent.currentPagePos to find a clicked item and its catalogue.
     */
    private var mVideoPersonsBlock: Array<VideoPersonBlock>? = null
    /**
     * Tab model. Each video response replaces it, but pager events change its currentPagePos in
     * place, and each replacement copies that position across.
     */
    private var mPersonTabsAndContent = PersonTabsAndContent()

    /**
     * Fires the flow's states on the flow of stateClass, keyed by that class (tryFireUseCase).
     */
    private fun Flow<ScreenState>.fireUseCase(stateClass: Class<*>) {
        tryFireUseCase(this, stateClass)
    }

    /**
     * Finds the item at pos in the selected tab's catalogue. If blocks are not loaded yet, the
     * assertion fires and null is returned. For example, currentPagePos 1 and pos 3 give the
     * fourth catalogue item of block 1.
     */
    private fun findContentByPos(pos: Int): CardlistContent? {
        val block = mVideoPersonsBlock?.get(mPersonTabsAndContent.currentPagePos)
        Assert.assertNotNull("can't find block for index ${mPersonTabsAndContent.currentPagePos}", block)
        var content: CardlistContent? = null
        if (block != null) {
            // Null for a missing catalogue or a position outside it
            content = block.catalogue?.getOrNull(pos)
            Assert.assertNotNull("can't get content for position:$pos", content)
        }
        return content
    }

    /**
     * A non-null DISABLE_REQUESTS screen result skips both requests, so the screen keeps whatever
     * states were fired before.
     */
    override fun onEnter() {
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            mPersonInfoRequestInteractor.getPersonInfo(initData.personId)
                .onEach {
                    mPerson = it
                    (mPersonRocketInteractor.initData as PersonScreenInitData).personName = it.name
                    if (mPersonRocketInteractor.shouldWaitForDataBeforeImpression()) {
                        mPersonRocketInteractor.notifyDataLoadedForImpression()
                    }
                }
                .map {
                    // Loaded state with the name and avatar URL. isLoading is false so that this
                    // state replaces the placeholder from onInited.
                    PersonState().apply {
                        name = it.name
                        avatarUrl = PosterUtils.getPersonUrl(it)
                        isLoading = false
                    }
                }.fireUseCase(PersonState::class.java)

            mPersonVideosRequestInteractor.getVideoPersonBlock(initData.personId)
                .onEach {
                    mVideoPersonsBlock = it
                }
                .map { videoPersonBlock ->
                    if (mIsFromInited) {
                        // On the first response only, selects the tab whose block id equals
                        // personTypeFocusId. If several blocks match, the last one wins; if none
                        // does, the position is left unchanged.
                        val personTypeFocusId = initData.personTypeFocusId
                        videoPersonBlock.forEachIndexed { index, videoPersonBlock ->
                            if (videoPersonBlock.id == personTypeFocusId) {
                                mPersonTabsAndContent.currentPagePos = index
                            }
                        }
                        mIsFromInited = false
                    }
                    // Each block becomes a tab: its title plus one vertical poster state per
                    // catalogue item, in catalogue order. Poster positions therefore equal the
                    // catalogue indices used by findContentByPos.
                    val videoBlocks =
                        videoPersonBlock.map { currentBlock ->
                            PersonTabState(
                                currentBlock.title,
                                currentBlock.catalogue.map {
                                    CollectionItemStateFactory.createModernVerticalPoster(
                                        it.toLightContent(),
                                        mSubscriptionController
                                    )
                                }.toTypedArray()
                            )
                        }.toTypedArray()

                    // The new model carries over the current page position, so a reload does not
                    // move the selected tab.
                    mPersonTabsAndContent =
                        PersonTabsAndContent(
                            videoBlocks,
                            mPersonTabsAndContent.currentPagePos
                        )
                    mPersonTabsAndContent
                }
                .fireUseCase(PersonTabsAndContent::class.java)
        }
    }

    /**
     * Fires placeholders before any data arrives: a person state with isLoading set, and an empty
     * tab model.
     */
    override fun onInited() {
        fireState(
            PersonState().apply {
                isLoading = true
            }
        )
        fireState(PersonTabsAndContent())
    }

    /**
     * Returns one flow per event type. All of them read the fields that the onEnter loaders fill.
     */
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            collectorSession.ofType(PosterClickEvent::class.java)
                .map { event ->
                    val pos = event.posterPos
                    val content = findContentByPos(pos)
                    val person = mPerson
                    if (person != null && content != null) {
                        // Tab title for analytics, taken from the tab model at the same page
                        // position used for the content lookup.
                        val title = mPersonTabsAndContent.tabsContent[mPersonTabsAndContent.currentPagePos].title
                        // Rocket positions are one-based, so posterPos 0 is reported as 1.
                        val contentElement =
                            RocketElementsCreator.createContentPosterWithId(content, pos + 1)
                        val parents = arrayOf(
                            RocketUiFactory.personPage(person.id, person.name),
                            RocketUiFactory.catalogue(person.id, title)
                        )
                        mPersonRocketInteractor.mRocket.click(contentElement, *parents)
                    }
                    // The content is passed on even when analytics was skipped because the person
                    // is missing, so navigation still happens.
                    content
                }.onEach {
                    it?.let {
                        // The current tab's whole catalogue becomes the list handed to the content
                        // card. It falls back to an empty array if no blocks are held.
                        val clickedBlockCatalogue = mVideoPersonsBlock?.get(mPersonTabsAndContent.currentPagePos)?.catalogue
                        val itemContents = clickedBlockCatalogue ?: arrayOf<CardlistContent>()
                        // The factory takes the clicked content and its context as light contents
                        val initData = ContentCardScreenInitDataFactory.create(
                            it.toLightContent(),
                            itemContents.map { content -> content.toLightContent() }.toTypedArray()
                        )
                        navigator.showContentScreen(initData)
                    }
                },
            collectorSession.ofType(TabCollectionItemLongClickEvent::class.java)
                .onEach { event ->
                    val selectPos = event.collectionItemLongClickEvent.position
                    // Uses the same current-tab lookup as the poster click, keyed by the
                    // long-clicked item's position.
                    val content = findContentByPos(selectPos)
                    if (content != null) {
                        val rocketParent = PopupRocketParents()
                        rocketParent.add(mPersonRocketInteractor.provideRocketPage())
                        // Parents are the rocket page followed by the current block as a
                        // catalogue. The !! relies on findContentByPos having found content, which
                        // requires loaded blocks.
                        rocketParent.add(
                            RocketUiFactory.catalogue(
                                mVideoPersonsBlock!![mPersonTabsAndContent.currentPagePos].id,
                                mVideoPersonsBlock!![mPersonTabsAndContent.currentPagePos].title
                            )
                        )
                        val parents = rocketParent.buildRocketParents()
                        // The popup menu is opened through runOnUiThread rather than directly from
                        // this collector.
                        ThreadUtils.runOnUiThread {
                            mPersonNavigationInteractor.openPopupsMenu(
                                content.toLightContent(),
                                event.collectionItemLongClickEvent.viewProperties,
                                parents
                            )
                        }
                    }
                },
            // impressions are reported only once the person and the video blocks are loaded
            collectorSession.ofType(ItemsVisibleScreenEvent::class.java)
                .filter {
                    mPerson != null && mVideoPersonsBlock != null
                }
                .debounce(1000)
                .onEach { event ->
                    val videoPersonsBlocks = mVideoPersonsBlock
                    // This runs only for the last visible range that arrives after 1000 ms with no
                    // newer event (debounce), and only once both the person and the blocks are
                    // held.
                    val currentTabPos = mPersonTabsAndContent.currentPagePos
                    var startVisibleIndex = event.fromPosition
                    if (videoPersonsBlocks?.isNotEmpty() == true) {
                        val currentBlock = videoPersonsBlocks[currentTabPos]
                        val element = RocketUiFactory.catalogue(currentBlock.id, currentBlock.title)
                        val catalogue = videoPersonsBlocks[currentTabPos].catalogue
                        // Visible count is capped at the catalogue size. For example, with 3 items
                        // and visible range 2 to 5, min(4, 3) gives 3 slots. Index 2 fills slot 0
                        // with position 3; after that the index reaches the size, so the remaining
                        // slots stay null.
                        val itemsAtScreen =
                            (event.toPosition - startVisibleIndex + 1).coerceAtMost(catalogue.size)
                        val currentScreenContent = arrayOfNulls<RocketUIElement>(itemsAtScreen)
                        for (i in 0 until itemsAtScreen) {
                            if (startVisibleIndex < catalogue.size) {
                                // ++startVisibleIndex both advances the catalogue index and
                                // supplies that item's one-based position.
                                currentScreenContent[i] =
                                    RocketElementsCreator.createContentPosterWithId(
                                        catalogue[startVisibleIndex],
                                        ++startVisibleIndex
                                    )
                            }
                        }
                        val details = RocketBaseEvent.Details.EMPTY
                        // The person page is the only parent. The !! relies on the filter above
                        // having required a non-null mPerson.
                        val hierarchy = arrayOf(
                            RocketUiFactory.personPage(
                                mPerson!!.id,
                                mPerson!!.name
                            )
                        )

                        mPersonRocketInteractor.mRocket.sectionImpression(
                            element,
                            currentScreenContent,
                            details,
                            *hierarchy
                        )
                    }
                },
            collectorSession.ofType(ViewPagerChangeEvent::class.java)
                .onEach { event ->
                    val shouldFireNewModel = event.shouldFireNewState
                    val currentPagerPosition = event.pagePos
                    // A state is fired only when the event asks for one and the page actually
                    // changed. The position is stored either way, so later clicks resolve against
                    // the visible tab.
                    val shouldFireState =
                        shouldFireNewModel && mPersonTabsAndContent.currentPagePos != currentPagerPosition
                    mPersonTabsAndContent.currentPagePos = currentPagerPosition
                    if (shouldFireState) {
                        // Fires the same model instance whose page position was just updated.
                        fireState(mPersonTabsAndContent)
                    }
                },
            collectorSession.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // Back navigation is fully delegated to the navigation interactor.
                    mPersonNavigationInteractor.doBusinessLogic(it)
                },
            collectorSession.ofType(PersonLongClickEvent::class.java)
                .onEach {
                    val position = it.position
                    val content = findContentByPos(position)
                    if (content != null) {
                        // Converted before switching to the UI thread. Unlike the tab long click,
                        // no catalogue parent is added here, only the page when it exists.
                        val lightContent = content.toLightContent()
                        val rocketParent = PopupRocketParents()
                        // The page is null only when building it failed; then no page parent is added
                        mPersonRocketInteractor.getPage()?.let { rocketParent.add(it) }
                        val parents = rocketParent.buildRocketParents()
                        ThreadUtils.runOnUiThread {
                            mPersonNavigationInteractor.openPopupsMenu(
                                lightContent,
                                it.viewProperties,
                                parents
                            )
                        }
                    }
                }
        )
    }

    /**
     * No teardown: the fields keep their values across leave and the next enter.
     */
    override fun onLeave() {
    }
}
