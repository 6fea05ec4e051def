/*
 * Turns incoming deep-link URIs into calls on a UrlSchemeHandler. getParser first classifies a URI
 * as an app-scheme link, a branch-host link, a valid web host or unknown. It then picks a
 * BaseSchemeParser subclass from the host and the first path segment. Each parser's parseAndInvoke
 * reads its path segments or query parameters, calls handler methods, and reports whether the link
 * was acted on. The static parseAndInvoke is the entry point: it runs every registered
 * CommonParametersHandler, may wrap the handler in a filtering proxy driven by an iat value or
 * UI-test credentials, and then runs the chosen parser. canHandleUri reuses the same routing
 * against a proxy stub to ask whether a link would be handled.
 */
package ru.valvonex.modelutils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.UrlSchemeUtils;

public class UrlSchemeHelper {

    /**
     * Process-wide list read on every call to parseAndInvoke, where each handler sees the raw URI
     * in insertion order before any parser is chosen. A handler that throws is caught there, so it
     * cannot stop the others or the routing. It is a plain ArrayList shared by all callers.
     */
    public final static ArrayList<CommonParametersHandler> COMMON_PARAMETERS_HANDLERS = new ArrayList<>();

    /**
     * Returns null for an unknown URI type, or for a host and path that match no route. Otherwise
     * it returns a parser bound to pUrlSchemeHandler without running it. The shown constructors
     * only store their arguments, so nothing reaches the handler until the caller invokes
     * parseAndInvoke.
     */
    public static BaseSchemeParser getParser(Uri uri, final UrlSchemeHandler pUrlSchemeHandler) {
        BaseSchemeParser result = null;
        final String host = uri.getHost();
        UrlType urlType;

        // Order matters here. The scheme test wins over the host tests, so an app-scheme link is
        // routed as APP even when its host also looks like a web host. The branch host is checked
        // before the generic web-host check.
        if (ONELINK_PROTOCOL.equalsIgnoreCase(uri.getScheme())) {
            urlType = UrlType.APP;
        } else if (BRANCH_HOST.equalsIgnoreCase(host)) {
            urlType = UrlType.BRANCH;
        } else if (UrlSchemeUtils.hasValidIviHost(host)) {
            urlType = UrlType.WEB;
        } else {
            urlType = UrlType.UNKNOWN;
        }

        L.l2("redirect urlType", urlType);
        if (urlType != UrlType.UNKNOWN) {

            final List<String> pathParams = uri.getPathSegments();

            @Nullable String firstPathSegment = null;
            if (pathParams.size() > 0) {
                firstPathSegment = pathParams.get(0);
            }
            L.l2("redirect firstPathSegment", firstPathSegment, pathParams);

            // WEB routes by the first path segment alone, and an unmatched segment leaves result
            // null. APP routes in three passes, each running only while result is still null:
            // open/... by host, then user/... by first segment, then the host on its own. BRANCH
            // gets a parser that reports the link as not handled.
            switch (urlType) {
                case WEB:
                    if ("watch".equalsIgnoreCase(firstPathSegment)) {
                        // The host itself is passed as the authority. OpenContentSchemeParser
                        // accepts it because it passes hasValidIviHost, and then chooses between
                        // id and hru by whether the segment is numeric.
                        result = new OpenContentSchemeParser(host, pathParams, pUrlSchemeHandler, uri);
                    } else if ("collections".equalsIgnoreCase(firstPathSegment)) {
                        result = new OpenCollectionSchemeParser(pathParams, pUrlSchemeHandler);
                    } else if ("livestream".equalsIgnoreCase(firstPathSegment)) {
                        result = new OpenLiveStreamsSchemeParser(pathParams, pUrlSchemeHandler);
                    } else if ("code".equalsIgnoreCase(firstPathSegment)) {
                        result = new CodeLoginSchemeParser(uri, pUrlSchemeHandler);
                    } else if ("help".equalsIgnoreCase(firstPathSegment)) {
                        result = new HelpSchemeParser(pUrlSchemeHandler, pathParams);
                    } else if ("flow".equalsIgnoreCase(firstPathSegment)) {
                        // true marks the web form, where segment 0 is flow and the numbers start
                        // at index 1. The app-scheme form further down passes false, because there
                        // the host is flow and the numbers start at index 0.
                        result = new OpenFlowSchemeParser(pathParams, pUrlSchemeHandler, true);
                    } else if ("settings".equalsIgnoreCase(firstPathSegment)) {
                        result = new OpenSettingsSchemeParser(pUrlSchemeHandler);
                    } else if ("cert".equalsIgnoreCase(firstPathSegment)) {
                        result = new CertSchemeParser(uri, pUrlSchemeHandler);
                    } else if ("favourites".equalsIgnoreCase(firstPathSegment)) {
                        result = new OpenFavouritesSchemeParser(pUrlSchemeHandler);
                    }
                    break;

                case APP:
                    // Only links whose first segment is open enter this pass, for example an
                    // app-scheme link with host collection and path /open/42.
                    if ("open".equalsIgnoreCase(firstPathSegment)) {
                        if ("url".equalsIgnoreCase(host)) {
                            result = new PlayUrlSchemeParser(uri, pUrlSchemeHandler);
                        } else if ("collection".equalsIgnoreCase(host)) {
                            result = new OpenCollectionSchemeParser(pathParams, pUrlSchemeHandler);
                        } else if ("tvchannel".equalsIgnoreCase(host) || "tvchannels".equalsIgnoreCase(host)) {
                            result = new OpenTvChannelSchemeParser(pathParams, pUrlSchemeHandler);
                        } else if ("broadcast".equalsIgnoreCase(host)) {
                            result = new OpenBroadcastSchemeParser(pathParams, pUrlSchemeHandler);
                        } else if ("livestream".equalsIgnoreCase(host)) {
                            result = new OpenLiveStreamsSchemeParser(pathParams, pUrlSchemeHandler);
                        } else if ("person".equalsIgnoreCase(host)) {
                            result = new OpenPersonPageSchemeParser(pathParams, pUrlSchemeHandler);
                        } else if (!TextUtils.isEmpty(host) && pathParams.size() > 1 && (UrlSchemeUtils.SUPPORTED_SCHEMES_CONTENT_OPEN.contains(host.toLowerCase(Locale.getDefault())) || UrlSchemeUtils.hasValidIviHost(host))) {
                            result = new OpenContentSchemeParser(host, pathParams, pUrlSchemeHandler, uri);
                        }
                    }
                    // Reached only if the open pass produced nothing, so a user link whose first
                    // segment is open still lands here. User paths that match nothing here fall
                    // through to the host switch, where user hits the default branch.
                    if (result == null && "user".equalsIgnoreCase(host)) {
                        if ("authorization".equalsIgnoreCase(firstPathSegment)) {
                            result = new UserAuthorizationParser(pUrlSchemeHandler);
                        } else if ("authwithtoken".equalsIgnoreCase(firstPathSegment)) {
                            result = new UserAuthWithTokenParser(pUrlSchemeHandler, uri);
                        } else if ("profile".equalsIgnoreCase(firstPathSegment)) {
                            result = new UserProfileParser(pUrlSchemeHandler);
                        } else if ("certificate".equalsIgnoreCase(firstPathSegment)) {
                            result = new CertificateSchemeParser(uri, pUrlSchemeHandler);
                        } else if ("subscription".equalsIgnoreCase(firstPathSegment)) {
                            result = new SubscriptionSchemeParser(uri, pUrlSchemeHandler);
                        }
                    }
                    // Last pass, keyed on the lower-cased host. The default branch turns any other
                    // non-null host into a PageSchemeParser, whose own switch returns false for
                    // names it does not know. So most app-scheme links with a host get a non-null
                    // parser even when nothing will be opened.
                    if (result == null && host != null) {
                        switch (host.toLowerCase()) {
                            case "remotecontrol":
                            case "miremote":
                                result = new RemoteSchemeParser(pUrlSchemeHandler);
                                break;
                            case "flow":
                                result = new OpenFlowSchemeParser(pathParams, pUrlSchemeHandler, false);
                                break;
                            case "expand":
                                result = new ExpandSchemeParser(pUrlSchemeHandler);
                                break;
                            case "help":
                                result = new HelpSchemeParser(pUrlSchemeHandler, pathParams);
                                break;
                            case "search":
                                result = new SearchSchemeParser(uri, pUrlSchemeHandler);
                                break;
                            case "livestream":
                                result = new OpenLiveStreamsSchemeParser(pathParams, pUrlSchemeHandler);
                                break;
                            case "play":
                                result = new PlayContentSchemeParser(uri, pathParams, pUrlSchemeHandler);
                                break;
                            case "index":
                                result = new IndexSchemeParser(pUrlSchemeHandler);
                                break;
                            case "code":
                                result = new CodeLoginSchemeParser(uri, pUrlSchemeHandler);
                                break;
                            case "catalogue":
                                result = new CatalogueSchemeParser(uri, pathParams, pUrlSchemeHandler);
                                break;
                            case "bind_partner":
                                result = new DomRuSchemeParser(pUrlSchemeHandler, uri);
                                break;
                            case "downloads":
                                result = new DownloadsSchemeParser(pUrlSchemeHandler);
                                break;
                            case "settings":
                                result = new OpenSettingsSchemeParser(pUrlSchemeHandler);
                                break;
                            // Outside UI tests this case breaks without creating a parser.
                            // getParser therefore returns null for a login host instead of falling
                            // through to the default PageSchemeParser.
                            case "login":
                                if (GeneralConstants.DevelopOptions.sIsUiTests) {
                                    result = new LoginParser(pUrlSchemeHandler, uri);
                                }
                                break;
                            case "favourites":
                                result = new OpenFavouritesSchemeParser(pUrlSchemeHandler);
                                break;
                            default:
                                result = new PageSchemeParser(host, pUrlSchemeHandler);
                                break;
                        }
                    }
                    break;
                // Branch links are recognised but handed an EmptySchemeParser. They therefore
                // yield a parser that reports false, rather than a null parser.
                case BRANCH:
                    result = new EmptySchemeParser(pUrlSchemeHandler);
                    break;
            }
        }

        return result;
    }

