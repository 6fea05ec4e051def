/*
 * Adapts the shared search presenter to the catalog search screen. When no query is set, it loads
 * the catalog page with a column count derived from resources and device shape. When the query is
 * empty, it shows search presets instead of suggestions. It adds a flow that runs a search when a
 * preset is clicked and reports that click to the rocket interactor. On entry, a pending
 * DISABLE_REQUESTS screen result suppresses the whole entry routine.
 */
package ru.valvonex.client.screensimpl.search

import android.app.Activity
import android.content.res.Resources


import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.event.ScreenEvent
import ru.valvonex.client.screens.factory.SearchItemStateFactory
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.screensimpl.search.events.SearchPresetClickEvent
import ru.valvonex.client.screensimpl.search.interactor.GetAutoCompleteItemsInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchCatalogScreenRocketInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchPresetsInteractor
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.screen.state.SearchPresetsState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.IntegerResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.screensearch.R

@BasePresenterScope
class NewSearchCatalogPresenter @Inject constructor(
        activity: Activity,
        rocket: Rocket,
        screenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        pagesInteractorFactory: PagesInteractorFactory,
        pageInteractor: PageInteractor,
        getAutoCompleteItemsInteractor: GetAutoCompleteItemsInteractor,
        searchNavigationInteractor: SearchNavigationInteractor,
        dialogsController: DialogsController,
        permissionManager: PermissionManager,
        stringResourceWrapper: StringResourceWrapper,
        appBuildConfiguration: AppBuildConfiguration,
        userController: UserController,
        safeShowAdultContentInteractor: SafeShowAdultContentInteractor,
        abTestsManager: AbTestsManager,
        longClickContentController: LongClickContentController,
        private val restrictProvider: RestrictProvider,
        internal val searchCatalogScreenRocketInteractor: SearchCatalogScreenRocketInteractor,
        private val integerResourceWrapper: IntegerResourceWrapper,
        private val searchPresetsInteractor: SearchPresetsInteractor,
        mScreenResultProvider: ScreenResultProvider,
        blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
        previewInteractor: PreviewInteractor,
        navigator: Navigator,
        presenterErrorHandler: PresenterErrorHandler,
) : SearchPresenter(activity, rocket, screenResultProvider, baseScreenDependencies, userController, pagesInteractorFactory, pageInteractor, getAutoCompleteItemsInteractor, searchNavigationInteractor, dialogsController, permissionManager, restrictProvider, stringResourceWrapper, searchCatalogScreenRocketInteractor, appBuildConfiguration, safeShowAdultContentInteractor, abTestsManager, longClickContentController, blocksCarouselStoreInteractor, previewInteractor, navigator, presenterErrorHandler) {

    // The spread keeps every flow the parent returns, and the preset-click handler is appended
    // after them.
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf<Flow<*>>(
                *super.subscribeToScreenEvents(collectorSession),
                collectorSession.ofType(SearchPresetClickEvent::class.java)
                        .onEach { event ->
                            val position = event.position
                            // doIfPresent runs only when the interactor holds a preset at that
                            // position. The search starts before the click is reported.
                            searchPresetsInteractor.getAtPosition(position).doIfPresent {
                                val preset = it as SearchPreset
                                doSearch(preset.query)
                                searchCatalogScreenRocketInteractor.sendSearchPresetClick(preset, position)
                            }
                        },
        )
    }

    // An empty query loads presets from doBusinessLogic(null) and reports them to the rocket
    // interactor as a section. Each preset is then turned into an item state, and the array is
    // wrapped in SearchPresetsState, which fireUseCase publishes under that class. Any non-empty
    // query goes to the parent's suggestion search.
    override fun doSuggestSearch(query: String) {
        if (query.isEmpty()) {
            fireUseCase(searchPresetsInteractor.doBusinessLogic(null)
                    .asFlow()
                    .onEach { presets -> searchCatalogScreenRocketInteractor.sendSearchPresetSection(presets) }
                    .map { presets -> presets.map { SearchItemStateFactory.createPreset(it) }.toTypedArray() }
                    .map { states -> SearchPresetsState(states) as ScreenState },
                    SearchPresetsState::class.java)
        } else {
            super.doSuggestSearch(query)
        }
    }

    // Rocket events for this screen are tied to the page element held by the rocket interactor.
    override fun provideRocketPage(): RocketUIElement {
        return searchCatalogScreenRocketInteractor.page
    }

    // With no current query the catalog page is requested; once a query exists, the parent chooses
    // the page.
    override val currentPageId: PageId get() {
        return if (mCurrentQuery == null) {
            PageId.Catalog
        } else {
            super.currentPageId
        }
    }

    // Only the catalog case, with no query, is built here; with a query, the parent's parameters
    // are used unchanged.
    override fun getRequestParameters(): PageInteractor.Parameters {
        if (mCurrentQuery != null) {
            return super.getRequestParameters()
        }
        // Images per row are half of column_count, truncated. For example, 5 columns gives 2, and
        // a tablet in portrait, read from the system resources, adds 2 to give 4. The last
        // argument is true whenever a restriction is set.
        var imagesOnRow: Int = (integerResourceWrapper.getInteger(R.integer.column_count) / 2f).toInt()
        val withDouble: Boolean = DeviceUtils.isTablet(Resources.getSystem()) && !DeviceUtils.isLand(Resources.getSystem())
        if (withDouble) {
            imagesOnRow += 2
        }
        return PageInteractor.Parameters(currentPageId, imagesOnRow, restrictProvider.restrict != null)
    }

    override fun onEnter() {
        // If a DISABLE_REQUESTS result is waiting, entry skips both the tab reset and the parent's
        // onEnter. Otherwise tab 0 is selected before the parent runs.
        if (mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            mCurrentTab = 0
            super.onEnter()
        }
    }
}
