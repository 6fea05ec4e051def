/*
 * Turns an incoming deep link into a call on a UrlSchemeHandler and reports whether it was
 * handled. parse first sorts the Uri by scheme and host into app, branch, web or unknown. It then
 * builds one parser around the handler, the Uri or its path segments, and returns that parser's
 * result. A null Uri, a null handler, an unknown type or no matching parser gives false.
 * App-scheme links can open content, play a test stream, open the catalogue with filters, or open
 * the main page or a named page; web links on the known hosts can only open content, through a
 * watch path; branch links are accepted without any handler call.
 */
package ru.valvonex.client.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Genre;

public final class UrlSchemeHelper {

    /**
     * The boolean methods let the handler report whether it could act, and parse passes that
     * answer back to its caller.
     */
    public interface UrlSchemeHandler {

        boolean openContentPage(int appVersion, String type, String id);

        boolean openPage(String page);

        void openMainPage();

        boolean playTestContent(String url, String format);

        void openCatalogPage(CatalogInfo info);
    }

    /**
     * Codes used only inside parse to choose a parser.
     */
    static final class UrlType {
        public static final int UNKNOWN = 1;
        public static final int WEB = 2;
        public static final int APP = 3;
        public static final int BRANCH = 4;

        protected UrlType() {}
    }

    /**
     * Each subclass captures what it needs when it is built and makes at most one handler call in
     * parse, returning whether the link was handled.
     */
    private static abstract class BaseSchemeParser {
        final UrlSchemeHandler mHandler;

        public BaseSchemeParser(final UrlSchemeHandler handler) {
            mHandler = handler;
        }

        protected abstract boolean parse();
    }

    private static final class PageSchemeParser extends BaseSchemeParser {
        private final String mAuthority;

        public PageSchemeParser(final String authority, final UrlSchemeHandler handler) {
            super(handler);
            mAuthority = authority;
        }

        @Override
        protected boolean parse() {
            // The host itself is the page name; for example, an app-scheme link with host
            // "profile" calls openPage("profile").
            return mHandler.openPage(mAuthority);
        }
    }

    private static final class OpenContentSchemeParser extends BaseSchemeParser {
        private final String mAuthority;
        private final List<String> mParams;
        private final int mAppVersion;

        public OpenContentSchemeParser(final int appVersion, final String authority, final List<String> params,
                                       final UrlSchemeHandler handler) {
            super(handler);
            mAppVersion = appVersion;
            mAuthority = authority;
            mParams = params;
        }

        @Override
        protected boolean parse() {
            // Path segment 0 is the command and segment 1 is the content id, while the host is
            // passed as the type. The size check keeps get(1) in range.
            return isUriParsable() && mHandler.openContentPage(mAppVersion, mAuthority, mParams.get(1));
        }

        final boolean isUriParsable() {
            return mParams.size() > 1;
        }
    }

    private static final class IndexSchemeParser extends BaseSchemeParser {

        public IndexSchemeParser(final UrlSchemeHandler handler) {
            super(handler);
        }

        @Override
        public boolean parse() {
            // Always reports success, since openMainPage returns nothing.
            mHandler.openMainPage();
            return true;
        }
    }

    private static final class PlayUrlSchemeParser extends BaseSchemeParser {
        private final Uri mUri;

        public PlayUrlSchemeParser(final Uri uri, final UrlSchemeHandler handler) {
            super(handler);
            mUri = uri;
        }

        @Override
        protected boolean parse() {
            // getQueryParameter returns null for an absent parameter, so the handler can receive
            // null for either argument.
            return mHandler.playTestContent(mUri.getQueryParameter("url"), mUri.getQueryParameter("content_format"));
        }
    }

    private static final class CatalogueSchemeParser extends BaseSchemeParser {
        private final Uri mUri;
        private final List<String> mParams;

        public CatalogueSchemeParser(final Uri uri, final List<String> params, final UrlSchemeHandler handler) {
            super(handler);
            mParams = params;
            mUri = uri;
        }