    /**
     * Dry-run check. It routes the URI exactly as getParser does and runs the parser against a
     * proxy stub made by ReflectUtils, so the answer is that parser's own return value. Unlike
     * parseAndInvoke, it skips COMMON_PARAMETERS_HANDLERS, the iat proxy and the UI-test wrapper.
     * A null URI, or one getParser cannot route, gives false.
     */
    public static boolean canHandleUri(final Uri pUri) {
        boolean result = false;

        if (pUri != null) {
            final UrlSchemeHandler emptyHandler = ReflectUtils.createProxyStub(UrlSchemeHandler.class);
            final BaseSchemeParser parser = UrlSchemeHelper.getParser(pUri, emptyHandler);
            if (parser != null) {
                result = parser.parseAndInvoke();
            }
        }

        return result;
    }

    /**
     * Extracts a query-style value from a raw string by hand. It finds toFilter at a position not
     * preceded by a letter, digit or underscore, skips the name plus one separator character, and
     * cuts at the next '&'. Example: for "...?subgenre=3&genre=5,7&sort=pop" and "genre", the hit
     * inside subgenre follows 'b' and is skipped, and the next hit follows '&', giving "5,7". The
     * result is null when no acceptable hit exists. It works on the undecoded string, so
     * percent-escapes come back as written.
     */
    public static String filter(final String str, final String toFilter) {
        int index = str.indexOf(toFilter);
        // A hit at index 0 has no preceding character and is accepted as is. indexOf returning -1
        // also ends the loop.
        while (index > 0 && (Character.isLetterOrDigit(str.charAt(index - 1)) || str.charAt(index - 1) == '_')) {
            index = str.indexOf(toFilter, index + 1);
        }
        if (index == -1) {
            return null;
        }

        // The + 1 steps over the single separator character that follows the parameter name.
        String result = str.substring(index + toFilter.length() + 1);

        final int index2 = result.indexOf("&");
        if (index2 != -1) {
            result = result.substring(0, index2);
        }

        return result;
    }

