/*
 * Reports analytics events for the search screen to Rocket: clicks on search, cancel, see-all and
 * suggest items, plus section impressions for the full results and the suggest list. Every event
 * is tied to the search page element. Reported positions are 1-based through uiPosition. The
 * full-results impression goes out at most once until clearData resets isFullResultsSent.
 */
package ru.valvonex.client.screensimpl.search.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.PageTab
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screensearch.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
open class SearchRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStringResourceWrapper: StringResourceWrapper
) {

    /**
     * Set by sendFullResults after its impression is sent and cleared only by clearData, so a
     * repeated call in between returns early.
     */
    private var isFullResultsSent = false

    /**
     * Rebuilt on every read, so each event fetches the title from the string resources again.
     */
    open val page: RocketUIElement
        get() = RocketUiFactory.searchPage(mStringResourceWrapper.getString(R.string.rocket_search_page_ui_title))

    fun sendSearchClick(query: String?) {
        mRocket.click(RocketUiFactory.searchButton(query), page)
    }

    fun sendCancelSearchClick(query: String?) {
        mRocket.click(RocketUiFactory.otherButton(
            "cancel_search",
            query),
            page)
    }

    /**
     * The quick-results section passed as the extra argument links this click to the suggest list
     * for the same query.
     */
    fun sendSeeAllResultsClick(query: String?) {
        mRocket.click(RocketUiFactory.otherButton(
            "see_all_results",
            query),
            page,
            RocketUiFactory.searchQuickResults(query))
    }

    /**
     * Each block maps to the element at the same index, and unsupported types leave a null slot,
     * so the array length always equals blocks.size; e.g. blocks [SEARCH_TEXT, other,
     * SEARCH_PERSONS] give [searchByName(1), null, searchPersons(3, title)].
     */
    fun sendFullResults(tabs: Array<PageTab>, blocks: Array<Block>, searchQuery: String?) {
        if (isFullResultsSent) return

        val length = blocks.size
        val elements = arrayOfNulls<RocketUIElement>(length)
        for (i in 0 until length) {
            val block = blocks[i]
            val element = when (block.type) {
                BlockType.SEARCH_EMPTY ->
                    // The declared searchEmpty takes the title only; the position is set as the
                    // other blocks' factories set theirs
                    uiPosition(i).let { position ->
                        RocketUiFactory.create(UIType.search_empty).apply {
                            mUiTitle = block.title
                            uiPosition(position)
                        }
                    }
                BlockType.SEARCH_PERSONS -> RocketUiFactory.searchPersons(uiPosition(i), block.title)
                BlockType.SEARCH_RECOMMENDATIONS ->
                    RocketUiFactory.searchRecommendation(uiPosition(i), block.title)
                BlockType.SEARCH_SEMANTIC -> RocketUiFactory.searchBySemantic(uiPosition(i), block.title)
                BlockType.SEARCH_TEXT -> RocketUiFactory.searchByName(uiPosition(i))
                else -> null
            }
            elements[i] = element
        }

        val details = RocketBaseEvent.Details()
        // Every tab's groot_identifier is stored with the same "search_tab" value.
        for (tab in tabs) {
            details.put(tab.groot_identifier, "search_tab")
        }

        mRocket.sectionImpression(getTabSection(tabs, searchQuery),
            elements,
            details,
            page)
        // Set only after sectionImpression returns, so if that call throws, a later call will try
        // again.
        isFullResultsSent = true
    }

    /**
     * Uses the first active tab; when tabs is null, no tab is active, or its identifier is null,
     * the section is built with "empty" instead.
     */
    fun getTabSection(tabs: Array<PageTab>?, searchQuery: String?): RocketUIElement {
        val activeTab = tabs?.firstOrNull { it.is_active }

        return if (activeTab?.groot_identifier != null) {
            RocketUiFactory.searchFullResults(activeTab.groot_identifier, searchQuery)
        } else
            RocketUiFactory.searchFullResults("empty", searchQuery)
    }

    /**
     * Null or empty items still send an impression, with an empty element array, rather than
     * skipping the event.
     */
    fun sendSuggestsSection(query: String?, items: Array<LightAutoComplete>?) {
        var elements: Array<RocketUIElement?>
        if (items.isNullOrEmpty()) {
            elements = RocketUIElement.EMPTY_ARRAY
        } else {
            elements = Array(items.size) {
                mapSuggestToRocketItem(items[it], it)
            }
        }
        mRocket.sectionImpression(RocketUiFactory.searchQuickResults(query), elements, RocketBaseEvent.Details.EMPTY, page)
    }

    /**
     * position is a 0-based index; mapSuggestToRocketItem turns it into the 1-based value that is
     * reported.
     */
    fun sendSuggestClick(query: String?, item: LightAutoComplete, position: Int) {
        mRocket.click(mapSuggestToRocketItem(item, position), page, RocketUiFactory.searchQuickResults(query))
    }

    fun clearData() {
        isFullResultsSent = false
    }

    companion object {
        /**
         * Converts a 0-based index into the 1-based position sent in events, e.g. index 0 becomes
         * 1.
         */
        private fun uiPosition(i: Int): Int {
            return i + 1
        }

        /**
         * PERSON items report name, while the other types report title; any type not listed yields
         * null, which becomes a null slot in sendSuggestsSection.
         */
        private fun mapSuggestToRocketItem(item: LightAutoComplete, position: Int): RocketUIElement? {
            return when(item.object_type) {
                AutoCompleteObjectType.VIDEO -> RocketUiFactory.posterContent(uiPosition(position), item.id, item.title)
                AutoCompleteObjectType.PERSON -> RocketUiFactory.personPoster(item.id, uiPosition(position), item.name)
                AutoCompleteObjectType.COLLECTION -> RocketUiFactory.bundlePoster(item.id, uiPosition(position), item.title)
                AutoCompleteObjectType.COMPILATION -> RocketUiFactory.posterCompilation(item.id, uiPosition(position), item.title)
                AutoCompleteObjectType.SEMANTIC_QUERY -> RocketUiFactory.searchSemanticPoster(uiPosition(position), item.title)
                else -> null
            }
        }
    }

}
