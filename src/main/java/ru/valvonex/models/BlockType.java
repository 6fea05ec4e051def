/*
 * Lists the kinds of content block, each tied to a lowercase string token. fromString maps a token
 * back to its constant, getToken and getDefault serve the TokenizedEnum contract, and isPaging and
 * isSearch group the types for callers. Several names differ from their tokens: GENRES uses
 * "categories", QUICK_LINKS uses "sausage" and CATEGORY_BLOCK uses "categories_tiles".
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.TokenizedEnum;

public enum BlockType implements TokenizedEnum<BlockType> {
    PROMO("promo"),
    MINI_PROMO("minipromo"),
    UNFINISHED("unfinished"),
    FAVOURITES("favourites"),
    COLLECTION("collection"),
    PERSONS("persons"),
    GENRES("categories"),
    FILTERS("filters"),
    FILTERS_POPULAR("filters_popular"),
    ADS_CATEGORY("ads_category"),
    BUNDLE("bundle"),
    SEARCH_TEXT("search_results_by_text"),
    SEARCH_SEMANTIC("search_results_semantic"),
    SEARCH_PERSONS("search_results_persons"),
    SEARCH_RECOMMENDATIONS("search_recommendations"),
    SEARCH_EMPTY("search_results_empty"),
    TV_CHANNELS_CATEGORY("tvchannel_category"),
    TUNE_RECOMMENDATIONS("tune_recommendations"),
    FAKE_COLLECTION("fake_collection"),
    LAST_WATCHED_RECOMMENDATIONS("last_watched_recommendations"),
    SEARCH_PRESETS("search_presets"),
    VIDEO_PROMO("video_promo"),
    PURCHASED_BROADCASTS("purchased_broadcasts"),
    SPORT_BROADCASTS("sport_broadcasts"),
    SPORT_PROMO("sport_promo"),
    EMPTY_SPORT_PROMO("empty_sport_promo"),
    AVATAR_GROUP("avatar_group"),
    QUICK_LINKS("sausage"),
    MENU("menu"),
    SIMPLE_TABS("simple_tabs"),
    TABS("tabs"),

    TITLE("title"),
    SPORT_UNAVAILABLE("sport_unavailable"),
    CATEGORY_BLOCK("categories_tiles"),
    LANDING_BUTTONS_BLOCK("landing_buttons"),
    INSERTED_BANNER("inserted_banner"),
    ;

    /**
     * Public field, capitalised as shown; getToken returns this same value.
     */
    public final String Token;

    BlockType(String token) {
        Token = token;
    }

    @Override
    public String getToken() {
        return Token;
    }

    @Override
    public BlockType getDefault() {
        return PROMO;
    }

    /**
     * Scans the constants in declaration order and matches case-insensitively, so "PROMO" and
     * "promo" both give PROMO. A null or unknown token gives null, not the getDefault value.
     */
    public static BlockType fromString(String token) {
        if (token != null) {
            for (BlockType type : BlockType.values()) {
                if (type.getToken().equalsIgnoreCase(token)) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * SEARCH_RECOMMENDATIONS counts as a search type in isSearch but does not page here, and
     * SEARCH_EMPTY is neither.
     */
    public boolean isPaging() {
        return this == PERSONS
                || this == BUNDLE
                || this == SEARCH_TEXT
                || this == SEARCH_SEMANTIC
                || this == SEARCH_PERSONS;
    }

    /**
     * SEARCH_EMPTY and SEARCH_PRESETS are not search types here, despite their names.
     */
    public boolean isSearch() {
        return this == SEARCH_TEXT
                || this == SEARCH_RECOMMENDATIONS
                || this == SEARCH_SEMANTIC
                || this == SEARCH_PERSONS;
    }
}
