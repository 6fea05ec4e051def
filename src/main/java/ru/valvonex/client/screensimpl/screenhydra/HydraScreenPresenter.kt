/*
 * Presents a paged content collection screen. On first entry it loads a block and then its first
 * page of items; if the interactor already holds contents, it only re-checks favourite flags on
 * the cached state. Every page result goes through mapLoadedItems, which builds item states,
 * merges them by id into the cached HydraScreenState and writes that back to
 * hydraStateInteractor.cachedState. The load, favourite and analytics handlers all read that
 * shared cache. Screen events drive navigation, rocket analytics, long-click popups, paging and
 * favourite toggles, each looking up contents and item state by the same position.
 */
package ru.valvonex.client.screensimpl.screenhydra

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.collection.CollectionRocketHelper
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.collection.CollectionRocketItem
import ru.valvonex.client.screensimpl.screenhydra.HydraScreenEvents.ChangeFavouriteClick
import ru.valvonex.client.screensimpl.screenhydra.HydraScreenEvents.ItemClick
import ru.valvonex.client.screensimpl.screenhydra.HydraScreenEvents.ItemLongClick
import ru.valvonex.client.screensimpl.screenhydra.HydraScreenEvents.ItemsVisible
import ru.valvonex.client.screensimpl.screenhydra.HydraScreenEvents.LoadNewData
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraInteractor
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraRocketInteractor
import ru.valvonex.client.screensimpl.screenhydra.interactor.HydraScreenStateInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.HydraScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class HydraScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val navigator: Navigator,
    private val rocketInteractor: HydraRocketInteractor,
    private val hydraInteractor: HydraInteractor,
    private val hydraStateInteractor: HydraScreenStateInteractor,
    private val userController: UserController
) : BaseCoroutineScreenPresenter<HydraScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * True while a page request is in flight. onEnter sets it, mapLoadedItems clears it when a
     * result is mapped, and the LoadNewData handler claims it.
     */
    private val isLoading = AtomicBoolean(false)

    override fun onEnter() {
        // Set before branching, so a LoadNewData arriving during the initial load fails its
        // compareAndSet and is skipped.
        isLoading.set(true)
        // An empty interactor means the block has not been loaded. The rocket is initialised with
        // the block's title once the block emits, and flatMapConcat makes the first page request
        // (loadItems(false)) wait for the block.
        if (hydraInteractor.isEmpty()) {
            tryFireUseCase(hydraInteractor.loadBlock(
                initData.logicName,
                initData.pageId
            )
                .onEach { rocketInteractor.initRocket(hydraInteractor.getTitle()) }
                .flatMapConcat { hydraInteractor.loadItems(false).mapLoadedItems() },
                stateClass = HydraScreenState::class.java
            )
        } else {
            // Nothing is loaded on this path, so the flag is cleared at once and later LoadNewData
            // events can page.
            isLoading.set(false)
            rocketInteractor.initRocket(hydraInteractor.getTitle())
            tryFireUseCase(hydraInteractor.checkFavourites()
                .map {
                    val currentState = hydraStateInteractor.getOrCreateState()
                    // If checkFavourites emits null, idsSet is null and `== true` is false, so
                    // every item is marked as not in favourites.
                    val idsSet = it?.favouriteIdsSet
                    currentState.items.forEach { item ->
                        item.isInFavourite = idsSet?.contains(item.contentId) == true
                    }
                    // Written back so later getOrCreateState and getItem calls see the refreshed
                    // flags.
                    hydraStateInteractor.cachedState = currentState
                    currentState
                },
                stateClass = HydraScreenState::class.java
            )
        }
    }

    override fun onLeave() {
        // nothing
    }

    override fun onInited() {
        // Placeholder state shown before any data arrives. Index 0 gets id -1 and index 19 gets id
        // -20.
        fireState(
            state = HydraScreenState().apply {
                // Loading cells, each with its own id so that the grid's rows keep distinct keys.
                items = Array(STUB_ITEMS_COUNT) { index ->
                    CollectionItemState().apply {
                        id = -1 - index
                        isLoading = true
                    }
                }
                isLoading = true
            },
            klass = HydraScreenState::class.java
        )
    }

    /**
     * Returns one flow per event type, and each handler's work happens in its onEach. The flows
     * are built here and do nothing until they are collected.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val backEvents = collector.ofType<BackEvent>().onEach { navigator.closeCurrent() }
        val toolBarBackEvents = collector.ofType<ToolBarBackClickEvent>().onEach { navigator.closeCurrent() }
        // Nothing happens unless both the content and its item state exist at that position. When
        // they do, the click is logged to the rocket before the content card opens.
        val itemClicks = collector.ofType<ItemClick>().onEach { (position) ->
            val title = hydraInteractor.contents.getOrNull(position)
            val state = hydraStateInteractor.getItem(position)
            if (title != null && state != null) {
                rocketInteractor.rocket.click(
                    CollectionRocketHelper.createCollectionItem(
                        CollectionRocketItem(title, state),
                        position = position,
                        shouldUseTones = true
                    ),
                    rocketInteractor.provideRocketPage(),
                    RocketUiFactory.create(UIType.hydra_logic_contents)
                )
                // The card's init data is built from the collection entry through toContent.
                navigator.showContentScreen(ContentCardScreenInitDataFactory.create(title.toContent()))
            }
        }
        val itemLongClicks = collector.ofType<ItemLongClick>()
            .filter {
                // Long clicks are dropped entirely for child profiles.
                !userController.isActiveProfileChild
            }.onEach { event ->
                hydraInteractor.contents.getOrNull(event.position)?.let { title ->
                    val rocketParents = PopupRocketParents()
                    rocketParents.add(RocketUiFactory.create(UIType.hydra_logic_contents))
                    // Only this navigation is posted to the UI thread; the other handlers call the
                    // navigator directly.
                    ThreadUtils.runOnUiThread {
                        navigator.showLongClickContent(
                            LongClickContentScreenInitData(
                                title,
                                LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                                event.viewProperties,
                                rocketParents.buildRocketParents(),
                            )
                        )
                    }
                }
            }
        // For range 4..7, positions lacking content or state are dropped. If none remain, takeIf
        // yields null and no impression is sent. Otherwise startGlobalPosition is range.first,
        // here 4.
        val itemsVisible = collector.ofType<ItemsVisible>().onEach { (range) ->
            val rocketItems = range.mapNotNull { position ->
                val title = hydraInteractor.contents.getOrNull(position)
                val state = hydraStateInteractor.getItem(position)
                if (title != null && state != null) {
                    CollectionRocketItem(title, state)
                } else null
            }.takeIf { it.isNotEmpty() }
            if (rocketItems != null) {
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.create(UIType.hydra_logic_contents),
                    CollectionRocketHelper.createCollectionItems(
                        startGlobalPosition = range.first,
                        newItems = ArrayList(rocketItems),
                        shouldUseTones = true
                    ),
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.provideRocketPage()
                )
            }
        }
        val loadNewData = collector.ofType<LoadNewData>().onEach {
            // we need to atomic check isLoading and update it or skip request if some request in progress
            if (!hydraInteractor.isLastPageLoaded && isLoading.compareAndSet(false, true)) {
                // loadItems(true) requests the next page. isLoading is cleared again in
                // mapLoadedItems when that page's result is mapped.
                tryFireUseCase(hydraInteractor.loadItems(true).mapLoadedItems(), stateClass = HydraScreenState::class.java)
            }
        }
        val changeFavouriteClicks = collector.ofType<ChangeFavouriteClick>().onEach { event ->
            val title = hydraInteractor.contents.getOrNull(event.position)
            val state = hydraStateInteractor.getItem(event.position)
            if (title != null && state != null) {
                // The logged button reflects the target state, so tapping an item that is in
                // favourites logs addToFavoritesButton(false).
                rocketInteractor.rocket.click(
                    RocketUiFactory.addToFavoritesButton(!event.isInFavourite),
                    rocketInteractor.provideRocketPage(),
                    RocketUiFactory.create(UIType.hydra_logic_contents),
                    CollectionRocketHelper.createCollectionItem(
                        CollectionRocketItem(title, state),
                        position = event.position,
                        shouldUseTones = true
                    )
                )
                // changeFavourite emits the resulting flag, which is written into the cached item
                // at the same position. An out-of-range position leaves the items unchanged, but
                // the state is still re-cached and fired.
                tryFireUseCase(
                    hydraInteractor.changeFavourite(event.position, event.isInFavourite)
                        .map { isInFavourite ->
                            val oldState = hydraStateInteractor.getOrCreateState()
                            oldState.items.getOrNull(event.position)?.isInFavourite = isInFavourite
                            hydraStateInteractor.cachedState = oldState
                            oldState
                        },
                    stateClass = HydraScreenState::class.java
                )
            }
        }
        return arrayOf(backEvents, toolBarBackEvents, itemClicks, itemLongClicks, itemsVisible, loadNewData, changeFavouriteClicks)
    }

    /**
     * Turns each page result into the full screen state that tryFireUseCase publishes. Both the
     * first-page and next-page requests use it.
     */
    private fun Flow<HydraInteractor.Result>.mapLoadedItems(): Flow<HydraScreenState> {
        // Cleared at the start of each emission, so a further page can be requested as soon as one
        // result is being mapped.
        return this.map { result ->
            isLoading.set(false)

            val state = hydraStateInteractor.getOrCreateState()

            // A null shields map means items get no shield and empty tones. A null favourites set
            // marks every new item as not in favourites.
            val shieldsAndTonesMap = result.shieldsWithTones?.dataWithContentId
            val idsSet = result.checkFavourites?.favouriteIdsSet

            val items = result.contents.map { contentItem ->
                val shieldsAndTones = shieldsAndTonesMap?.get(contentItem.id)
                val isInFavourite = idsSet?.contains(contentItem.id) == true
                // The list's modern vertical poster, with the content's first shield, its tones and
                // the poster's dominant colour (the navbar gradient starts from the first item's).
                CollectionItemStateFactory.createModernVerticalPoster(
                    contentItem,
                    hydraStateInteractor.subscriptionController,
                ).apply {
                    this.isInFavourite = isInFavourite
                    // Null when the content has no posters.
                    dominantColor = contentItem.posters?.firstOrNull()?.dominantColor
                    shieldsAndTones?.shields?.firstOrNull()?.let { shield ->
                        beerkaShield = BeerkaShieldUtils.createBeerkaShield(shield, hydraStateInteractor.resources, null)
                    }
                    // Tones without a title are skipped. An empty array replaces null, so tones is
                    // never null.
                    tones = shieldsAndTones?.tones?.mapNotNull { it?.title }?.toTypedArray() ?: arrayOf()
                }
            }.toTypedArray<CollectionItemState>()

            // A trailing loading cell is requested only while the result says another page can be
            // loaded.
            state.addStub = result.canLoadNext

            val oldItems = state.items
            // Merges by id. Old ids [1,2,3] and new ids [3,4], with 3's favourite flag unchanged,
            // give [1,2,3,4] and keep the old entry for 3. If 3's flag differs, the new entry
            // replaces it, and it keeps its place because a linked map keeps insertion order on
            // replace. An empty page keeps the old items, and with no old items the new page is
            // used as is.
            state.items = when {
                oldItems.isNotEmpty() -> when {
                    items.isNotEmpty() -> {
                        val map = linkedMapOf<Int, CollectionItemState>()
                        // If old items repeat an id, the later one overwrites the earlier, which
                        // keeps the first one's position.
                        oldItems.map { it.id to it }.let { map.putAll(it) }
                        items.forEach {
                            val olteItem = map[it.id]
                            if (olteItem == null || olteItem.isInFavourite != it.isInFavourite) {
                                map[it.id] = it
                            }
                        }
                        map.values.toTypedArray()
                    }

                    else -> oldItems
                }

                else -> items
            }

            // A null or empty title falls back to a string resource.
            state.title = result.title?.takeIf { it.isNotEmpty() }
                ?: hydraStateInteractor.resources.getString(2131953739)

            // Cached before returning, so the click, visibility and favourite handlers index into
            // this merged array.
            hydraStateInteractor.cachedState = state
            state
        }
    }

    private companion object {
        /** As many loading cells as a collection screen shows before its first page. */
        const val STUB_ITEMS_COUNT = 20
    }
}
