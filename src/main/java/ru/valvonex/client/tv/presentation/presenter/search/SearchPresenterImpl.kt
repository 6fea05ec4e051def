/*
 * Drives the TV search screen by turning presenter callbacks into SearchView updates, navigation
 * and Rocket analytics events. initialize loads a page whose SEARCH_PRESETS block starts a presets
 * request, and the loaded presets are shown while the query is blank. onTextChanged starts an
 * autocomplete request for each non-blank query, and SearchObserver turns the results into
 * highlighted suggests, with the tooltip and the SuperVpk prompt. Click handling finds the 1-based
 * position of the clicked preset or suggest in the stored lists, sends it to Rocket and then
 * navigates by model type.
 */
package ru.valvonex.client.tv.presentation.presenter.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.Locale
import javax.inject.Inject
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.R
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchAutoCompleteUseCase
import ru.valvonex.client.tv.domain.usecase.search.SearchPresetsUseCase
import ru.valvonex.client.tv.presentation.model.search.LocalPresetModel
import ru.valvonex.client.tv.presentation.model.search.LocalSuggestModel
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper
import ru.valvonex.client.tv.presentation.view.search.SearchView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.AutoCompleteResults
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Every SearchView call casts `view`, and most entry points return early when `mIsBinded` is
 * false, so a view must be attached before those paths run.
 */
class SearchPresenterImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mScreenResultProvider: ScreenResultProvider,
    private val mStrings: StringResourceWrapper,
    private val mColors: ColorResourceWrapper,
    private val mPermissionManager: PermissionManager,
    private val mRocket: Rocket,
    private val mPagesClickHelper: PagesClickHelper,
    private val mBlocksUseCase: GetPagesUseCase,
    private val mSearchAutoCompleteUseCase: SearchAutoCompleteUseCase,
    private val mSearchPresetsUseCase: SearchPresetsUseCase,
    private val mSuperVpkController: SuperVpkController,
    private val mGetMenuUseCase: GetMenuUseCase
) : SearchPresenter() {

    /**
     * Holds the latest text from onTextChanged; title highlighting, Rocket quick-result events and
     * showResults all read it.
     */
    private var mQuery: String = ""
    /**
     * Mirrors the suggests last handed to the view, so a click can find its 1-based position with
     * indexOf.
     */
    private val mContentSuggests = ArrayList<LocalSuggestModel>()
    /**
     * Tracks whether presets are on screen, so hidePresets runs only once when typing starts.
     */
    private var mPresetsVisible = true
    /**
     * Stays null until SearchPresetsObserver delivers, and showPresets needs both this list and
     * the block below.
     */
    private var mPopularPresets: ArrayList<LocalPresetModel>? = null
    private var mPopularPresetsBlock: Block? = null
    /**
     * Set once the start prompt has been requested, so the prompt fires at most once for this
     * presenter instance.
     */
    @Volatile
    private var isSuperVpkOnEmptyShown = false
    /**
     * This flag is set when an empty result triggers the prompt and cleared when results are
     * non-empty, giving one prompt per run of empty results.
     */
    @Volatile
    private var isSuperVpkOnStartShown = false

    /**
     * Builds a new page element on every read; each Rocket event uses it as the page context.
     */
    private val rocketPage: RocketUIElement
        get() = RocketUiFactory.searchPage(mStrings.getString(ru.valvonex.modelrepository.R.string.main_menu_search_ready))


    override fun checkAudioPermission() {
        // The dispatcher runs on the UI thread; the first runnable reports a grant, and both other
        // outcomes report a denial.
        ThreadUtils.runOnUiThread(
            PermissionManager.RecordAudioDispatcher(
                mPermissionManager,
                Runnable { (view as SearchView).permissionGranted() },
                Runnable { (view as SearchView).permissionDenied() },
                Runnable { (view as SearchView).permissionDenied() })
        )
    }

    /**
     * Disposes all four use cases this presenter executes.
     */
    override fun dispose() {
        mBlocksUseCase.dispose()
        mSearchPresetsUseCase.dispose()
        mSearchAutoCompleteUseCase.dispose()
        mGetMenuUseCase.dispose()
    }

    override fun initialize() {
        val observer = BlocksObserver()
        // Requests the page with these fixed arguments; BlocksObserver handles the answer.
        val params = GetPagesUseCase.Params.create(51, false)
        mBlocksUseCase.execute(observer, params)

        val rocketPage = rocketPage
        mRocket.pageImpression(rocketPage)
    }

    override fun onBackPressed() {
        // Back navigation always pops to the root, whatever the search state is.
        mNavigator.popupToRoot()
    }

    override fun onClearButtonClick() {
        (view as SearchView).clearInput()
        (view as SearchView).hideTooltip()
    }

    override fun onItemClick(item: Any?) {
        if (item is LocalMenuModel) {
            // Menu items go to PagesClickHelper, while presets and suggests are handled here.
            mPagesClickHelper.onMenuClicked(item)
        } else if (item is LocalPresetModel) {
            // A preset click does nothing until presets have loaded; mPopularPresetsBlock is set
            // before presets are requested, so the `!!` below follows that order.
            val popularPresets = mPopularPresets
            popularPresets?.let {
                val presetModel = item.model as SearchPreset
                val query = presetModel.query
                mNavigator.showSearchResultScreen(query, false)
                // indexOf is 0-based, so the first preset reports position 1.
                val position = popularPresets.indexOf(item) + 1
                val presetRocketElement =
                    RocketUiFactory.searchPreset(position, presetModel.query)
                mRocket.click(
                    presetRocketElement,
                    RocketBaseEvent.Details.EMPTY,
                    rocketPage,
                    RocketUiFactory.searchPopularPreset(mPopularPresetsBlock!!.title)
                )
            }
        } else if (item is LocalSuggestModel) {
            // Suggest positions are 1-based too, so the third suggest reports 3.
            val position = mContentSuggests.indexOf(item) + 1
            val suggestRocketElement = getSuggestRocketElement(
                item.model as ISearchResultItem, position
            )
            // Only the four known result types produce an element, so a click on any other type
            // sends no Rocket event.
            if (suggestRocketElement != null) {
                mRocket.click(
                    suggestRocketElement,
                    RocketBaseEvent.Details.EMPTY,
                    rocketPage,
                    RocketUiFactory.searchQuickResults(mQuery)
                )
            }
            // The click event is sent before navigation, and a model of any other type does not
            // navigate.
            when (val model = item.model as ISearchResultItem) {
                is Person -> mNavigator.showPersonScreen(model)
                is CardlistContent -> mNavigator.showContentScreen(model)
                is CollectionInfo -> mNavigator.showCollection(model)
                is SearchResultSemanticQuery -> mNavigator.showSemanticSearch(model)
            }
        }
    }

    override fun onStart() {
        // The menu is first filled from buildMenuItems, then replaced when MenuObserver receives
        // the executed request.
        val menuType = MenuTypes.SEARCH
        (view as SearchView).setMenuView(mGetMenuUseCase.buildMenuItems(menuType))
        val observer = MenuObserver()
        mGetMenuUseCase.execute(observer, MenuInteractor.Params(MenuTypes.SEARCH))

        //если переходим в поиск с любого экрана саджестами
        val screenResult = mScreenResultProvider.consumeScreenResult(
            ScreenResultKeys.TV_NEW_SEARCH
        )
        // Consuming the result removes it, so clearing the input on arrival with suggests happens
        // once per result.
        screenResult?.let {
            (view as SearchView).clearInput()
            (view as SearchView).hideTooltip()
        }
    }

    override fun onTextChanged(query: String) {
        // Text events while unbound are dropped and do not update mQuery.
        if (!mIsBinded) {
            return
        }

        mQuery = query
        // A blank query (empty or whitespace) restores presets, disables both buttons and sends no
        // autocomplete request.
        if (StringUtils.isBlank(query)) {
            mPresetsVisible = true
            (view as SearchView).clearSuggests()
            showPresets()
            (view as SearchView).setEnabledClearButton(false)
            (view as SearchView).setEnabledSearchButton(false)
            return
        }
        // Presets are hidden only on the switch from blank to non-blank text.
        if (mPresetsVisible) {
            mPresetsVisible = false
            (view as SearchView).hidePresets()
        }
        (view as SearchView).setEnabledClearButton(true)
        (view as SearchView).setEnabledSearchButton(true)
        // Any earlier autocomplete request is disposed before the new one runs, once per
        // keystroke.
        mSearchAutoCompleteUseCase.dispose()
        val observer = SearchObserver()
        mSearchAutoCompleteUseCase.execute(
            observer, SearchAutoCompleteUseCase.Params(
                query,
                4
            )
        )
    }

    /**
     * Brings back the presets state that a blank query shows (SearchFragment calls it when the
     * voice icon takes focus).
     */
    override fun resetPresets() {
        if (!mIsBinded) {
            return
        }
        // Unlike a blank query, this path leaves mQuery and the button states unchanged.
        mPresetsVisible = true
        (view as SearchView).clearSuggests()
        showPresets()
    }

    override fun showResults(canceled: Boolean) {
        if (!mIsBinded) {
            return
        }
        // A canceled search skips the Rocket click but still navigates, passing the flag on.
        if (!canceled) {
            val searchEvent = RocketUiFactory.searchButton(mQuery)
            mRocket.click(searchEvent, rocketPage)
        }
        mNavigator.showSearchResultScreen(mQuery, canceled)
    }

    private fun showPresets() {
        // Nothing is shown or reported until both the presets and their block have arrived.
        mPopularPresets?.let { presets ->
            mPopularPresetsBlock?.let { block ->
                (view as SearchView).showPresets(presets)
                // Impression positions are 1-based, matching those sent on a click in onItemClick.
                val searchPresetRocketElements = presets.mapIndexed { i, item ->
                    RocketUiFactory.searchPreset(i + 1, (item.model as SearchPreset).query)
                }
                mRocket.sectionImpression(
                    RocketUiFactory.searchPopularPreset(block.title),
                    searchPresetRocketElements.toTypedArray(),
                    RocketBaseEvent.Details.EMPTY,
                    rocketPage
                )
            }
        }
    }

    private inner class BlocksObserver : DefaultObserver<Page>() {
        override fun onNext(value: Page) {
            // A missing or empty block list returns early, which also skips the start prompt.
            val blocks = value.blocks ?: return
            if (blocks.isEmpty()) return

            for (block in blocks) {
                // Each SEARCH_PRESETS block starts its own presets request with that block's
                // limit, and the last such block stays as mPopularPresetsBlock.
                if (block.type.equals(BlockType.SEARCH_PRESETS)) {
                    mPopularPresetsBlock = block
                    val observer = SearchPresetsObserver()
                    val limit = block.limit
                    val params = SearchPresetsUseCase.Params(limit)
                    mSearchPresetsUseCase.execute(observer, params)
                }
            }
            // The start prompt follows the first page that has blocks, whether or not a presets
            // block was found.
            if (!isSuperVpkOnStartShown) {
                mSuperVpkController.showSuperVpkOnStartSearch()
                isSuperVpkOnStartShown = true
            }
        }
    }

    private inner class SearchPresetsObserver : DefaultObserver<List<SearchPreset>>() {
        override fun onNext(items: List<SearchPreset>) {
            // Replaces any earlier presets and shows them at once, even if the user is typing.
            mPopularPresets = items.map { LocalPresetModel(it) } as ArrayList<LocalPresetModel>

            showPresets()
        }
    }

    private inner class SearchObserver : DefaultObserver<AutoCompleteResults>() {
        override fun onError(e: Throwable) {
            // An error clears both the stored and the shown suggests, so no stale positions remain
            // for clicks.
            mContentSuggests.clear()
            (view as SearchView).clearSuggests()
        }

        override fun onNext(data: AutoCompleteResults) {
            mContentSuggests.clear()
            val suggests = data.items.map {
                // Highlighting uses mQuery as it is when results arrive, which may be newer than
                // the query that was sent.
                val title = getHighlightedTitle(it.titleText, mQuery, mColors.getColor(R.color.keyword_highlighted))
                val meta : String?
                val placeholderRes: Int
                // Each known type gets its own meta line and placeholder drawable; any other type
                // gets no meta and placeholder 0.
                when (it) {
                    is CardlistContent -> {
                        meta = ContentUtils.getMetaInfoString(mStrings, it, 1)
                        placeholderRes = R.drawable.ic_tv_search_video
                    }
                    is Person -> {
                        meta = it.firstPersonTypeString
                        placeholderRes = R.drawable.ic_tv_search_persone
                    }
                    is CollectionInfo -> {
                        meta = mStrings.getString(R.string.collection)
                        placeholderRes = R.drawable.ic_tv_search_collection
                    }
                    is SearchResultSemanticQuery -> {
                        meta = null
                        placeholderRes = R.drawable.ic_tv_search_semantic
                    }
                    else -> {
                        meta = null
                        placeholderRes = 0
                    }
                }
                LocalSuggestModel(it, placeholderRes, title, meta)
            }
            mContentSuggests.addAll(suggests)
            (view as SearchView).setContentSuggests(ArrayList(suggests))
            // The tooltip shows only for an empty result on a non-empty query.
            if (suggests.isEmpty() && mQuery.isNotEmpty()) {
                (view as SearchView).setTooltip()
            } else {
                (view as SearchView).hideTooltip()
            }

            if (suggests.isEmpty() && !isSuperVpkOnEmptyShown) {
                isSuperVpkOnEmptyShown = true
                mSuperVpkController.showSuperVpkOnEmptySearch()
            } else if (suggests.isNotEmpty()) {
                isSuperVpkOnEmptyShown = false
            }

            // Positions come from the index in data.items before nulls are removed, so items
            // [Person, unknown, CardlistContent] report positions 1 and 3.
            val searchRocketElements = data.items.mapIndexed { i, item ->
                getSuggestRocketElement(item, i + 1)
            }
            mRocket.sectionImpression(
                RocketUiFactory.searchQuickResults(mQuery),
                searchRocketElements.filterNotNull().toTypedArray(),
                RocketBaseEvent.Details.EMPTY,
                rocketPage
            )
        }
    }

    private inner class MenuObserver : DefaultObserver<List<LocalMenuModel>>() {
        override fun onNext(data: List<LocalMenuModel>) {
            (view as SearchView).setMenuView(data)
        }
    }

    companion object {
        /**
         * Maps a result to its poster element; a CardlistContent becomes a compilation or a
         * content poster by isCompilation, and other types return null.
         */
        private fun getSuggestRocketElement(item: ISearchResultItem, position: Int): RocketUIElement? {
            return when (item) {
                is CardlistContent -> {
                    if (item.isCompilation) RocketUiFactory.posterCompilation(
                        item.id,
                        position,
                        item.title
                    ) else RocketUiFactory.posterContent(position, item.id, item.title)
                }
                is CollectionInfo -> RocketUiFactory.bundlePoster(item.id, position, item.title)
                is Person -> RocketUiFactory.personPoster(item.id, position, item.name)
                is SearchResultSemanticQuery -> RocketUiFactory.searchSemanticPoster(position, item.title)
                else -> null
            }
        }

        // Colors every word of the query that occurs in the title (case-insensitive)
        private fun getHighlightedTitle(title: String?, query: String?, color: Int): SpannableStringBuilder {
            // A null or empty title or query returns the title without spans.
            if (title.isNullOrEmpty() || query.isNullOrEmpty()) {
                return SpannableStringBuilder(title)
            }
            val builder = SpannableStringBuilder(title)
            var lowerQuery = query.lowercase(Locale.getDefault())
            // Each character in UN_SELECTED_CHARS becomes a space, so it splits words the same way
            // a space does.
            for (sequence in StringUtils.UN_SELECTED_CHARS) {
                lowerQuery = lowerQuery.replace(sequence.toString(), " ")
            }
            // Trailing empty strings from a trailing space are dropped.
            val words = lowerQuery.split(Regex(" ")).dropLastWhile { it.isEmpty() }
            val lowerTitle = title.lowercase(Locale.getDefault())
            for (word in words) {
                // Only the first match of each word is colored; for query "dark knight" and title
                // "The Dark Knight", "dark" spans 4 to 8 and "knight" spans 9 to 15.
                val start = lowerTitle.indexOf(word)
                if (start >= 0) {
                    builder.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + word.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return builder
        }
    }

}