    /**
     * Main entry point. It returns false for a null URI or one getParser cannot route, and
     * otherwise the chosen parser's result. COMMON_PARAMETERS_HANDLERS run for every non-null URI,
     * even one that no parser ends up handling.
     */
    public static boolean parseAndInvoke(final Uri pUri, final UrlSchemeHandler pUrlSchemeHandler) {
        boolean result = false;

        if (pUri != null) {
            UrlSchemeHandler handler = pUrlSchemeHandler;

            // These values only decide whether the UI-test credential proxy is needed. LoginParser
            // reads them again from the URI itself.
            final String email = pUri.getQueryParameter("email");
            final String password = pUri.getQueryParameter("password");
            final String session = pUri.getQueryParameter("session");

            // Each common handler gets its own try, so a throwing handler is reported through
            // Assert. The loop then moves on to the next handler and, after the last, to routing.
            if (COMMON_PARAMETERS_HANDLERS != null) {
                for (CommonParametersHandler commonHandler : COMMON_PARAMETERS_HANDLERS) {
                    try {
                        commonHandler.handle(pUri);
                    } catch (Throwable e) {
                        Assert.handleOom(e);
                        Assert.fail(e);
                    }
                }
            }

            // An af_dp parameter carries a nested URL. When it is present, iat is read from that
            // nested URL and the top-level iat is ignored; for example, a nested URL containing
            // iat=abc gives "abc". Without af_dp, a missing top-level iat becomes the empty
            // string.
            final String url = pUri.getQueryParameter("af_dp");
            final String iat;
            if (url != null && Uri.parse(url) != null) {
                iat = Uri.parse(url).getQueryParameter(PARAM_IAT);
            } else {
                iat = Objects.requireNonNullElse(pUri.getQueryParameter(PARAM_IAT), "");
            }

            boolean hasSession = StringUtils.nonBlank(session);
            boolean hasIat = StringUtils.nonBlank(iat);
            // Any one of session, email or password counts as credentials here. LoginParser later
            // needs email and password together, or a session.
            boolean hasCredentials = hasSession || StringUtils.nonBlank(email) || StringUtils.nonBlank(password);

            // the parser gets a delegating proxy when there is an iat or test credentials
            if (hasIat || (GeneralConstants.DevelopOptions.sIsUiTests && hasCredentials)) {
                handler = ReflectUtils.createFilteringProxy(handler, new UrlSchemeHelperCallback(hasIat, pUrlSchemeHandler, iat, hasSession, session, email, password));
            }

            // The parser is bound to the possibly proxied handler, while invokeWithoutHandle
            // receives the original pUrlSchemeHandler. The UI-test orientation and blur flags
            // therefore go to the unwrapped handler.
            final BaseSchemeParser parser = getParser(pUri, handler);
            if (parser != null) {
                result = invokeWithoutHandle(pUri, pUrlSchemeHandler, parser);
            }
        }

        return result;
    }

    /**
     * In UI-test builds the parser is wrapped, so test-only query flags reach the handler before
     * the real parser runs; otherwise the parser runs directly. Since getParser returned a
     * non-null parser, both paths return that parser's own result.
     */
    private static boolean invokeWithoutHandle(Uri pUri, UrlSchemeHandler handler, BaseSchemeParser parser) {
        if (GeneralConstants.DevelopOptions.sIsUiTests) {
            return new UiTestWrappingParser(handler, pUri, parser).parseAndInvoke();
        } else {
            return parser.parseAndInvoke();
        }
    }

    /**
     * Decorator created only by invokeWithoutHandle. It applies player_force_horizontal and
     * blurer_force before delegating, so the handler already holds those flags when the wrapped
     * parser opens a screen.
     */
    public static final class UiTestWrappingParser extends BaseSchemeParser {

        public final Uri mUri;
        public final BaseSchemeParser mWrappedParser;

        private UiTestWrappingParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler, final Uri pUri, final BaseSchemeParser pWrappedParser) {
            super(pUrlSchemeHandler);
            mUri = pUri;
            mWrappedParser = pWrappedParser;
        }

