/*
 * Builds click and impression analytics events for a pages screen and sends them through Rocket.
 * The page type fixed at construction (1 to 5) decides which parent elements getEventParents
 * places in front of each event. The mutable fields (groot params, search query and UI id,
 * category id, TV-plus id and title) are filled in by onPageLoaded and onSearchLoaded through
 * applyTab. The click and impression methods only read them later, so a load call must come first
 * or the parents are built from null or zero values. Row positions are lowered by page type so
 * that the leading service rows are not counted.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import ru.valvonex.client.R;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.valvonex.client.arch.rocket.RowRocketEvent;
import ru.valvonex.client.tv.presentation.utils.RocketHelper;
import ru.valvonex.models.GrootParams;
import ru.valvonex.models.Page;
import ru.valvonex.models.PageTab;
import ru.valvonex.models.pages.BlockType;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.models.pages.Block;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

/**
 * Отсылает событие клика на страницах common.ui.page - страница со строками
 */
public final class PagesRocketSender {
    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;
    public final PagesUtils mPagesUtils;
    /**
     * Chooses the parent chain: types 1 to 5 each add their own parents, and any other value adds
     * none.
     */
    public final int mPageType;

    /**
     * Replaced on every onPageLoaded; when it is null, a type-4 page reports null id and title.
     */
    public GrootParams mGrootParams;
    public String mSearchUiId;
    public String mSearchQuery;
    /**
     * Stays 0 until a type-2 tab is applied. It becomes -1 when that tab has no request params.
     */
    public int mCategoryId;
    public String mTvPlusUiId;
    public String mTvPlusUiTitle;

    @Inject
    public PagesRocketSender(Rocket rocket, StringResourceWrapper strings, @Named("PageType") final int pageType, PagesUtils pagesUtils) {
        mRocket = rocket;
        mStrings = strings;
        mPageType = pageType;
        mPagesUtils = pagesUtils;
    }

    /**
     * Maps the genre ids 14, 15, 17 and 18 to a fixed UI id and a localized title; for example, 15
     * gives "serial" with the second title string. Any other id passes null for both to
     * categoryCatalogue.
     */
    public static RocketUIElement getCatalogPageSection(int catalogGenreId, final StringResourceWrapper strings) {
        final String uiId;
        final String uiTitle;

        switch (catalogGenreId) {
            case 14:
                uiId = "films";
                uiTitle = strings.getString(R.string.pages_ui_title);
                break;
            case 15:
                uiId = "serial";
                uiTitle = strings.getString(R.string.pages_ui_title_2);
                break;
            case 17:
                uiId = "cartoons";
                uiTitle = strings.getString(R.string.pages_ui_title_3);
                break;
            case 18:
                uiId = "tvchannels";
                uiTitle = strings.getString(R.string.pages_ui_title_4);
                break;
            default:
                uiId = null;
                uiTitle = null;
        }

        return RocketUiFactory.categoryCatalogue(uiId, uiTitle);
    }

    /**
     * Returns the page-level parents first and the given element last. For example, on a type-3
     * page with a block element the result is search page, full results (search UI id, query),
     * then the block. With an unknown type and a null element the list stays empty, and the shared
     * EMPTY_ARRAY is returned.
     */
    public final RocketUIElement[] getEventParents(RocketUIElement elementInfo) {
        final List<RocketUIElement> uiElements = new ArrayList<>();

        switch (mPageType) {
            case 1:
                uiElements.add(RocketUiFactory.create(UIType.main_page));
                break;
            case 2:
                uiElements.add(RocketUiFactory.contentSetPage(mStrings.getString(R.string.pages_content_set_page)));
                uiElements.add(getCatalogPageSection(mCategoryId, mStrings));
                break;
            case 3:
                uiElements.add(RocketUiFactory.searchPage(mStrings.getString(R.string.pages_search_page)));
                uiElements.add(RocketUiFactory.searchFullResults(mSearchUiId, mSearchQuery));
                break;
            case 4:
                final String uiId = mGrootParams == null ? null : mGrootParams.ui_type;
                final String uiTitle = mGrootParams == null ? null : mGrootParams.ui_id;
                uiElements.add(RocketUiFactory.pagesPage(uiId, uiTitle));
                break;
            case 5:
                uiElements.add(RocketUiFactory.tvPlusPage(mStrings.getString(R.string.pages_tv_plus_page)));
                uiElements.add(RocketUiFactory.tvPlusCatalogue(mTvPlusUiId, mTvPlusUiTitle));
        }

        // A null element, as the page and search impressions pass, leaves only the page-level
        // parents.
        if (elementInfo != null) uiElements.add(elementInfo);

        return uiElements.isEmpty() ? RocketUIElement.EMPTY_ARRAY : ArrayUtils.toArray(uiElements);
    }