        @Override
        public boolean parse() {
            // Needs "open" as the first path segment; otherwise it returns false without calling
            // the handler.
            if (mParams.isEmpty() || !"open".equalsIgnoreCase(mParams.get(0))) return false;

            // Genre and category fall back to the default genre and category. The other numeric
            // filters fall back to 0, and below a 0 country or meta genre is left unset.
            final int defaultGenre = Genre.getDefaultGenre().id;
            final int defaultCategory = Category.getDefaultCategory().id;

            final int category = find("category", defaultCategory);
            final int genre = find("genre", defaultGenre);
            final int countryId = find("country", 0);
            final int startYear = find("year_from", 0);
            final int endYear = find("year_to", 0);
            final int metaGenre = find("meta_genre", 0);
            final int age = find("age", 0);
            final int gender = find("gender", 0);
            final int hdAvailable = find("hd_available", 1);

            // Values come from searching the whole Uri string with filter rather than from the
            // query parser, so they are not URL-decoded.
            final String sortString = filter(mUri.toString(), "sort");
            final String paidTypeString = filter(mUri.toString(), "paid_type");
            final ContentPaidType [] paidTypes;
            if (paidTypeString == null) {
                paidTypes = new ContentPaidType[0];
            } else {
                final List<String> tokens = new ArrayList<>();
                String paidTypeStringInternal = paidTypeString;
                boolean found;
                // Splits on commas by hand. Example: for "a,b" the comma at 1 adds "a" and leaves
                // "b", then the next pass finds no comma, adds "b" and stops. An empty value
                // yields one empty token, and a trailing comma yields a trailing empty token.
                do {
                    final int pos = paidTypeStringInternal.indexOf(",");
                    found = pos != -1;
                    if (found) {
                        tokens.add(paidTypeStringInternal.substring(0, pos));
                    } else {
                        tokens.add(paidTypeStringInternal);
                    }
                    // When no comma is found, pos is -1 and substring(0, length) returns the
                    // string unchanged, after which the loop ends.
                    paidTypeStringInternal = paidTypeStringInternal.substring(pos + 1, paidTypeStringInternal.length());
                } while (found);

                paidTypes = ContentPaidType.fromTokens(tokens.toArray(new String[tokens.size()]));
            }
            final String sort = (sortString != null) ? sortString : ContentUtils.getDefaultSort();
            final CatalogInfo info = new CatalogInfo();
            // Country and meta genre are set only when non-zero, while genres always gets exactly
            // one element: the parsed genre or the default one.
            if (countryId != 0) {
                info.countries = new int[]{countryId};
            }
            info.startYear = startYear;
            info.endYear = endYear;
            info.category = category;
            info.genres = new int[]{genre};
            if (metaGenre != 0) {
                info.meta_genres = new int[]{metaGenre};
            }
            info.paidTypes = paidTypes;
            info.sort = sort;
            // Success is reported as soon as the handler has been called, since openCatalogPage
            // returns nothing.
            mHandler.openCatalogPage(info);
            return true;
        }

        private int find(final String toFind, final int defaultValue) {
            final String filter = filter(mUri.toString(), toFind);
            // A value that is not a number makes Integer.parseInt throw NumberFormatException,
            // which is caught neither here nor in parse.
            return (filter != null) ? Integer.parseInt(filter) : defaultValue;
        }

        /**
         * Searches the whole URL string for the first occurrence of the name that is not
         * preceded by a letter, digit or '_'. It skips one
         * character after the name (the '=') and reads up to the next '&'. For example,
         * "...?sort=pop&genre=5" with "sort" gives "pop". Returns null only when the name is
         * absent.
         */
        private static String filter(final String fullUrl, final String toFind) {
            int pos = fullUrl.indexOf(toFind);
            // A match at index 0 is accepted without a look-back, since no character comes before
            // it.
            while (pos > 0 && (Character.isLetterOrDigit(fullUrl.charAt(pos - 1)) || fullUrl.charAt(pos - 1) == '_')) {
                pos = fullUrl.indexOf(toFind, pos + 1);
            }
            // The +1 skips the single character after the name, which is taken to be '='.
            final int startIndex = (pos == -1) ? -1 : pos + toFind.length() + 1;
            if (startIndex == -1) {
                return null;
            }
            final String result = fullUrl.substring(startIndex, fullUrl.length());
            final int pos2 = result.indexOf("&");
            return (pos2 == -1) ? result : result.substring(0, pos2);
        }
    }

