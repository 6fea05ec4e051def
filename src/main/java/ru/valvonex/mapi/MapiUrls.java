package ru.valvonex.mapi;

/**
 * Addresses of the MAPI calls that are built by hand (RequestBuilder) rather than through the
 * Retrofit interfaces; the paths are the ones those interfaces name for the same calls.
 */
public class MapiUrls {

    /** Collections of the main page (GeneralApi collections/v5). */
    public static final String COLLECTIONS = Requester.API_URL + "/collections/v5/";

    /** Contents of one collection (GeneralApi collection/catalog/v7). */
    public static final String COLLECTION_CATALOG = Requester.API_URL + "/collection/catalog/v7/";

    /** The catalogue's filters, and the popular ones among them. */
    public static final String FILTERS = Requester.API_URL + "/filters/v5/";
    public static final String FILTERS_POPULAR = Requester.API_URL + "/filters/popular/v5/";

    /** Unfinished videos to continue watching (GeneralApi unfinished/video/v7). */
    public static final String LAST_WATCHED_ITEMS = Requester.API_URL + "/unfinished/video/v7/";

    /** Confirms a device sign-in code with the master session (AuthApi POST user/auth_code/v5). */
    public static final String CONFIRM_LOGIN_CODE = Requester.API_URL + "/user/auth_code/v5/";
}