    public void onItemClicked(final RowRocketEvent data,
                              final List<Block> blocks,
                              boolean alterClick) {
        // The item element is built from the horizontal position, the full row length and the
        // current item. A null result means no event is sent.
        final int pos = data.mFullHorizontalList.size();
        final RocketUIElement grootElement = RocketHelper.getRocketUiElement(data.mHorizontalPosition, pos, data.mCurrentItem);

        if (grootElement == null) {
            return;
        }

        // When the block cannot be found by row id among the given blocks, the click is dropped.
        final Block block = PagesUtils.getBlockById(data.mRowId, blocks);

        if (block != null) {
            int rowPosition = data.mRowPosition;
            // позиция строки для Rocket без служебных строк в начале страницы
            if (mPageType == 2) {
                // Example: on a type-2 page the row at position 4 is reported as 2, and on types 1
                // and 4 it would be 3; the other types keep the position as it is.
                rowPosition -= 2;
            } else if (mPageType == 1 || mPageType == 4) {
                rowPosition -= 1;
            }
            final RocketUIElement blockElement = RocketHelper.getRocketUiElementForBlock(block, rowPosition, data.mRowTitle);


            // The long-press path goes to alterClick; the normal path goes to click. Both get the
            // same item element and the same parents.
            if (alterClick) {
                mRocket.alterClick(grootElement, getEventParents(blockElement));
            } else {
                mRocket.click(grootElement, getEventParents(blockElement));
            }
        }
    }
    /**
     * Keeps what getEventParents reads for the loaded page (its groot params, the query and the
     * selected tab) and, when asked, sends the page impression with the outermost parent.
     */
    public void onPageLoaded(final Page page, final boolean isNeedSendPageImpression, final String query,
                             final boolean isVoiceSearch, final PageTab selectedTab) {
        // page must not be null, since its groot params are read straight away.
        mGrootParams = page.groot_params;
        mSearchQuery = query;
        // The tab has to be applied before getEventParents runs, so that the impression carries
        // the new category id, search UI id or TV-plus id.
        applyTab(selectedTab);
        if (isNeedSendPageImpression) {
            final RocketUIElement[] parents = getEventParents(null);
            // Guards against an empty parent array, which an unrecognised page type produces. Only
            // the outermost parent is sent as the page.
            if (parents.length > 0) {
                mRocket.pageImpression(parents[0], getSearchDetails(isVoiceSearch));
            }
        }
    }

    /**
     * A search page keeps its active tab for the search section; when the page holds the empty
     * block, that section is reported.
     */
    public void onSearchLoaded(final PageTab[] tabs, final String query, final boolean isVoiceSearch,
                               final PageTab selectedTab, final Block[] blocks) {
        mSearchQuery = query;
        applyTab(selectedTab);
        // With null blocks, or with no empty-result block, no impression is sent; only the query
        // and the tab are kept.
        if (blocks != null) {
            for (final Block block : blocks) {
                if (block.type == BlockType.SEARCH_EMPTY) {
                    mRocket.sectionImpression(RocketUiFactory.searchEmpty(query), RocketUIElement.EMPTY_ARRAY,
                            getSearchDetails(isVoiceSearch), getEventParents(null));
                    // Stops after the first empty-result block, so at most one impression is sent
                    // per load.
                    return;
                }
            }
        }
    }

    /**
     * The empty-results card was clicked to search again.
     */
    public void onRetrySearchClicked() {
        // Uses the query from the last onPageLoaded or onSearchLoaded; before either has run it is
        // null.
        mRocket.click(RocketUiFactory.searchEmpty(mSearchQuery), getEventParents(null));
    }

    /**
     * The long-tap tip was shown over a row.
     */
    public void onLongClickToolTipShown() {
        // Its parents come from Rocket's last page initiator rather than from getEventParents, so
        // this event does not depend on this sender's page state.
        mRocket.sectionImpression(RocketUiFactory.generalTooltip("long_tap_tooltip"), RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY, mRocket.provideLastPageInitiator());
    }

    /**
     * Reports the visible items of the row the event names, with the row's position counted
     * as onItemClicked counts it.
     */
    public void keyImpression(final RowRocketEvent data, final List<Block> blocks) {
        // Nothing is sent when the row's block is unknown or the row has no visible items.
        final Block block = PagesUtils.getBlockById(data.mRowId, blocks);
        if (block == null || data.mVisibleHorizontalList == null) {
            return;
        }
        int rowPosition = data.mRowPosition;
        // The same shift as in onItemClicked. The two must be kept in step, or clicks and
        // impressions on the same row would report different positions.
        if (mPageType == 2) {
            rowPosition -= 2;
        } else if (mPageType == 1 || mPageType == 4) {
            rowPosition -= 1;
        }
        final RocketUIElement blockElement = RocketHelper.getRocketUiElementForBlock(block, rowPosition, data.mRowTitle);
        // The item elements are built from the visible part of the row, starting at its first
        // visible position.
        final RocketUIElement[] items = RocketHelper.getItemsForBlock(data.mVisibleHorizontalList,
                data.mFirstHorizontalVisiblePosition, -1);
        mRocket.sectionImpression(blockElement, items, RocketBaseEvent.Details.EMPTY, getEventParents(null));
    }

    /**
     * A null tab keeps the values from earlier loads. Page types 1 and 4 store nothing from a tab.
     */
    private void applyTab(final PageTab tab) {
        if (tab == null) {
            return;
        }
        switch (mPageType) {
            case 2:
                // Missing request params give -1; otherwise the tab's "category" entry is parsed
                // with ParseUtils.tryParseInt.
                mCategoryId = tab.request_params == null ? -1
                        : ru.valvonex.utils.ParseUtils.tryParseInt(0, tab.request_params.get("category"));
                break;
            case 3:
                mSearchUiId = tab.groot_identifier;
                break;
            case 5:
                mTvPlusUiId = tab.groot_identifier;
                mTvPlusUiTitle = tab.title;
                break;
        }
    }

    /**
     * Voice search gets a new Details with one entry; typed search reuses the shared EMPTY
     * details.
     */
    private static RocketBaseEvent.Details getSearchDetails(final boolean isVoiceSearch) {
        if (!isVoiceSearch) {
            return RocketBaseEvent.Details.EMPTY;
        }
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        details.put("voice_input", "search_input_type");
        return details;
    }
}