        @Override
        public final boolean parseAndInvoke() {
            // Each flag is touched only when its parameter is present and non-blank, so an absent
            // parameter leaves the handler's earlier setting alone. Android's
            // getBooleanQueryParameter treats "false" and "0" (any case) as false and every other
            // value as true. So player_force_horizontal=0 sets false, and =yes sets true.
            if (StringUtils.nonBlank(mUri.getQueryParameter(QUERY_PARAM_HORIZONTAL_PLAYER_FOR_UI_TESTS))) {
                mHandler.setForceHorizontalPlayerOrientation(mUri.getBooleanQueryParameter(QUERY_PARAM_HORIZONTAL_PLAYER_FOR_UI_TESTS, false));
            }
            if (StringUtils.nonBlank(mUri.getQueryParameter(QUERY_PARAM_FORCE_BACKGROUND_BLUR_EFFECT_FOR_UI_TESTS))) {
                mHandler.setForceBackgroundBlurEffect(mUri.getBooleanQueryParameter(QUERY_PARAM_FORCE_BACKGROUND_BLUR_EFFECT_FOR_UI_TESTS, false));
            }

            // A null wrapped parser reports false instead of throwing.
            return mWrappedParser != null && mWrappedParser.parseAndInvoke();
        }
    }

    /**
     * Outcome of getParser's first classification step. UNKNOWN ends routing, and getParser
     * returns null.
     */
    public enum UrlType {
        UNKNOWN,
        WEB,
        APP,
        BRANCH
    }

    /**
     * Passes the auth_with_token query value to the handler as is, which is null when the
     * parameter is absent. It reports the link as handled either way.
     */
    public static class UserAuthWithTokenParser extends BaseSchemeParser {
        public final Uri mUri;

        public UserAuthWithTokenParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler, @NonNull final Uri pUri) {
            super(pUrlSchemeHandler);
            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            final String token = mUri.getQueryParameter("auth_with_token");
            mHandler.authWithToken(token);
            return true;
        }
    }

    /**
     * Unconditional: opens the profile and reports true.
     */
    public static class UserProfileParser extends BaseSchemeParser {

        public UserProfileParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openProfile();
            return true;
        }
    }

    /**
     * Opens a content page from a path such as watch/<id-or-hru> or open/<id-or-hru>. mAuthority
     * is the URI host and decides how that segment is read.
     */
    public static class OpenContentSchemeParser extends BaseSchemeParser {

        @NonNull
        public final String mAuthority;
        @NonNull
        public final List<String> mParams;

        public final Uri mUri;

        public OpenContentSchemeParser(@NonNull final String pAuthority, @NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler, @NonNull final Uri pUri) {
            super(pUrlSchemeHandler);

            mAuthority = pAuthority;
            mParams = pParams;
            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;

            // Requires at least one argument after the route segment. An empty id-or-hru segment
            // returns false before any handler call.
            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                result = true;

                final String idOrHruParam = UrlSchemeUtils.getIdOrHruParam(mParams);
                // tryParseInt falls back to -1, so -1 marks a segment that is not a number.
                final int contentId = ParseUtils.tryParseInt(-1, idOrHruParam);
                if (TextUtils.isEmpty(idOrHruParam)) {
                    result = false;
                } else {
                    boolean validAuthority;
                    boolean isId = false;

                    // movie and http hosts force id mode: hru is null, so a slug there gives id
                    // -1. compilation keeps the text as hru but still stores any numeric value as
                    // id, so 678 gives id 678, hru "678", kind 2. Other hosts must pass
                    // hasValidIviHost and switch on whether the segment is numeric: 12345 gives id
                    // 12345 and kind 1, while abc gives id -1, hru abc and kind 2.
                    if ("movie".equalsIgnoreCase(mAuthority) || "http".equalsIgnoreCase(mAuthority)) {
                        validAuthority = true;
                        isId = true;
                    } else if ("compilation".equalsIgnoreCase(mAuthority)) {
                        validAuthority = true;
                    } else if (!UrlSchemeUtils.hasValidIviHost(mAuthority)) {
                        validAuthority = false;
                    } else {
                        validAuthority = true;
                        isId = contentId != -1;
                    }

                    if (validAuthority) {
                        result = true;

                        final Content content = new Content();
                        content.id = contentId;
                        content.hru = isId ? null : idOrHruParam;
                        // 1 - movie, 2 - compilation
                        content.kind = isId ? 1 : 2;
                        // A non-blank partner_user_id diverts the link to the partner auth screen,
                        // which receives the content built above instead of the content page being
                        // opened.
                        final String dompartnerUserId = mUri.getQueryParameter(QUERY_PARAM_DOM_PARTNER_USER_ID);
                        if (StringUtils.nonBlank(dompartnerUserId)) {
                            mHandler.openDomRuAuthFragment(dompartnerUserId, content);
                        } else {
                            mHandler.onOpenContentPage(content);
                        }
                    } else {
                        result = false;
                    }
                }
            }

            return result;
        }
    }

    /**
     * A numeric segment opens the collection by id; anything else opens it by hru. For example, 42
     * calls openCollectionPage(42) and new-films calls openCollectionByHru("new-films").
     */
    public static class OpenCollectionSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;

        public OpenCollectionSchemeParser(@NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;

            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                result = true;

                final String idOrHruParam = UrlSchemeUtils.getIdOrHruParam(mParams);
                // The result is false only when the argument check fails or the segment is empty.
                // Every other path reaches exactly one handler call.
                if (TextUtils.isEmpty(idOrHruParam)) {
                    result = false;
                } else {
                    final int collectionId = ParseUtils.tryParseInt(-1, idOrHruParam);
                    if (collectionId != -1) {
                        mHandler.openCollectionPage(collectionId);
                    } else {
                        mHandler.openCollectionByHru(idOrHruParam);
                    }
                }
            }

            return result;
        }
    }

    public static class OpenTvChannelSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;

        public OpenTvChannelSchemeParser(@NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;

            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                result = true;

                final String idOrHruParam = UrlSchemeUtils.getIdOrHruParam(mParams);
                if (TextUtils.isEmpty(idOrHruParam)) {
                    result = false;
                } else {
                    // No numeric check here: a non-numeric segment still opens a TvChannel whose
                    // id is -1, and the method still returns true.
                    int tvId = ParseUtils.tryParseInt(-1, idOrHruParam);

                    final TvChannel tvChannel = new TvChannel();
                    tvChannel.id = tvId;
                    mHandler.openTvChannel(tvChannel);
                }
            }
            return result;
        }
    }

    public static class OpenBroadcastSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;

        public OpenBroadcastSchemeParser(@NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;

            // result starts false and is set only after an id parses. Empty and non-numeric
            // segments both return false without touching the handler.
            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                final String idOrHruParam = UrlSchemeUtils.getIdOrHruParam(mParams);
                if (!TextUtils.isEmpty(idOrHruParam)) {
                    final int broadcastId = ParseUtils.tryParseInt(-1, idOrHruParam);

                    // hru is not supported
                    if (broadcastId != -1) {
                        result = true;

                        final BroadcastInfo broadcastInfo = new BroadcastInfo();
                        broadcastInfo.id = broadcastId;
                        mHandler.openBroadcast(broadcastInfo);
                    }
                }
            }

            return result;
        }
    }

    public static class OpenPersonPageSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;

        public OpenPersonPageSchemeParser(@NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            // Uses the nullable-Integer form of tryParseInt. A null result means no handler call
            // and a false return.
            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                Assert.assertTrue(UrlSchemeUtils.isValidAtLeastOneArgParams(mParams));
                final Integer personId = ParseUtils.tryParseInt(UrlSchemeUtils.getIdOrHruParam(mParams));
                if (personId != null) {
                    mHandler.openPersonPage(personId);
                    return true;
                }
            }

            return false;
        }
    }


    /**
     * Reads url and content_format from the query. With only url, it asks the handler to open it
     * and passes whether the scheme satisfies isIviScheme. With both, it plays test content in
     * that format.
     */
    public static class PlayUrlSchemeParser extends BaseSchemeParser {

        @NonNull
        public final Uri mUri;

        public PlayUrlSchemeParser(@NonNull final Uri pUri, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            // The result stays true even when url is empty and no handler method is called.
            boolean result = true;

            final String url = mUri.getQueryParameter("url");
            final String contentFormat = mUri.getQueryParameter("content_format");
            final boolean iviScheme = UrlSchemeUtils.isIviScheme(mUri.getScheme());
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(contentFormat)) {
                    mHandler.openUrl(url, iviScheme);
                } else {
                    mHandler.playTestContent(url, contentFormat);
                }
            }

            return result;
        }
    }

    public static class OpenFlowSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;
        /**
         * Only shifts the segment indexes read by parseAndInvoke; getParser sets it to true for
         * web links and false for app-scheme links.
         */
        public final boolean mFromWeb;

        public OpenFlowSchemeParser(@NonNull final List<String> pParams,
                                    @NonNull final UrlSchemeHandler pUrlSchemeHandler,
                                    @NonNull final boolean pFromWeb) {
            super(pUrlSchemeHandler);

            mParams = pParams;
            mFromWeb = pFromWeb;
        }

        @Override
        public final boolean parseAndInvoke() {
            // Web links carry flow as segment 0, so every index shifts by one. Web /flow/3/1/2 and
            // an app link with host flow and path /3/1/2 both give adaptiveLayout 3, imageMode 1,
            // controlsMode 2.
            final int adaptiveLayoutIndex = mFromWeb ? 1 : 0;
            final int imageModeIndex = mFromWeb ? 2 : 1;
            final int controlsModeIndex = mFromWeb ? 3 : 2;
            // Each value uses -1 as its parse fallback. The handler is called even when all three
            // are -1, so this parser reports true for any flow link.
            final int adaptiveLayout = ParseUtils.tryParseInt(-1, CollectionUtils.get(adaptiveLayoutIndex, mParams));
            final int imageMode = ParseUtils.tryParseInt(-1, CollectionUtils.get(imageModeIndex, mParams));
            final int controlsMode = ParseUtils.tryParseInt(-1, CollectionUtils.get(controlsModeIndex, mParams));
            mHandler.onOpenFlow(adaptiveLayout, imageMode, controlsMode);

            return true;
        }
    }

    public static class OpenLiveStreamsSchemeParser extends BaseSchemeParser {

        @NonNull
        public final List<String> mParams;

        public OpenLiveStreamsSchemeParser(@NonNull final List<String> pParams, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result;
            // Two shapes are handled. When the argument check passes, segment 0 is the route word
            // and the id or hru follows, optionally after open. Otherwise a lone first segment is
            // read directly.
            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                result = true;
                String idOrHruParam;
                // the id may follow "open", e.g. /livestream/open/1234
                int idOrHruIndex;
                if (Objects.equals(mParams.get(1), "open")) {
                    idOrHruIndex = 2;
                } else {
                    idOrHruIndex = 1;
                }
                idOrHruParam = mParams.get(idOrHruIndex);

                int streamId;

                // If a segment follows the hru, that later segment is parsed as the stream id.
                // Example: /livestream/open/football/77 reads hru football and id 77, and opens
                // page 77. /livestream/football parses football, gets -1, and opens by hru.
                if (mParams.size() > idOrHruIndex + 1) {
                    streamId = ParseUtils.tryParseInt(-1, mParams.get(idOrHruIndex + 1));
                } else {
                    streamId = ParseUtils.tryParseInt(-1, idOrHruParam);
                }

                if (streamId != -1) {
                    mHandler.openLiveStreamsPage(streamId);
                } else if (!TextUtils.isEmpty(idOrHruParam)) {
                    mHandler.openLiveStreamsByHru(idOrHruParam);
                } else {
                    result = false;
                }
            } else if (!mParams.isEmpty()) {
                final String idOrHruParam = mParams.get(0);
                if (TextUtils.isEmpty(idOrHruParam)) {
                    result = false;
                } else {
                    final int streamId = ParseUtils.tryParseInt(-1, idOrHruParam);
                    if (streamId != -1) {
                        mHandler.openLiveStreamsPage(streamId);
                    } else {
                        mHandler.openLiveStreamsByHru(idOrHruParam);
                    }
                    result = true;
                }
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Never calls the handler and always reports false. getParser hands it to branch-host links.
     */
    public static class EmptySchemeParser extends BaseSchemeParser {

        public EmptySchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            return false;
        }
    }

    public static class OpenSettingsSchemeParser extends BaseSchemeParser {
        public OpenSettingsSchemeParser(@NonNull UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openSettings();
            return true;
        }
    }

    /**
     * Looks at the second segment when there are two or more, else the first. So web /help/chat
     * and an app link with host help and path /chat both open the support chat. Any other path, or
     * no path, returns false.
     */
    public static class HelpSchemeParser extends BaseSchemeParser {
        public final List<String> mPaths;

        public HelpSchemeParser(@NonNull UrlSchemeHandler pUrlSchemeHandler, List<String> paths) {
            super(pUrlSchemeHandler);
            mPaths = paths;
        }

        @Override
        public final boolean parseAndInvoke() {
            if (!mPaths.isEmpty() && "chat".equalsIgnoreCase(mPaths.size() > 1 ? mPaths.get(1) : mPaths.get(0))) {
                mHandler.openSupportChat();
                return true;
            }

            return false;
        }
    }

    /**
     * Needs a non-empty code query parameter. Without one nothing is opened and the link counts as
     * unhandled.
     */
    public static class CodeLoginSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public CodeLoginSchemeParser(@NonNull final Uri pUri, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            final String code = mUri.getQueryParameter("code");
            if (!StringUtils.isEmpty(code)) {
                mHandler.openCodeLoginScreen(code);
                return true;
            }

            return false;
        }
    }

    /**
     * Opens registration unconditionally for user/authorization links.
     */
    public static class UserAuthorizationParser extends BaseSchemeParser {

        public UserAuthorizationParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openRegistration();
            return true;
        }
    }

    /**
     * Fallback for app-scheme hosts that getParser did not match. Four host names map to fixed
     * category ids and authorization opens registration. Every other name returns false without
     * calling the handler.
     */
    public static class PageSchemeParser extends BaseSchemeParser {

        public final String mAuthority;

        public PageSchemeParser(@NonNull final String pAuthority, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mAuthority = pAuthority;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = true;

            // The host is lower-cased again here, so the SCHEME_OPEN_* constants must stay lower
            // case to match.
            switch (mAuthority.toLowerCase()) {
                case SCHEME_OPEN_MOVIES:
                    mHandler.openCategoryPage(PARAM_CATALOG_MOVIES_ID);
                    break;
                case SCHEME_OPEN_SERIES:
                    mHandler.openCategoryPage(PARAM_CATALOG_SERIES_ID);
                    break;
                case SCHEME_OPEN_CARTOON:
                    mHandler.openCategoryPage(PARAM_CATALOG_CARTOONS_ID);
                    break;
                case SCHEME_OPEN_TV_CHANNEL_LIST:
                    mHandler.openCategoryPage(PARAM_CATALOG_TVCHANNELS_ID);
                    break;
                case SCHEME_OPEN_REGISTRATION:
                    mHandler.openRegistration();
                    break;
                default:
                    result = false;
                    break;
            }

            return result;
        }
    }

    /**
     * Opens the main page unconditionally and reports true.
     */
    public static class IndexSchemeParser extends BaseSchemeParser {

        public IndexSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openMainPage();
            return true;
        }
    }

    /**
     * Passes the query parameter, which is null when absent, and reports true regardless.
     */
    public static class SearchSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public SearchSchemeParser(@NonNull Uri pUri, @NonNull UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            final String query = mUri.getQueryParameter(PARAM_QUERY);
            mHandler.openSearchScreen(query);
            return true;
        }
    }

    /**
     * Makes no handler call yet reports true, so expand links count as handled with no action.
     */
    public static class ExpandSchemeParser extends BaseSchemeParser {

        public ExpandSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            return true;
        }
    }

    /**
     * Both remotecontrol and miremote hosts land on the main page, and the link is reported as
     * handled.
     */
    public static class RemoteSchemeParser extends BaseSchemeParser {

        public RemoteSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openMainPage();
            return true;
        }
    }

    /**
     * Path segment 0 picks the content kind, and the id comes from getIdOrHruParam. The id must be
     * numeric or the link is rejected with false.
     */
    public static class PlayContentSchemeParser extends BaseSchemeParser {
        @NonNull
        public final List<String> mParams;

        public PlayContentSchemeParser(@NonNull final Uri pUri,
                                       @NonNull final List<String> pParams,
                                       @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);

            mParams = pParams;
        }

        @Override
        public final boolean parseAndInvoke() {
            if (UrlSchemeUtils.isValidAtLeastOneArgParams(mParams)) {
                final String formatKey = mParams.get(0);
                Assert.assertTrue(UrlSchemeUtils.isValidAtLeastOneArgParams(mParams));
                final Integer parsedId = ParseUtils.tryParseInt(UrlSchemeUtils.getIdOrHruParam(mParams));
                if (parsedId == null) {
                    return false;
                }
                final int contentId = parsedId;
                // movie sets kind 1, compilation 2 and collection 4. Any other key leaves kind
                // unset on the new Content and still plays it. The switch is case-sensitive, so
                // Movie falls to the default branch. Example: movie/123 plays id 123 with kind 1.
                switch (formatKey) {
                    case "movie": {
                        final Content video = new Content();
                        video.id = contentId;
                        video.kind = 1;
                        mHandler.playContent(video);
                        break;
                    }
                    case "compilation": {
                        final Content video = new Content();
                        video.id = contentId;
                        video.kind = 2;
                        mHandler.playContent(video);
                        break;
                    }
                    case "collection": {
                        final Content video = new Content();
                        video.id = contentId;
                        video.kind = 4;
                        mHandler.playContent(video);
                        break;
                    }
                    default: {
                        final Content video = new Content();
                        video.id = contentId;
                        mHandler.playContent(video);
                        break;
                    }
                }
                return true;
            }

            return false;
        }
    }

    /**
     * Handles user/certificate links and always reports true once chosen.
     */
    public static class CertificateSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public CertificateSchemeParser(@NonNull final Uri uri, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = uri;
        }

        @Override
        public final boolean parseAndInvoke() {
            @Nullable String certificateKey = mUri.getQueryParameter(QUERY_PARAM_CERTIFICATE_KEY);
            // A missing or blank certificate_key becomes the empty string, so the handler never
            // receives null here.
            certificateKey = StringUtils.nonBlank(certificateKey) ? certificateKey : "";
            final String auto = mUri.getQueryParameter(QUERY_PARAM_AUTO);
            // auto counts as true only for exactly "true" or "1", so TRUE or yes give false.
            final boolean autoFlag = "true".equals(auto) || "1".equals(auto);
            mHandler.openActivateCertificate(certificateKey, autoFlag);
            return true;
        }
    }

    /**
     * Web form of the same certificate screen. It reads code instead of certificate_key, falls
     * back to the empty string, and never requests automatic activation.
     */
    public static class CertSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public CertSchemeParser(@NonNull final Uri uri, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = uri;
        }

        @Override
        public final boolean parseAndInvoke() {
            String code = mUri.getQueryParameter("code");
            code = StringUtils.nonBlank(code) ? code : "";
            mHandler.openActivateCertificate(code, false);
            return true;
        }
    }

    public static class SubscriptionSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public SubscriptionSchemeParser(@NonNull final Uri uri, @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = uri;
        }

        @Override
        public final boolean parseAndInvoke() {
            // Segments come from a user-host link, so segment 0 is subscription and the section
            // starts at index 1, as in /subscription/sharing/accept/universal.
            final List<String> segments = mUri.getPathSegments();
            final int size = segments.size();
            if (size > 1) {
                final String section = size > 1 ? segments.get(1) : null;
                final String method = size > 2 ? segments.get(2) : null;
                final String timeline = size > 3 ? segments.get(3) : null;

                // gup_list opens subscription management. Any section other than gup_list or
                // sharing falls through to the purchase logic below.
                if ("gup_list".equalsIgnoreCase(section)) {
                    mHandler.openSubscriptionsManagement();
                    return true;
                }

                // sharing returns true even when the method is neither accept nor send and nothing
                // was called.
                if ("sharing".equalsIgnoreCase(section)) {
                    if ("accept".equalsIgnoreCase(method)) {
                        // universal accepts by the invite token plus from_stb, which defaults to
                        // false when absent. Any other or missing timeline accepts by
                        // invitation_id.
                        if ("universal".equalsIgnoreCase(timeline)) {
                            final String invite = mUri.getQueryParameter(QUERY_PARAM_INVITE);
                            final boolean fromStb = mUri.getBooleanQueryParameter(QUERY_PARAM_FROM_STB, false);
                            mHandler.acceptSubscriptionInvitationByToken(invite, fromStb);
                        } else {
                            final String invitationId = mUri.getQueryParameter(QUERY_PARAM_INVITATION_ID);
                            mHandler.acceptSubscriptionInvitationById(invitationId);
                        }
                    } else if ("send".equalsIgnoreCase(method)) {
                        final String invite = mUri.getQueryParameter(QUERY_PARAM_INVITE_OTT);
                        mHandler.sendSubscriptionInvitation(invite);
                    }
                    return true;
                }
            }

            // Boolean.parseBoolean returns true only for "true" in any case, and false for null or
            // anything else.
            boolean offer;
            try {
                final String offerStr = mUri.getQueryParameter(QUERY_PARAM_PURCHASE_OPTIONS);
                offer = Boolean.parseBoolean(offerStr);
            } catch (Exception ignored) {
                offer = false;
            }

            // A missing or non-numeric subscription_id makes parseInt throw, which gives 0. 0 is
            // then turned into -1, so the handler sees -1 both for no id and for an explicit 0.
            int subscriptionId;
            try {
                final String subscriptionIdStr = mUri.getQueryParameter(QUERY_PARAM_SUBSCRIPTION_ID);
                subscriptionId = Integer.parseInt(subscriptionIdStr);
            } catch (Exception ignored) {
                subscriptionId = 0;
            }
            if (subscriptionId == 0) {
                subscriptionId = -1;
            }

            // purchase_options=true opens the landing for the subscription id; anything else opens
            // the subscription itself.
            if (offer) {
                mHandler.onOpenLanding(subscriptionId);
            } else {
                mHandler.openSubscription(subscriptionId);
            }
            return true;
        }
    }

    /**
     * Passes partner_user_id, possibly null, together with an empty Content, so the partner auth
     * screen opens with no content target.
     */
    public static class DomRuSchemeParser extends BaseSchemeParser {
        public final Uri mUri;

        public DomRuSchemeParser(UrlSchemeHandler pUrlSchemeHandler, Uri uri) {
            super(pUrlSchemeHandler);
            mUri = uri;
        }

        @Override
        public final boolean parseAndInvoke() {
            final String dompartnerUserId = mUri.getQueryParameter("partner_user_id");
            final Content content = new Content();
            mHandler.openDomRuAuthFragment(dompartnerUserId, content);
            return true;
        }
    }

    /**
     * Builds a CatalogInfo from parameters found in the raw URI string and opens the catalogue
     * with it.
     */
    public static class CatalogueSchemeParser extends BaseSchemeParser {
        public final Uri mUri;
        public final List<String> mParams;

        public CatalogueSchemeParser(@NonNull final Uri uri,
                                     @NonNull final List<String> pParams,
                                     @NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
            mUri = uri;
            mParams = pParams;
        }

        /**
         * Returns 0 both when the parameter is absent and when it is not a number.
         */
        public final int find(final String name) {
            final String param = filter(mUri.toString(), name);
            if (param == null) {
                return 0;
            } else {
                return ParseUtils.tryParseInt(0, param);
            }
        }

        /**
         * Reads comma-separated ints, and entries that fail to parse become 0, so country=5,x,7
         * gives [5, 0, 7]. A missing parameter gives the shared empty int array.
         */
        public final int[] findIntArray(final String name) {
            final String param = filter(mUri.toString(), name);
            final String[] split;
            if (param != null) {
                split = param.split(",");
            } else {
                split = ArrayUtils.EMPTY_STRING_ARRAY;
            }
            if (ArrayUtils.isEmpty(split)) {
                return ArrayUtils.EMPTY_INT_ARRAY;
            } else {
                final int[] ids = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    ids[i] = ParseUtils.tryParseInt(0, split[i]);
                }
                return ids;
            }
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;
            // Only paths starting with open are accepted. Everything else returns false without a
            // handler call.
            if (!mParams.isEmpty()) {
                final String openStr = mParams.get(0);
                if ("open".equalsIgnoreCase(openStr)) {
                    result = true;
                    final CatalogInfo catalogInfo = new CatalogInfo();
                    // Each value is pulled from the whole URI string by filter rather than from
                    // Uri's decoded query. A name therefore matches only where no letter, digit or
                    // underscore precedes it.
                    catalogInfo.countries = findIntArray(CATALOG_PARAM_COUNTRIES);
                    catalogInfo.startYear = find(CATALOG_PARAM_YEAR_FROM);
                    catalogInfo.endYear = find(CATALOG_PARAM_YEAR_TO);
                    catalogInfo.genres = findIntArray(CATALOG_PARAM_GENRE);
                    final String paidTypeString = filter(mUri.toString(), CATALOG_PARAM_PAID_TYPE);
                    final String[] paidTypesStrings;
                    if (paidTypeString != null) {
                        paidTypesStrings = paidTypeString.split(",");
                    } else {
                        paidTypesStrings = ArrayUtils.EMPTY_STRING_ARRAY;
                    }
                    // paid_type tokens are converted by ContentPaidType.fromTokens. When the
                    // parameter is absent, paidTypes is an empty array rather than null.
                    catalogInfo.paidTypes = ArrayUtils.isEmpty(paidTypesStrings) ? new ContentPaidType[0] : ContentPaidType.fromTokens(paidTypesStrings);
                    catalogInfo.sort = filter(mUri.toString(), CATALOG_PARAM_SORT);
                    catalogInfo.sortIviRatingModel = filter(mUri.toString(), CATALOG_PARAM_SORT_IVI_RATING_MODEL);
                    catalogInfo.sortIviRatingPart = filter(mUri.toString(), CATALOG_PARAM_SORT_IVI_RATING_PART);
                    // Explicit genres take priority. Only without them does category matter, and
                    // then a missing or zero category rejects the link.
                    if (ArrayUtils.isEmpty(catalogInfo.genres)) {
                        catalogInfo.category = find(CATALOG_PARAM_CATEGORY);
                        if (catalogInfo.category != 0) {
                            // the category's top genres by priority, sorted by title
                            final ArrayList<String> genreTitles = new ArrayList<>();
                            final ArrayList<Integer> genreIds = new ArrayList<>();
                            // The category id is looked up in CategoriesGenresHolder.CATEGORIES
                            // and cast to Category. A null result, or one with no genres, leaves
                            // both lists empty.
                            final Category category = (Category) CategoriesGenresHolder.CATEGORIES.get(catalogInfo.category);
                            if (category != null && !ArrayUtils.isEmpty(category.genres)) {
                                final ArrayList<Genre> filteredGenres = new ArrayList<>();
                                for (Genre genre : category.genres) {
                                    // A genre qualifies only with priority of at least 100 and
                                    // catalogue_count of at least 10.
                                    if (genre != null && genre.priority >= 100 && genre.catalogue_count >= 10) {
                                        filteredGenres.add(genre);
                                    }
                                }
                                Collections.sort(filteredGenres, Genre.PRIORITY_COMPARATOR);
                                // Keeps at most 21 genres after the priority sort, then re-sorts
                                // just those by title; 30 qualifying genres are cut to the top 21.
                                // subList is a view, so the title sort reorders that prefix of
                                // filteredGenres in place.
                                final List<Genre> topGenres = filteredGenres.subList(0, Math.min(filteredGenres.size(), 21));
                                Collections.sort(topGenres, Genre.TITLE_COMPARATOR);
                                for (Genre genre : topGenres) {
                                    genreTitles.add(genre.title);
                                    genreIds.add(genre.id);
                                }
                            }
                            // Only the id array from the pair is used. When no genre qualifies it
                            // is empty, and catalogInfo.genres keeps the empty array from
                            // findIntArray.
                            final int[] genres = new Pair<>(genreTitles.toArray(new String[genreTitles.size()]),
                                    ArrayUtils.toPrimitive(genreIds)).second;
                            if (!ArrayUtils.isEmpty(genres)) {
                                catalogInfo.genres = genres;
                            }
                        } else {
                            result = false;
                        }
                    }
                    // The handler is called only while result is still true, that is, when
                    // explicit genres were given or a non-zero category was found.
                    if (result) {
                        mHandler.openCatalogPage(catalogInfo);
                    }
                }
            }
            return result;
        }
    }

    /**
     * Test login parser that getParser creates only in UI tests.
     */
    public static class LoginParser extends BaseSchemeParser {
        public final Uri mUri;

        public LoginParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler, Uri pUri) {
            super(pUrlSchemeHandler);

            mUri = pUri;
        }

        @Override
        public final boolean parseAndInvoke() {
            boolean result = false;

            final String email = mUri.getQueryParameter("email");
            final String password = mUri.getQueryParameter("password");
            final String session = mUri.getQueryParameter("session");

            // Checked again here as well. Email and password together take precedence over
            // session; with neither, nothing is called and false is returned.
            if (GeneralConstants.DevelopOptions.sIsUiTests) {
                if (StringUtils.nonBlank(email) && StringUtils.nonBlank(password)) {
                    L.l4("uitests email & pass from uri ", email);
                    mHandler.loginUserForTests(email, password);
                    result = true;
                } else if (StringUtils.nonBlank(session)) {
                    L.l4("uitests session from uri: ");
                    mHandler.loginUserForTests(session);
                    result = true;
                }
            }

            return result;
        }
    }

    /**
     * Opens downloads unconditionally and reports true.
     */
    public static class DownloadsSchemeParser extends BaseSchemeParser {

        public DownloadsSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openDownloads();
            return true;
        }
    }

    /**
     * Opens favourites unconditionally and reports true.
     */
    public static class OpenFavouritesSchemeParser extends BaseSchemeParser {

        public OpenFavouritesSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            super(pUrlSchemeHandler);
        }

        @Override
        public final boolean parseAndInvoke() {
            mHandler.openFavourites();
            return true;
        }
    }

    /**
     * Base of every parser. It holds the handler each subclass calls. parseAndInvoke both parses
     * and acts: true means the link was recognised and acted on, false leaves it unhandled for the
     * caller.
     */
    public abstract static class BaseSchemeParser {
        @NonNull
        public final UrlSchemeHandler mHandler;

        /**
         * @param pUrlSchemeHandler handler to invoke; may be a proxy wrapping the main handler.
         */
        public BaseSchemeParser(@NonNull final UrlSchemeHandler pUrlSchemeHandler) {
            mHandler = pUrlSchemeHandler;
        }

        public abstract boolean parseAndInvoke();
    }

    @Keep
    public interface UrlSchemeHandler {
        void loginUserForTests(final String pSession);

        void loginUserForTests(final String pEmail, final String pPassword);

        void onOpenContentPage(@NonNull final IContent pVideo);

        void openXiaomiContentPage(@NonNull final IContent video);

        void openUrl(final String pUrl, boolean iviScheme);

        void playTestContent(@Nullable String pUrl, @Nullable String pContentFormat);

        void openCollectionPage(int pCollectionId);

        void openCollectionByHru(final String pHru);

        void openTvChannel(final TvChannel pTvChannel);

        void openSearchScreen(final String pQuery);

        void openBroadcast(final BroadcastInfo pBroadcastInfo);

        void openRegistration();

        void openProfile();

        void authWithToken(String token);

        void openPersonPage(final int pPersonId);

        void playContent(@NonNull final IContent pVideo);

        void openCategoryPage(final int pCategoryId);

        void onOpenFlow(int pAdaptiveLayout, int pImageMode, int pControlsMode);

        void onOpenLanding(int pSubscriptionId);

        void setForceHorizontalPlayerOrientation(boolean pForce);

        void setForceBackgroundBlurEffect(boolean pForce);

        void openActivateCertificate(@Nullable String code, boolean autoActivation);

        void openLiveStreamsPage(int pLiveStreamId);

        void openMainPage();

        void openSubscriptionsManagement();

        void openSubscription(int subscriptionId);

        void acceptSubscriptionInvitationById(String invitationId);

        void acceptSubscriptionInvitationByToken(String invite, boolean fromStb);

        void sendSubscriptionInvitation(String invite);

        void openLiveStreamsByHru(String hru);

        void openCatalogPage(@NonNull CatalogInfo catalog);

        void openCodeLoginScreen(final String code);

        void openSettings();

        void openDownloads();

        void openFavourites();

        void justLogin(@NonNull String email, @NonNull Runnable onSuccessLogin);

        void loginByRabbiToken(@NonNull String rabbitToken, @NonNull Runnable onSuccessLogin);

        void justLogin(@NonNull String login, @NonNull String password, @NonNull Runnable onSuccessLogin);

        void openDomRuAuthFragment(@NonNull String partnerUserId, @NonNull IContent iContent);

        void openSupportChat();
    }

    /**
     * Category ids that PageSchemeParser passes to openCategoryPage.
     */
    private static final int PARAM_CATALOG_MOVIES_ID = 14;
    private static final int PARAM_CATALOG_SERIES_ID = 15;
    private static final int PARAM_CATALOG_CARTOONS_ID = 17;
    private static final int PARAM_CATALOG_TVCHANNELS_ID = 18;

    /**
     * A scheme equal to ONELINK_PROTOCOL marks an APP link, and a host equal to BRANCH_HOST marks
     * a BRANCH link. getParser compares both ignoring case.
     */
    private static final String ONELINK_PROTOCOL = "ruiviclient";
    private static final String BRANCH_HOST = "app-links.example";

    /**
     * Host names matched by PageSchemeParser after lower-casing.
     */
    private static final String SCHEME_OPEN_MOVIES = "movies";
    private static final String SCHEME_OPEN_SERIES = "series";
    private static final String SCHEME_OPEN_CARTOON = "cartoons";
    private static final String SCHEME_OPEN_TV_CHANNEL_LIST = "tvchannel_list";
    private static final String SCHEME_OPEN_REGISTRATION = "authorization";

    /**
     * Query names read by SubscriptionSchemeParser for invitations and purchases.
     */
    private static final String QUERY_PARAM_INVITATION_ID = "invitation_id";
    private static final String QUERY_PARAM_INVITE = "invite";
    private static final String QUERY_PARAM_INVITE_OTT = "invite_ott";
    private static final String QUERY_PARAM_FROM_STB = "from_stb";

    private static final String QUERY_PARAM_PURCHASE_OPTIONS = "purchase_options";
    private static final String QUERY_PARAM_SUBSCRIPTION_ID = "subscription_id";

    /**
     * Read from the top-level query, or from the nested af_dp URL when that parameter is present.
     */
    private static final String PARAM_IAT = "iat";
    private static final String QUERY_PARAM_DOM_PARTNER_USER_ID = "partner_user_id";

    /**
     * Parameter names that filter searches for inside the raw catalogue URI.
     */
    private static final String CATALOG_PARAM_COUNTRIES = "country";
    private static final String CATALOG_PARAM_YEAR_FROM = "year_from";
    private static final String CATALOG_PARAM_YEAR_TO = "year_to";
    private static final String CATALOG_PARAM_GENRE = "genre";
    private static final String CATALOG_PARAM_PAID_TYPE = "paid_type";
    private static final String CATALOG_PARAM_SORT = "sort";
    private static final String CATALOG_PARAM_SORT_IVI_RATING_MODEL = "rating_model";
    private static final String CATALOG_PARAM_SORT_IVI_RATING_PART = "rating_part";
    private static final String CATALOG_PARAM_CATEGORY = "category";

    private static final String PARAM_QUERY = "query";
    private static final String QUERY_PARAM_AUTO = "auto";
    private static final String QUERY_PARAM_CERTIFICATE_KEY = "certificate_key";
    /**
     * Flags read only by UiTestWrappingParser.
     */
    private static final String QUERY_PARAM_HORIZONTAL_PLAYER_FOR_UI_TESTS = "player_force_horizontal";
    private static final String QUERY_PARAM_FORCE_BACKGROUND_BLUR_EFFECT_FOR_UI_TESTS = "blurer_force";
}