    private static final class EmptySchemeParser extends BaseSchemeParser {

        public EmptySchemeParser(final UrlSchemeHandler handler) {
            super(handler);
        }

        @Override
        protected boolean parse() {
            // Accepts the link without calling the handler, so parse returns true for any
            // branch-host link.
            return true;
        }
    }

    public static boolean parse(final int appVersion, final Uri uri, final UrlSchemeHandler handler) {
        if (uri == null || handler == null) return false;

        final String scheme = uri.getScheme();
        final String authority = uri.getHost();

        L.dTag("Url", "Uri: ", uri, " scheme: ", scheme, " host: ", authority);

        final int type;
        // The scheme is checked first, so an app-scheme link is APP whatever its host. Host
        // comparisons ignore case, and a null host matches none of them.
        if ("ruiviclient".equalsIgnoreCase(scheme)) {
            type = UrlType.APP;
        } else if ("app-link.example".equalsIgnoreCase(authority)) {
            type = UrlType.BRANCH;
        } else if (hasValidHost(authority)) {
            type = UrlType.WEB;
        } else {
            type = UrlType.UNKNOWN;
        }

        BaseSchemeParser parser;
        if (type == UrlType.UNKNOWN) {
            parser = null;
        } else {
            final List<String> params = uri.getPathSegments();
            // With no path segments the command is null and matches no command below.
            final String command = (params.size() > 0) ? params.get(0) : null;
            switch (type) {
                case UrlType.APP:
                    if ("open".equalsIgnoreCase(command)) {
                        // Example: an app-scheme link with host catalogue and path /open has a
                        // single segment, so the content parser is not parsable and the fallback
                        // below picks CatalogueSchemeParser.
                        if ("url".equalsIgnoreCase(authority)) {
                            parser = new PlayUrlSchemeParser(uri, handler);
                        } else {
                            final OpenContentSchemeParser openContentSchemeParser = new OpenContentSchemeParser(appVersion, authority, params, handler);
                            parser = openContentSchemeParser.isUriParsable() ? openContentSchemeParser : null;
                        }
                    } else {
                        parser = null;
                    }
                    // Unparsable "open" links fall back to page handling by host
                    if (parser == null && authority != null) {
                        // Links without a host get no parser. Every other app-scheme link ends
                        // with a parser: "catalogue" and "index" are special, and any other host
                        // opens a page by name.
                        switch (authority.toLowerCase()) {
                            case "catalogue":
                                parser = new CatalogueSchemeParser(uri, params, handler);
                                break;

                            case "index":
                                parser = new IndexSchemeParser(handler);
                                break;

                            default:
                                parser = new PageSchemeParser(authority, handler);
                        }
                    }
                    break;

                case UrlType.WEB:
                    // Web links need a /watch/<id> path; any other path on these hosts is not
                    // handled.
                    if ("watch".equalsIgnoreCase(command)) {
                        final OpenContentSchemeParser openContentSchemeParser = new OpenContentSchemeParser(appVersion, authority, params, handler);
                        parser = openContentSchemeParser.isUriParsable() ? openContentSchemeParser : null;
                    } else {
                        parser = null;
                    }
                    break;

                case UrlType.BRANCH:
                    parser = new EmptySchemeParser(handler);
                    break;

                case UrlType.UNKNOWN:
                default:
                    parser = null;
            }
        }
        // The chosen parser runs only after selection is complete, so the handler is called at
        // most once per link.
        return parser != null && parser.parse();
    }

    /**
     * Compares case-insensitively against four fixed hosts; a null host gives false.
     */
    public static boolean hasValidHost(final String host) {
        return "www.videoservice.example".equalsIgnoreCase(host) ||
                "www.videoservice-tv.example".equalsIgnoreCase(host) ||
                "videoservice.example".equalsIgnoreCase(host) ||
                "videoservice-tv.example".equalsIgnoreCase(host);
    }

    /**
     * Tests raw string prefixes, case-sensitively, instead of the parsed scheme and host that
     * parse uses.
     */
    public static boolean isIviScheme(final String uri) {
        return uri != null && (uri.startsWith("ruiviclient") || uri.startsWith("app-link.example"));
    }
}
