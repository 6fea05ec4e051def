/*
 * Drives the catalog search screen by turning each screen event into navigation calls, calls on
 * rocketInteractor and state or use-case updates pushed to the view. Four volatile fields hold the
 * session state that the event flows and the state builders share: the accepted query, focus,
 * whether the last live search came back empty, and speech-recognizer availability. Query edits
 * are debounced and accepted only while the field is focused. A non-empty query starts a
 * live-search request, and an empty one switches the screen back to the recommendations row.
 * onEnter restores the panel that matches the stored query and result flag, then subscribes to the
 * search menu items.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.content.Context

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.searchcatalog.factory.LiveSearchHorizontalItemStateFactory
import ru.valvonex.client.screensimpl.searchcatalog.factory.LiveSearchHorizontalStateFactory
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.TitleGravity
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.utils.DeviceUtils

/**
 * Поиск в каталоге
 */
@BasePresenterScope
class SearchScreenPresenter @Inject constructor(
        internal val context: Context,
        private val connectionController: ConnectionController,
        internal val searchCatalogNavigationInteractor: SearchCatalogNavigationInteractor,
        internal val dialogsController: DialogsController,
        private val permissionManager: PermissionManager,
        private val safeShowAdultContentInteractor: SafeShowAdultContentInteractor,
        internal val userController: UserController,
        internal val subscriptionController: SubscriptionController,
        private val runner: VersionInfoProvider.Runner,
        internal val resourceWrapper: ResourcesWrapper,
        screenResultProvider: ScreenResultProvider,
        internal val liveSearchInteractor: LiveSearchInteractor,
        internal val recommendationsItems: LiveSearchRecommendationsInteractor,
        internal val navigator: Navigator,
        presenterErrorHandler: PresenterErrorHandler,
        internal val rocketInteractor: LiveSearchRocketInteractor,
        internal val menuInteractor: MenuInteractor
): BaseCoroutineScreenPresenter<SearchCatalogScreenInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {
    /**
     * Written only by the focus-event filter. The query-change flow drops debounced edits while
     * this is false.
     */
    @Volatile
    internal var mIsFocused = false
    /**
     * Set from each live-search response in getLiveSearchHorizontalState. It is read for the
     * recommendations title alignment, for the searchExecute report, and by onEnter to choose
     * recommendations over suggestions.
     */
    @Volatile
    internal var mIsResultEmpty = false
    /**
     * Last debounced query accepted while focused. cancelSearch and clearSearch reset it to empty,
     * and search submit, reloads and the recommendations request all read it at the moment they
     * run.
     */
    @Volatile
    internal var mInputQuery = ""
    /**
     * Starts from a device check at construction. fireChangeQueryIcon refreshes it on every
     * emission of the version observable.
     */
    @Volatile
    internal var mIsSpeechRecognizeAvailable = DeviceUtils.isSpeechRecognizerAvailable(context)

    /**
     * Returns one flow per event type, and each flow does its work in onEach steps that run in the
     * order they are chained.
     */
    @OptIn(FlowPreview::class)
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(BackEvent::class.java).onEach {
            searchCatalogNavigationInteractor.goBack()
        },
        session.ofType(CancelSearchEvent::class.java).onEach {
            // The close is reported before cancelSearch wipes the query and resets the screen
            // state.
            rocketInteractor.closeSearch()
        }.onEach {
            cancelSearch()
        },
        FlowUtils.debounce(
            session.ofType(SearchQueryChangeEvent::class.java).onEach(FlowUtils.logFlow()),
            UI_DEBOUNCE,
            TimeUnit.MILLISECONDS
        ).filter {
            // Focus is checked when the debounce emits, not when the user typed. For example, an
            // edit followed within 100 ms by loss of focus is dropped.
            mIsFocused
        }.onEach { event ->
            mInputQuery = event.query
        }.onEach { event ->
            fireChangeQueryIcon(event.query)
        }.onEach { event ->
            fireState(SearchTypeState().apply {
                // An empty query shows the recommendations row. Any other query shows the
                // live-search posters.
                if (event.query.isEmpty()) {
                    isRecommendsHorizontalVisible = true
                } else {
                    isLiveSearchHorizontalPostersVisible = true
                }
            })
        }.onEach { event ->
            doSuggestSearch(event.query)
        },
        session.ofType(SearchQueryFocusEvent::class.java).filter { event ->
            // повторное получение фокуса не обрабатываем
            val flag = !(mIsFocused && event.isFocused)
            // The flag is computed from the previous value before it is overwritten. Only a
            // true-to-true transition is blocked. For example, false→true and true→false both
            // pass, and so does false→false.
            mIsFocused = event.isFocused
            flag
        }.onEach {
            searchCatalogNavigationInteractor.focusingSearch()
        }.onEach { event ->
            if (event.isFocused && event.query.isEmpty()) {
                // Recommendations are reloaded only when both the new and the old query are empty.
                // Otherwise only the focus state is pushed.
                if (event.oldQuery.isEmpty()) {
                    fireUseCase(getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
                    fireRecommendsTitleState(false)
                    fireState(SearchTypeState().apply {
                        isRecommendsHorizontalVisible = true
                    })
                }
                fireState(SearchFocusState(true))
            }
        }.filter {
            // Only focus gains get past this point, and the icon is recomputed only when speech
            // recognition is available.
            it.isFocused
        }.onEach {
            if (mIsSpeechRecognizeAvailable) {
                fireChangeQueryIcon(it.query)
            }
        },
        session.ofType(LiveSearchItemClickEvent::class.java).onEach(FlowUtils.logFlow()).onEach { event ->
            val content = event.item.getContent()
            // An item without content clears the search and keeps the current focus.
            if (content == null) {
                clearSearch(mIsFocused)
            } else {
                rocketInteractor.openContent(content, event.item, LiveSearchRocketInteractor.Screen.LIVE_SEARCH)

                searchCatalogNavigationInteractor
                        .goToContentCard(content, event.getFrom())
            }
        },
        session.ofType(RightButtonClickEvent::class.java).onEach(FlowUtils.logFlow()).onEach { event ->
            event.item.getContent()?.let { content ->
                searchCatalogNavigationInteractor.showPopupOptions(content)
            }
        },
        session.ofType(SearchEvent::class.java).onEach(FlowUtils.logFlow()).onEach {
            // The report uses the query accepted so far, false, and the emptiness flag from the
            // last response. Afterwards the query is echoed into the field and the icon is
            // recomputed with a null query, which allows Mic.
            searchCatalogNavigationInteractor.collapseSearch()
            rocketInteractor.searchExecute(
                    mInputQuery,
                    false,
                    mIsResultEmpty,
                    LiveSearchRocketInteractor.Screen.LIVE_SEARCH)
        }.onEach {
            fireState(SearchQueryState(mInputQuery))
            fireChangeQueryIcon(null)
        },
        session.ofType(ClearSearchEvent::class.java).onEach { event ->
            clearSearch(event.isFocused)
        },
        session.ofType(LoadNewDataEvent::class.java).onEach { event ->
            getLiveSearchHorizontalState(mInputQuery, false).also {
                // Requests the current query again with firstRequest false and replaces the
                // live-search use case.
                fireUseCase(it, LiveSearchHorizontalState::class.java)
            }
        },
        session.ofType(LiveSearchLongClickItemEvent::class.java).filter { event ->
            event.item.getContent() != null && connectionController.checkIsActionAvailable()
        }.onEach { event ->
            val content = event.item.getContent() !!
            searchCatalogNavigationInteractor.showLongClickedPopupOptions(content, this)
        },
        session.ofType(RecommendationsItemsVisibleEvent::class.java).debounce(TimeUnit.MILLISECONDS.toMillis(ITEMS_VISIBLE_DEBOUNCE)).onEach {
            rocketInteractor.recommendationsItemsVisible(mInputQuery)
        },
        session.ofType(LiveSearchItemsVisibleEvent::class.java).debounce(TimeUnit.MILLISECONDS.toMillis(ITEMS_VISIBLE_DEBOUNCE)).onEach {
            rocketInteractor.liveSearchItemsVisible(mInputQuery)
        },
        session.ofType(MainMenuClickEvent::class.java).onEach { event ->
            searchCatalogNavigationInteractor.goToUrl(event.id)
        }
    )

    /**
     * Returns to the unfocused default: empty query, default panel type, no focus, recomputed
     * icon, left-aligned title. Unlike clearSearch, it neither reloads recommendations nor cancels
     * the live-search use case.
     */
    internal fun cancelSearch() {
        mInputQuery = ""
        fireState(SearchQueryState(""))
        fireState(SearchTypeState())
        fireState(SearchFocusState(false))
        fireChangeQueryIcon(null)
        fireRecommendsTitleState(false)
    }

    /**
     * Empties the query but keeps the focus given by the caller. It then reloads recommendations,
     * stops the live-search use case and shows the recommendations row.
     */
    internal fun clearSearch(isFocused: Boolean) {
        mInputQuery = ""
        fireState(SearchQueryState(""))
        fireState(SearchFocusState(isFocused, true))
        fireUseCase(getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
        cancelUseCase(LiveSearchHorizontalState::class.java)
        fireState(SearchTypeState().apply {
            isRecommendsHorizontalVisible = true
        })
        fireChangeQueryIcon(null)
    }

    /**
     * A non-empty text registers the live-search flow under the LiveSearchHorizontalState key. Its
     * onEach runs after the map has set mIsResultEmpty, so the title alignment follows the current
     * response.
     */
    internal fun doSuggestSearch(text: String) {
        if ( ! text.isEmpty()) {
            fireUseCase(getLiveSearchHorizontalState(text, true).onEach {
                fireRecommendsTitleState(mIsResultEmpty)
            }, LiveSearchHorizontalState::class.java)
        } else {
            cancelUseCase(LiveSearchHorizontalState::class.java)
            fireState(LiveSearchHorizontalState())
            fireRecommendsTitleState(false)
            fireState(SearchTypeState().apply {
                isRecommendsHorizontalVisible = true
            })
            // The condition is true when the contents are null or empty. Only then are stubs shown
            // and recommendations requested, so contents that are already loaded are reused.
            if (recommendationsItems.getContents()?.isEmpty() != false) {
                fireState(*LiveSearchHorizontalItemStateFactory.createStubs())
                fireUseCase(getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
            }
        }
    }

    internal fun fireChangeQueryIcon(query : CharSequence?) {
        // Each call registers a new flow under the SearchQueryIconState key. Every version
        // emission first rechecks the speech recognizer and then picks the icon.
        runner.versionObservable.asFlow().onEach {
            mIsSpeechRecognizeAvailable = DeviceUtils.isSpeechRecognizerAvailable(context)
        }.map {
            // Mic needs all four conditions. For example, query "abc" gives Close, and a null or
            // empty query gives Mic only if connected, voice search is allowed and a recognizer
            // exists. A null version value fails the == true check and gives Close.
            if (connectionController.checkIsActionAvailable() && it?.isAllowVoiceSearch == true
                    && mIsSpeechRecognizeAvailable && query.isNullOrEmpty()) {
                SearchQueryIconState.Mic
            } else {
                SearchQueryIconState.Close
            }
        }.also { flow ->
            fireUseCase(flow, SearchQueryIconState::class.java)
        }
    }

    /**
     * The title text comes from the recommendations interactor. It is centered when there were no
     * results and left-aligned otherwise.
     */
    internal fun fireRecommendsTitleState(isNoResult : Boolean) {
        fireState(TitleState(recommendationsItems.getTitle(),
                if (isNoResult)
                    TitleGravity.CENTER_HORIZONTAL
                else
                    TitleGravity.LEFT))
    }

    /**
     * Uses mInputQuery as it is when called, and null emissions are filtered out before any
     * mapping.
     */
    private fun getRecommendsObservable() =
            recommendationsItems.doBusinessLogic(LiveSearchRecommendationsInteractor.Parameters(mInputQuery, true)).asFlow()
                    .filter {
                        it != null
                    }

    /**
     * Each emission shows the recommendations row and its title before building the state. Unlike
     * live search, the filter is disabled here.
     */
    internal fun getHorizontalRecommendsState(isNoResult : Boolean): Flow<*> {
        return getRecommendsObservable()
                .onEach {
                    fireState(SearchTypeState().apply {
                        isRecommendsHorizontalVisible = true
                    })

                    fireRecommendsTitleState(isNoResult)
                }.map {
                    LiveSearchHorizontalStateFactory.create(it, context, mInputQuery, isSearchMode = true, true, userController, resourceWrapper, subscriptionController, false)
                }
    }

    internal fun getLiveSearchHorizontalState(query: String,
                                             firstRequest: Boolean): Flow<*> {
        // With no connection it returns an empty flow, so no state is emitted and mIsResultEmpty
        // keeps its previous value.
        if (connectionController.checkIsActionAvailable()) {
            return liveSearchInteractor.doBusinessLogic(LiveSearchInteractor.Parameters(query, firstRequest)).asFlow()
                    .map {
                        // Set before the factory runs, so later onEach steps that read the flag
                        // see this response.
                        mIsResultEmpty = it.list.isEmpty()
                        LiveSearchHorizontalStateFactory.create(
                                contents = it.list,
                                context = context,
                                query = query,
                                isSearchMode = true,
                                isSuccessfulResponse = true,
                                userController = userController,
                                resourcesWrapper = resourceWrapper,
                                subscriptionController = subscriptionController,
                                isFilterEnabled = true
                        )
                    }
        } else {
            return emptyFlow<Any?>() //Nothing to emit
        }
    }

    override fun onInited() {
        // Shows stub items before any data arrives.
        fireState(*LiveSearchHorizontalItemStateFactory.createStubs())
    }

    /**
     * A query with no results shows recommendations with a centered title. A query with results
     * reruns the suggestion search, and a blank query loads recommendations.
     */
    override fun onEnter() {
        if (mInputQuery.isNotBlank()) {

            if (mIsResultEmpty) {
                fireUseCase(getHorizontalRecommendsState(true), LiveSearchRecommendsHorizontalState::class.java)
                fireState(SearchTypeState().apply {
                    isRecommendsHorizontalVisible = true
                })
            } else {
                doSuggestSearch(mInputQuery)
                fireState(SearchTypeState().apply {
                    isLiveSearchHorizontalPostersVisible = true
                })
            }

        } else {
            fireUseCase(getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
            fireState(SearchTypeState().apply {
                isRecommendsHorizontalVisible = true
            })
        }
        menuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.SEARCH)).asFlow()
            .also {
                // Menu items are registered under their own key, separate from the search use
                // cases.
                fireUseCase(it, MENU_DATA_ID)
            }
    }

    /**
     * Resets the panel and the focus and empties the recommendation contents, so the next
     * empty-query doSuggestSearch shows stubs and reloads. Returning true consumes the press.
     */
    override fun consumeBackPress(): Boolean {
        fireState(SearchTypeState())
        fireState(SearchFocusState(false))
        recommendationsItems.setContents(ArrayList())
        return true
    }

    override fun onLeave() {
    }

    companion object {
        /**
         * Both delays are in milliseconds: one for query edits and one for item-visibility
         * reports.
         */
        private const val UI_DEBOUNCE = 100L
        private const val ITEMS_VISIBLE_DEBOUNCE = 1000L
        private const val MENU_DATA_ID = "menu"
    }
}
