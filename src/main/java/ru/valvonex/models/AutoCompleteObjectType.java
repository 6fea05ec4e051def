/*
 * Sixteen kinds of object an autocomplete result can have, each bound to the lowercase string
 * token that getToken hands back through the TokenizedEnum interface.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The constants its callers name.
 */
public enum AutoCompleteObjectType implements TokenizedEnum<AutoCompleteObjectType> {
    COLLECTION("collection"),
    COMPILATION("compilation"),
    CONTENT("content"),
    FILM("film"),
    LIVESTREAM("livestream"),
    MOVIE("movie"),
    PERSON("person"),
    QUERY("query"),
    SEMANTIC_QUERY("semantic_query"),
    SERIAL("serial"),
    SPORT_BROADCAST("sport_broadcast"),
    TELECAST("telecast"),
    TVCAST("tvcast"),
    TVCHANNEL("tvchannel"),
    VIDEO("video"),
    VIDEOCLIP("videoclip");

    /**
     * Set once per constant; each token is the constant's name in lowercase, so SEMANTIC_QUERY
     * maps to semantic_query.
     */
    private final String mToken;

    AutoCompleteObjectType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
