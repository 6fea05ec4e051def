/*
 * Lists the block kinds a page can contain, each with its token, and falls back to PROMO through
 * getDefault. Two predicates group the constants: isSearch marks the search-result blocks, and
 * supportsQuantitativeRestrictions marks the blocks that accept count limits.
 */
package ru.valvonex.models.pages;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum BlockType implements TokenizedEnum<BlockType> {

    PROMO("promo"), MINI_PROMO("minipromo"), UNFINISHED("unfinished"), FAVOURITES("favourites"), COLLECTION("collection"), PERSONS("persons"),
    GENRES("categories"), FILTERS("filters"), FILTERS_POPULAR("filters_popular"), ADS_CATEGORY("ads_category"), BUNDLE("bundle"),
    SEARCH_TEXT("search_results_by_text"), SEARCH_SEMANTIC("search_results_semantic"), SEARCH_PERSONS("search_results_persons"),
    SEARCH_RECOMMENDATIONS("search_recommendations"), SEARCH_EMPTY("search_results_empty"),
    TV_CHANNELS_CATEGORY("tvchannel_category"),
    TUNE_RECOMMENDATIONS("tune_recommendations"),
    FAKE_COLLECTION("fake_collection"), LAST_WATCHED_RECOMMENDATIONS("last_watched_recommendations"),
    SEARCH_PRESETS("search_presets"), VIDEO_PROMO("video_promo"), PURCHASED_BROADCASTS("purchased_broadcasts"),
    SPORT_BROADCASTS("sport_broadcasts"), SPORT_PROMO("sport_promo"), EMPTY_SPORT_PROMO("empty_sport_promo"),
    /**
     * The tokens differ from the names: QUICK_LINKS maps to "sausage" and QUICK_LINKS_2 to
     * "catalogue_block".
     */
    AVATAR_GROUP("avatar_group"), QUICK_LINKS("sausage"), QUICK_LINKS_2("catalogue_block"),
    MENU("menu"), SIMPLE_TABS("simple_tabs"), TABS("tabs"), TITLE("title"), SPORT_UNAVAILABLE("sport_unavailable"),
    CATEGORY_BLOCK("categories_tiles"), LANDING_BUTTONS_BLOCK("landing_buttons"),
    BLOCKS_CAROUSEL("blocks_carousel"), HYDRA_BLOCK("hydra_block"),
    PLAIN_TEXT("plain_text"), COPYRIGHT("copyright");

    /**
     * The token is public here, unlike the private mToken of the other enums. It holds the same
     * value that getToken returns.
     */
    public final String Token;

    /**
     * Unlike the landing enums, this enum has a real default, PROMO.
     */
    @Override
    public BlockType getDefault() {
        return PROMO;
    }

    BlockType(String token) {
        Token = token;
    }

    @Override
    public String getToken() {
        return Token;
    }

    /**
     * Only four constants count as search blocks. SEARCH_EMPTY and SEARCH_PRESETS return false.
     */
    public boolean isSearch() {
        return this == SEARCH_TEXT || this == SEARCH_RECOMMENDATIONS || this == SEARCH_SEMANTIC || this == SEARCH_PERSONS;
    }

    /**
     * True for exactly ten constants, among them both quick-link kinds and HYDRA_BLOCK.
     */
    public boolean supportsQuantitativeRestrictions() {
        return this == PROMO || this == MINI_PROMO || this == UNFINISHED || this == FAVOURITES
                || this == COLLECTION || this == TV_CHANNELS_CATEGORY || this == SPORT_BROADCASTS
                || this == QUICK_LINKS || this == QUICK_LINKS_2 || this == HYDRA_BLOCK;
    }
}
