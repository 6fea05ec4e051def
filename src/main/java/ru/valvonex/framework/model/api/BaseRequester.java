package ru.valvonex.framework.model.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPOutputStream;

import junit.framework.Assert;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.framework.media.abtests.AbTestsManager;
import ru.valvonex.player.error.UrlBindError;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.framework.model.ICache;
import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.models.AppLog;
import ru.valvonex.logging.applog.AppLogger;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.models.user.Properties;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixChallenge;
import ru.valvonex.models.user.VerimatrixToken;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.FieldsParameterBuilder;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.logging.L;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.Merge;
import ru.valvonex.client.utils.VcasErrorHelper;
import ru.valvonex.framework.utils.VerimatrixUtils;

public class BaseRequester {
    public static final String CHARSET_NAME_UTF_8 = "UTF-8";

    public static final String PARAM_CONNECTION = "Connection";
    public static final String LOG_TAG_RESULT = "Result: ";
    public static final String LOG_TAG_INFO_URL = "Log info url:";
    public static final String PARAM_CONTENT_LANGUAGE = "Content-Language";
    public static final String CONTENT_LANG_RU_RU = "ru-RU";
    public static final String PARAM_CONTENT_TYPE = "Content-Type";
    public static final String LOG_TAG_POST_CODE = "post code ";
    public static final String LOG_TAG_URL = "Url: ";
    public static final String PARAM_USER_AGENT = "User-Agent";
    public static final String PARAM_ID = "id";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_TO = "to";
    public static final String PARAM_FIELDS = "fields";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_COOKIE = "Cookie";
    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_UID = "uid";
    public static final String PARAM_FIRSTNAME = "firstname";
    public static final String PARAM_LOCATION = "Location";
    public static final String PARAM_RIGHTSESSION = "rightsession";
    public static final String PARAM_TZ = "tz";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_PUSH_TOKEN = "push_token";
    public static final String PARAM_PAID_TYPE = "paid_type";
    public static final String PARAM_REFERER = "Referer";
    public static final String LOG_TAG_RESPONSE = "Response: ";
    public static final String LOG_TAG_AUTH = "Auth";
    public static final String LOG_TAG_TOKEN = "token:";
    public static final String PARAM_GENRE = "genre";
    public static final String PARAM_SUBJECT = "subject";
    public static final String ERROR = "error";
    public static final String RESULT = "result";
    public static final String PROPERTIES = "properties";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_BODY = "body";
    public static final String PARAM_VERIMATRIX = "verimatrix";
    public static final String PARAM_SIZE = "size";
    public static final String PARAM_COUNT = "count";
    public static final String PARAM_VALID_THRU = "valid_thru";
    public static final String PARAM_XORED = "xored";
    public static final String PARAM_SIGN = "sign";
    public static final String PARAM_COLLISIONS = "collisions";
    public static final String PARAM_CONTENT_ENCODING = "Content-Encoding";
    public static final String PARAM_SCENARIO = "scenario";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_SUBSCRIPED = "subscribed";
    public static final String PARAM_LANG = "lang";
    public static final String PARAM_SEED = "seed";
    public static final String PARAM_SEASON = "season";
    public static final String PARAM_LOG = "log";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_GMT_OFFSET = "gmt_offset";
    public static final String PARAM_CONT_CATEGORY = "cont_category";
    public static final String PARAM_CONT_GENRE = "cont_genre";
    public static final String PARAM_ACCESS_TOKEN = "access_token";

    public static final String PARAM_USER_AB_BUCKET = "user_ab_bucket";
    public static final String PARAM_VERIMATRIX_ID = "verimatrix_id";
    public static final String PARAM_SESSION = "session";
    public static final String PARAM_APP_VERSION = "app_version";

    public static final String PARAM_DEVICE_ID = "device_id";
    public static final String ACCESS_TOKEN_SECRET = "access_token_secret";

    public static final String KEEP_ALIVE = "Keep-Alive";
    public static final String CONTENT_ENCODING_GZIP = "gzip";
    public static final String APPLICATION_JSON = "application/json";
    public static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
    public static final String OK = "ok";
    public static final String SUBJECT_IVI = "Ivi";

    public static final int BUFFER_SIZE = 8192;
    public static final String RESPONSE_SERVER_DOES_NOT_RESPOND = "Server does not respond";
    public static final String PROTOCOL_SSL = "PROTOCOL_SSL";

    private static volatile SparseArray<MapiError> MAPI_ERRORS;
    private static final Object MAPI_ERRORS_LOCK = new Object();
    /**
     * Keyed by ordinal at class init, so the map follows the enum's current order. A type without
     * an entry looks up null.
     */
    protected static final SparseArray<String> PARAMS_PAID_TYPE = new SparseArray<String>() {{
        put(ContentPaidType.AVOD.ordinal(), "AVOD");
        put(ContentPaidType.SVOD.ordinal(), "SVOD");
        put(ContentPaidType.TVOD.ordinal(), "TVOD");
        put(ContentPaidType.EST.ordinal(), "EST");
    }};

    /**
     * 5 * 60 * 1000 ms = 300000 ms, five minutes.
     */
    private static final long COLLECTIONS_CACHE_TIME = 5 * 60 * 1000;
    private static final long COLLECTION_CATALOG_CACHE_TIME = 5 * 60 * 1000;
    private static final String URL_COLLECTIONS_SALT = "url_collections_salt";
    /**
     * 10_000 ms, ten seconds for both the connect and read timeouts.
     */
    private static final int CONNECTION_TIMEOUT_MILLIS = 10_000;
    private static final int CONNECTION_READ_TIMEOUT_MILLIS = 10_000;

    private static final ExecutorService COLLECTIONS_WORKER =
            Executors.newCachedThreadPool(new NamedThreadFactory("collections worker"));
    public static final int EMULATE_MERGE_ERROR_TIME = 2000;
    /**
     * URL to get data about app version.
     */
    public static final String URL_APP_VERSION_INFO = "https://api.valvonex.ru/mobileapi/appversioninfo/v5/";
    /**
     * URL to login ivi user and open session.
     */
    public static final String URL_LOGIN = "https://api.valvonex.ru/mobileapi/user/login/ivi/v5/";
    public static final String URL_LOGIN_PHONE = "https://api.valvonex.ru/mobileapi/user/login/phone/v5/";
    public static final String URL_REGISTER_PHONE = "https://api.valvonex.ru/mobileapi/user/register/phone/v5/";
    /**
     * URL to register user.
     */
    public static final String URL_USER_REGISTER_DEVID_V5 = "https://api.valvonex.ru/mobileapi/user/register/devid/v5/";
    public static final String URL_REGISTER_VERIMATRIX_CHALLENGE = "https://api.valvonex.ru/mobileapi/user/register/verimatrix/challenge/v5/";
    /**
     * URL to log in user with social network account token (Facebook, Vkontakte).
     */
    public static final String URL_LOGIN_FACEBOOK = "https://api.valvonex.ru/mobileapi/user/login/facebook/v5/";
    public static final String URL_LOGIN_TWITTER = "https://api.valvonex.ru/mobileapi/user/login/twitter/v5/";
    public static final String URL_LOGIN_GOOGLE_PLUS = "https://api.valvonex.ru/mobileapi/user/login/googleplus/v5/";
    public static final String URL_LOGIN_VKONTAKTE = "https://api.valvonex.ru/mobileapi/user/login/vkontakte/v5/";
    /**
     * URL to merge two users from given {@link #PARAM_SESSION} and {@link #PARAM_RIGHTSESSION} sessions.
     */
    public static final String URL_MERGE = "https://api.valvonex.ru/mobileapi/user/merge/v5/";
    public static final String URL_LOGIN_BY_VERIMATRIX = "https://api.valvonex.ru/mobileapi/user/login/verimatrix/v5/";
    public static final String URL_MERGE_VERIMATRIX = "https://api.valvonex.ru/mobileapi/user/merge/verimatrix/v5/";
    /**
     * URL to get or save user info.
     */
    public static final String URL_USER_INFO = "https://api.valvonex.ru/mobileapi/user/info/v5/";
    public static final String URL_USER_INFO_SAVE = "https://api.valvonex.ru/mobileapi/user/info/v5/";
    public static final String URL_SEND_WATCH_HISTORY = "https://api.valvonex.ru/mobileapi/watchhistory/v5/";
    public static final String URL_BILLING_BALANCE_OPTIONS = "https://api.valvonex.ru/mobileapi/billing/v1/balance/options/";
    public static final String URL_BILLING_CONTENT_OPTIONS = "https://api.valvonex.ru/mobileapi/billing/v1/purchase/content/options/";
    public static final String URL_BILLING_SUBSCRIPTION_OPTIONS = "https://api.valvonex.ru/mobileapi/billing/v1/purchase/options/";
    public static final String URL_BILLING_PURCHASE = "https://api.valvonex.ru/mobileapi/billing/v1/purchase";
    public static final String URL_BILLING_CERTIFICATE_ACTIVATE = "https://api.valvonex.ru/mobileapi/billing/v1/certificate/activate";
    public static final String URL_BILLING_USER_ACCOUNTS = "https://api.valvonex.ru/mobileapi/billing/v1/psaccounts/";
    public static final String URL_BILLING_USER_DISCOUNTS = "https://api.valvonex.ru/mobileapi/billing/v1/discounts/";
    public static final String URL_BILLING_USER_PURCHASES = "https://api.valvonex.ru/mobileapi/billing/v1/purchases/";
    public static final String URL_BILLING_AUTOPROLONG_CANCEL = "https://api.valvonex.ru/mobileapi/billing/v1/purchase/autoprolong/cancel";
    public static final String URL_BILLING_DEACTIVATE_PS_ACCOUNT = "https://api.valvonex.ru/mobileapi/billing/v1/psaccounts/deactivate";
    public static final String URL_BILLING_ADD_USER_ACCOUNT = "https://api.valvonex.ru/mobileapi/billing/v1/psaccounts";
    public static final String URL_BILLING_BALANCE = "https://api.valvonex.ru/mobileapi/billing/v1/balance";
    public static final String URL_BILLING_CREDIT_STATUS = "https://api.valvonex.ru/mobileapi/billing/v1/credit/status";
    public static final String URL_BILLING_PREORDER_CANCEL = "https://api.valvonex.ru/mobileapi/billing/v1/preorder/cancel";
    /**
     * URL to send report about an error with description status.
     */
    public static final String URL_SUPPORT = "https://api.valvonex.ru/mobileapi/support/v5/";
    /**
     * URL to log device problem.
     */
    public static final String URL_LOG_DEVICE_PROBLEM = "https://api.valvonex.ru/mobileapi/log/device/problem/v5/";
    /**
     * URL to refresh user session when it is obsolete.
     */
    public static final String URL_REFRESH_SESSION = "https://api.valvonex.ru/mobileapi/user/session/refresh/v5/";
    /**
     * URL to get additional information about current geolocation on IP-address base.
     */
    public static final String URL_CHECK_WHOAMI = "https://api.valvonex.ru/mobileapi/geocheck/whoami/v6/";

    public static final String URL_COLLECTIONINFO = "https://api.valvonex.ru/mobileapi/collectioninfo/v5/";
    public static final String URL_COLLECTIONS = "https://api.valvonex.ru/mobileapi/collections/v5/";
    public static final String URL_COLLECTION_CATALOG = "https://api.valvonex.ru/mobileapi/collection/catalog/v5/";
    public static final String URL_USER_IS_PERSONALIZABLE = "https://api.valvonex.ru/mobileapi/user/is_personalizable/";

    public static final String URL_VCAS_BIND = "https://api.valvonex.ru/mobileapi/device/vcas/bind/v5/";
    public static final String BASE_API_URL = "https://api.valvonex.ru/mobileapi/";
    public static final String BASE_BILLING_URL = "https://api.valvonex.ru/mobileapi/billing/v1/";

    public static RequestParamSetter[] getDefaultParamSetters(int baseAppVersion) {
        // Returns a new array on each call, in this order: app version with global extras,
        // session, AB bucket.
        return new RequestParamSetter[]{
                new AppVersionSetter(baseAppVersion),
                SESSION_SETTER,
                USER_AB_BUCKET_SETTER
        };
    }

    public static void setPaidTypes(RequestBuilder builder, ContentPaidType... paidTypes) {
        // A null or empty array adds nothing. Each type adds its own PARAM_PAID_TYPE value.
        if (!ArrayUtils.isEmpty(paidTypes)) {
            for (ContentPaidType paidType : paidTypes) {
                String paidTypeToken = PARAMS_PAID_TYPE.get(paidType.ordinal());
                Assert.assertFalse(paidTypeToken.isEmpty());
                builder.putParam(paidTypeToken, PARAM_PAID_TYPE);
            }
        }
    }

    /////////////API FOR MOBILE APPS///////////////

    /**
     * Method extracts 'error' field from jsonobject
     * @param jsonResponse response object.
     * @return jsonobject if any.
     */
    public static JSONObject getErrorObject(JSONObject jsonResponse) {
        // Returns null when the field is missing, is JSON null or is not an object.
        return jsonResponse != null && !jsonResponse.isNull(ERROR) ? jsonResponse.optJSONObject(ERROR) : null;
    }

    public static int getResponseErrorCode(JSONObject responseError) {
        // Returns -1 when there is no error object or no numeric code; getMapiError(-1) gives
        // NO_ERROR.
        return responseError != null ? responseError.optInt(ERROR_CODE, -1) : -1;
    }

    public static String getMapiErrorMessage(JSONObject responseError) {
        // optString gives "" for a missing message; the result is null only when there is no error
        // object.
        return (responseError != null ? responseError.optString(ERROR_MESSAGE) : null);
    }

    public static final String ERROR_CODE = "code";
    public static final String ERROR_MESSAGE = "message";

    /**
     * Double-checked lazy init: the map is filled in a local and only then published through the
     * volatile field, so other threads never see a half-filled map. Unknown codes map to
     * ERROR_UNKNOWN. The code -1, which getResponseErrorCode returns when there is no code, maps
     * to NO_ERROR because NO_ERROR_CODE is -1.
     */
    public static MapiError getMapiError(int responseErrorCode) {
        if (MAPI_ERRORS == null) {
            synchronized (MAPI_ERRORS_LOCK) {
                if (MAPI_ERRORS == null) {
                    final SparseArray<MapiError> errors = new SparseArray<>();
                    for (MapiError mapiError : MapiError.values()) {
                        // If two constants shared a code, the later one in declaration order would
                        // win.
                        errors.put(mapiError.ErrorCode, mapiError);
                    }
                    MAPI_ERRORS = errors;
                }
            }
        }
        return MAPI_ERRORS.get(responseErrorCode, MapiError.ERROR_UNKNOWN);
    }

    /**
     * Callbacks run first synchronously from the cache, then again from a worker thread after a
     * refresh, so the same collection can be reported twice.
     */
    public interface CollectionLoadedListener {
        /**
         * @param collectionInfo
         * @return false to stop further notifications
         */
        boolean proceedOnCollectionLoaded(CollectionInfo collectionInfo);

        /**
         * May receive an empty array.
         */
        void onAllCollectionsLoaded(CollectionInfo[] collectionInfos);
    }

    /**
     * Checks a server response for MAPI errors.
     *
     * @param resObj Jsonobject received from server. Can be wrong formed error object.
     */
    public interface MapiErrorChecker {
        void check(JSONObject resObj, String url, ErrorListener listener);
    }

    public interface ErrorListener {
        void onError(MapiError error, String desc);
    }

    /**
     * Default errors callback. In certain cases can be substituted with some another.
     */
    public static MapiErrorChecker sChecker = null;

    public static void checkErrors(JSONObject resObj, String url) {
        checkErrors(resObj, url, null);
    }

    /**
     * Passes the response to the current errors checker, if any.
     *
     * @param resObj response
     * @param url    request url
     * @param listener
     */
    public static void checkErrors(JSONObject resObj, String url, ErrorListener listener) {
        // With no checker installed, errors are ignored.
        if (sChecker != null && !Boolean.TRUE.equals(sChecksDisabled.get())) {
            sChecker.check(resObj, url, listener);
        }
    }

    public static class AppVersionSetter implements RequestParamSetter {

        private final int mAppVersion;

        public AppVersionSetter(int appVersion) {
            mAppVersion = appVersion;
        }

        @Override
        public void setParam(RequestBuilder requestBuilder) {
            // Every builder that uses this setter also gets sGlobalCustomSetter's params. Builders
            // that leave it out, as in getUserSession and isUserPersonalizable, do not.
            requestBuilder.putParam(mAppVersion, PARAM_APP_VERSION);
            if (sGlobalCustomSetter != null) {
                sGlobalCustomSetter.setParam(requestBuilder);
            }
        }
    }

    public interface RequestParamSetter extends RequestBuilder.RequestParamSetter {
        void setParam(RequestBuilder requestBuilder);
    }

    /**
     * Extra setter applied by every {@link AppVersionSetter}.
     */
    public static volatile RequestParamSetter sGlobalCustomSetter = null;

    public static final RequestParamSetter SESSION_SETTER = new RequestParamSetter() {
        @Override
        public void setParam(RequestBuilder requestBuilder) {
            String session = UserController.getInstance().getCurrentUserSession();
            // No session param is sent while logged out or when the session is empty.
            if (!TextUtils.isEmpty(session)) {
                requestBuilder.putParam(session, BaseRequester.PARAM_SESSION);
            }
        }
    };

    public static final RequestParamSetter USER_AB_BUCKET_SETTER = new RequestParamSetter() {
        @Override
        public void setParam(RequestBuilder requestBuilder) {
            String userAbBucket = AbTestsManager.getUserAbBucket();
            // Omitted when no bucket is assigned; an empty bucket is still sent.
            if (userAbBucket != null) {
                requestBuilder.putParam(userAbBucket, BaseRequester.PARAM_USER_AB_BUCKET);
            }
        }
    };

    protected static String getCachedUrl(String method, RequestBuilder requestBuilder) {
        // The cache key is the method URL plus the built params, so two requests share an entry
        // only when they build the same string.
        return method + requestBuilder.build();
    }

    /**
     * Get object from cache by given url and query params.
     *
     * @param aClass      Type of object to take from cache.
     * @param useExpired  If true returns cached object even when it is expired.
     * @param cacheTime   lifetime of object in cache.
     * @param builder
     * @param cache
     * @param <T>         Type of object to take from cache.
     * @return Object from cache or null.
     * @throws JSONException
     */
    public static <T> T getDataFromCache(String method, RequestBuilder builder, long cacheTime,
                                         ICache cache, Class<T> aClass, boolean useExpired)
            throws JSONException {
        final Pair<T, Boolean> pair = getDataFromCache(method, builder, cacheTime, cache, aClass);
        final T object;
        // A true second value marks an expired entry, which is returned only when useExpired is
        // set. Returns null when nothing is cached.
        if (pair != null && (useExpired || !pair.second)) {
            object = pair.first;
        } else {
            object = null;
        }
        return object;
    }

    public static <T> Pair<T, Boolean> getDataFromCache(String method, RequestBuilder builder, long cacheTime,
                                                        ICache cache, Class<T> aClass) {
        final String cachedUrl = getCachedUrl(method, builder);
        final Pair<T, Boolean> object = cache.getObject(cachedUrl, cacheTime, aClass);
        return object;
    }

    protected static String getStringFromCache(String method, RequestBuilder builder, long cacheTime,
                                               ICache cache, boolean useExpired) throws UnsupportedEncodingException {
        final Pair<String, Boolean> pair = getDataFromCache(method, builder, cacheTime, cache);
        final String object;
        if (pair != null && (useExpired || !pair.second)) {
            object = pair.first;
        } else {
            object = null;
        }
        return object;
    }

    private static Pair<String, Boolean> getDataFromCache(String method, RequestBuilder builder, long cacheTime, ICache cache) {
        final String cachedUrl = getCachedUrl(method, builder);
        final Pair<String, Boolean> object = cache.getObject(cachedUrl, cacheTime, String.class);
        return object;
    }

    /**
     * Has no cacheTime, so ICache alone decides whether the entry is expired.
     */
    protected static String getStringFromCache(String method, RequestBuilder builder, ICache cache, boolean useExpired) throws UnsupportedEncodingException {
        final Pair<String, Boolean> pair = getStringFromCache(method, builder, cache);
        final String object;
        if (pair != null && (useExpired || !pair.second)) {
            object = pair.first;
        } else {
            object = null;
        }
        return object;
    }

    private static Pair<String, Boolean> getStringFromCache(String method, RequestBuilder builder, ICache cache) {
        final String cachedUrl = getCachedUrl(method, builder);
        final Pair<String, Boolean> object = cache.getObject(cachedUrl, String.class);
        return object;
    }

    /**
     * Get list of a values from cache by given url and query params.
     *
     * @param aClass      Type of object array to take from cache.
     * @param useExpired  If true returns cached object even when it is expired.
     * @param builder
     * @param cache
     * @param <T>         Class of array items.
     * @return array from cache or null.
     * @throws JSONException
     */
    public static <T> T[] getDataArrayFromCache(String method, RequestBuilder builder, ICache cache,
                                                Class<T> aClass, boolean useExpired) throws JSONException {
        final Pair<T[], Boolean> pair = getDataArrayFromCache(method, builder, cache, aClass);
        final T[] object;
        if (pair != null && (useExpired || !pair.second)) {
            object = pair.first;
        } else {
            object = null;
        }
        return object;
    }

    public static <T> Pair<T[], Boolean> getDataArrayFromCache(String method, RequestBuilder builder, ICache cache, Class<T> aClass) {
        final String cachedUrl = getCachedUrl(method, builder);
        return cache.getObjectArray(cachedUrl, aClass);
    }

    public static <T> T[] getDataArrayFromCache(String method, RequestBuilder builder, long cacheTime,
                                                ICache cache, Class<T> aClass, boolean useExpired)
            throws JSONException {
        final Pair<T[], Boolean> pair = getDataArrayFromCache(method, builder, cacheTime, cache, aClass);
        final T[] object;
        if (pair != null && (useExpired || !pair.second)) {
            object = pair.first;
        } else {
            object = null;
        }
        return object;
    }

    public static <T> Pair<T[], Boolean> getDataArrayFromCache(String method, RequestBuilder builder, long cacheTime, ICache cache, Class<T> aClass) {
        final String cachedUrl = getCachedUrl(method, builder);
        return cache.getObjectArray(cachedUrl, cacheTime, aClass);
    }

    /**
     * Saves any data object into cache.
     *
     * @param method
     * @param jsonable
     * @param requestBuilder
     * @param cache
     * @throws JSONException
     */
    public static <T> void saveDataToCache(String method, RequestBuilder requestBuilder,
                                           T jsonable, ICache cache) throws JSONException, UnsupportedEncodingException {
        saveObjectToCache(method, requestBuilder, cache, jsonable);
    }

    protected static void saveObjectToCache(String method, RequestBuilder requestBuilder, ICache cache, Object jsonable) throws UnsupportedEncodingException {
        final String cachedUrl = getCachedUrl(method, requestBuilder);
        cache.saveObject(cachedUrl, jsonable);
    }

    /**
     * Saves array of data object into cache.
     *
     * @param method
     * @param jsonables
     * @param requestBuilder
     * @param cache
     */
    public static <T> void saveDataArrayToCache(String method,
                                                RequestBuilder requestBuilder,
                                                T[] jsonables, ICache cache) throws UnsupportedEncodingException {
        saveDataArrayToCache(method, null, requestBuilder, jsonables, cache);
    }

    /**
     * holder is passed to ICache as is; the shorter overload passes null.
     */
    public static <T> void saveDataArrayToCache(String method,
                                                String holder,
                                                RequestBuilder requestBuilder,
                                                T[] jsonables, ICache cache) {
        final String cachedUrl = getCachedUrl(method, requestBuilder);
        cache.saveObject(cachedUrl, holder, jsonables);
    }

    /////////////METHODS//////////////

    /**
     * Get info about last versions for ivi products.
     *
     * @param baseAppVersion app version code of calling app.
     * @param device         Device type.
     *                       <ul>
     *                       <li>smarttv</li>
     *                       <li>pc</li>
     *                       <li>mac</li>
     *                       <li>stb</li>
     *                       <li>android</li>
     *                       <li>android_google</li>
     *                       <li>iphone</li>
     *                       <li>ipad</li>
     *                       </ul>
     * @param uid            Device unique id (MAC address or similar)
     * @return Object of VersionInfo or null if server response does not contain any or does not respond.
     * @throws IOException
     * @throws JSONException
     */
    public static VersionInfo getVersionInfo(int baseAppVersion, String device, String uid) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(device, PARAM_DEVICE);
        requestBuilder.putParam(uid, PARAM_UID);
        JSONObject jsonObj = requestObject(URL_APP_VERSION_INFO, requestBuilder);
        jsonObj = getResponseResult(jsonObj);
        return jsonObj != null ? Jsoner.read(jsonObj, VersionInfo.class) : null;
    }

    public static void setSessionChecker(MapiErrorChecker sessionChecker) {
        sChecker = sessionChecker;
    }

    /**
     * Get object with information about collection.
     *
     * @param baseAppVersion
     * @param id             collection ID
     * @param cache
     * @return CollectionInfo or null
     * @throws IOException
     * @throws JSONException
     */
    public static CollectionInfo getCollectionInfo(int baseAppVersion, int id, ICache cache) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(id, PARAM_ID);
        requestBuilder.putParam(FieldsParameterBuilder.getFieldsParameter(CollectionInfo.class), PARAM_FIELDS);

        // Uses requestGetString directly, so a status other than 200 gives "" and new JSONObject
        // throws.
        final JSONObject jsonObject = new JSONObject(requestGetString(URL_COLLECTIONINFO, requestBuilder));
        CollectionInfo collectionInfo = null;
        // A missing or null error field counts as success, and the result is read.
        if (!jsonObject.has(ERROR) || jsonObject.isNull(ERROR)) {
            collectionInfo = Jsoner.read(jsonObject.optJSONObject(RESULT), CollectionInfo.class);
        } else {
            checkErrors(jsonObject, URL_COLLECTIONINFO);
        }

        return collectionInfo;
    }

    /**
     * Wrapper method. Retrieves list of collections.
     *
     * @param baseAppVersion
     * @param from      Element number to start with.
     * @param to        Element number to end with.
     * @param cache
     * @return Array of collection objects from cache or null; fresh data is loaded in background.
     * @throws IOException
     * @throws JSONException
     */
    public static CollectionInfo[] getCollections(int baseAppVersion, int from, int to, ICache cache) throws IOException, JSONException {
        return getCollections(baseAppVersion, from, to, null, null, -1, null, cache);
    }

    /**
     * Wrapper method. The same as the full getCollections without callbacks, paging and param contGenre.
     *
     * @param baseAppVersion
     * @param from          Element number to start with.
     * @param to            Element number to end with.
     * @param scenario      Scenario type.
     * @param sort
     * @param contCategory       category id.
     * @param paidTypes     paidTypes
     * @param cache
     * @return Array of collection objects from cache or null; fresh data is loaded in background.
     * @throws IOException
     * @throws JSONException
     */
    public static CollectionInfo[] getCollections(int baseAppVersion, int from, int to, String scenario, String sort,
                                                  int contCategory, ContentPaidType[] paidTypes, ICache cache) throws IOException, JSONException {
        return getCollections(baseAppVersion, from, to, scenario, sort, contCategory, -1, paidTypes, cache, null, 0);
    }

    /**
     * @param baseAppVersion
     * @param from          Start collections number.
     * @param to            Finish collections number.
     * @param scenario      Scenario type of target subset.
     * @param sort
     * @param contCategory        Category id of target collections. -1 to ignore.
     * @param contGenre        Genre id of target collections. -1 to ignore. Do not set contGenre and contCategory both.
     * @param cache
     * @param listener      Event called on every inner collection loaded. Can be null.
     * @param pageSize
     * @param paidTypes     paid types.
     * @return Array of collections from cache or null; fresh data is loaded in background.
     * @throws IOException
     * @throws JSONException
     */
    public static CollectionInfo[] getCollections(final int baseAppVersion, final int from, final int to, final String scenario, final String sort,
                                                  final int contCategory, final int contGenre, final ContentPaidType[] paidTypes, final ICache cache,
                                                  final CollectionLoadedListener listener, final int pageSize) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(from, PARAM_FROM);
        requestBuilder.putParam(to, PARAM_TO);
        setPaidTypes(requestBuilder, paidTypes);
        if (!TextUtils.isEmpty(scenario)) {
            requestBuilder.putParam(scenario, PARAM_SCENARIO);
        }
        if (!TextUtils.isEmpty(sort)) {
            requestBuilder.putParam(sort, PARAM_SORT);
        }
        // -1 means no category filter; the same holds for contGenre below.
        if (contCategory != -1) {
            requestBuilder.putParam(contCategory, PARAM_CONT_CATEGORY);
        }
        if (contGenre != -1) {
            requestBuilder.putParam(contGenre, PARAM_CONT_GENRE);
        }
        requestBuilder.putParam(FieldsParameterBuilder.getFieldsParameter(CollectionInfo.class), PARAM_FIELDS);

        // The salted key holds collections together with their loaded first pages.
        Pair<CollectionInfo[], Boolean> pair = getDataArrayFromCache(pageSize > 0 ? URL_COLLECTIONS + URL_COLLECTIONS_SALT : URL_COLLECTIONS,
                requestBuilder, COLLECTIONS_CACHE_TIME, cache, CollectionInfo.class);

        // Cached collections are replayed to the listener synchronously on the calling thread. If
        // it returns false, the method returns at once and no refresh starts, even when the entry
        // is expired.
        if (pair != null && !ArrayUtils.isEmpty(pair.first) && listener != null) {
            for (CollectionInfo collectionInfo : pair.first) {
                if (listener != null && !listener.proceedOnCollectionLoaded(collectionInfo)) {
                    return pair.first;
                }
            }
            listener.onAllCollectionsLoaded(pair.first);
        }

        CollectionInfo[] collectionInfos = null;

        // A true second value marks an expired entry, the same flag the useExpired checks read.
        if (pair == null || pair.second) {
            // The background refresh starts only when nothing is cached or the cached list is
            // expired. The caller gets the cached array at once, even if it is stale. Exceptions
            // thrown inside this task stay in the discarded Future, so the caller never sees them,
            // and onAllCollectionsLoaded is then not called.
            COLLECTIONS_WORKER.submit(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // The plain list is stored under URL_COLLECTIONS without the salt. Here it is
                    // read only while fresh, and an empty cached array counts as a miss.
                    CollectionInfo[] localCollectionInfos = getDataArrayFromCache(URL_COLLECTIONS, requestBuilder,
                            COLLECTIONS_CACHE_TIME, cache, CollectionInfo.class, false);
                    if (ArrayUtils.isEmpty(localCollectionInfos)) {
                        localCollectionInfos = requestTypedArray(URL_COLLECTIONS, requestBuilder, CollectionInfo.class);
                        // Empty network results are not cached, so they are fetched again next
                        // time.
                        if (!ArrayUtils.isEmpty(localCollectionInfos)) {
                            saveDataArrayToCache(URL_COLLECTIONS, requestBuilder, localCollectionInfos, cache);
                        }
                    }
                    if (!ArrayUtils.isEmpty(localCollectionInfos) && pageSize > 0) {
                        final Future[] futures = new Future[localCollectionInfos.length];
                        for (int i = 0; i < localCollectionInfos.length; i++) {
                            final CollectionInfo collectionInfo = localCollectionInfos[i];
                            // loadCollectionPage reads these fields. Sort is always "relevance"
                            // here, whatever sort the caller passed.
                            collectionInfo.Scenario = scenario;
                            collectionInfo.Genre = contGenre;
                            collectionInfo.PaidTypes = paidTypes;
                            collectionInfo.Sort = "relevance";
                            collectionInfo.PageSize = pageSize;
                            // Page 0 of every collection loads in parallel on the same pool while
                            // this task blocks on the futures. This works because a cached thread
                            // pool adds threads on demand; a bounded pool could end up with every
                            // worker waiting on another.
                            futures[i] = COLLECTIONS_WORKER.submit(new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {
                                    loadCollectionPage(collectionInfo, 0, baseAppVersion, cache);
                                    return collectionInfo;
                                }
                            });
                        }
                        // Futures are awaited in array order, so the listener sees collections in
                        // server order whatever order the pages finish in. A failed page load
                        // makes get() throw, which ends the whole refresh.
                        for (Future future : futures) {
                            final CollectionInfo collectionInfo = (CollectionInfo) future.get();
                            if (listener != null && !listener.proceedOnCollectionLoaded(collectionInfo)) {
                                // Stopping here also skips the salted save and
                                // onAllCollectionsLoaded, so the next call finds no enriched entry
                                // and refreshes again.
                                return null;
                            }
                        }
                        // Only the list with loaded first pages is stored under the salted key.
                        // With pageSize 0 or less nothing is saved there; calls without paging
                        // read the plain list instead.
                        saveDataArrayToCache(URL_COLLECTIONS + URL_COLLECTIONS_SALT, requestBuilder, localCollectionInfos, cache);
                    }
                    // Runs on a worker thread and may receive an empty array when the server
                    // returned no collections.
                    if (listener != null) {
                        listener.onAllCollectionsLoaded(localCollectionInfos);
                    }
                    return null;
                }
            });
        }
        if (pair != null) {
            collectionInfos = pair.first;
        }
        return collectionInfos;
    }

    public static void loadCollectionPage(CollectionInfo collectionInfo, int page, int baseAppVersion, ICache cache) throws IOException, JSONException {
        // Loads a page only when no load is flagged and the page is past both LastLoadedPage and
        // LoadingPage. This method reads IsLoading and LoadingPage but never sets them. Example:
        // PageSize 20 and page 2 give from 40 and to 59, both inclusive.
        if (!collectionInfo.IsLoading && collectionInfo.LastLoadedPage < page && collectionInfo.LoadingPage < page) {
            final int from = page * collectionInfo.PageSize;
            final int to = from + collectionInfo.PageSize - 1;
            final CardlistContent[] loadedContent = getCollectionContent(baseAppVersion,
                    collectionInfo.id, from, to, collectionInfo.Scenario, collectionInfo.Sort, collectionInfo.Genre, collectionInfo.PaidTypes, cache);
            collectionInfo.addContent(loadedContent);
            // LastLoadedPage moves only after the content is added. If the request throws, it
            // stays unchanged and the page can be requested again.
            collectionInfo.LastLoadedPage = page;
        }
    }

    /**
     * Gives content from collection without paging.
     *
     * @param baseAppVersion
     * @param id            collection ID
     * @param from          Element number to start with.
     * @param to            Element number to end with.
     * @param cache
     * @return Array of collection objects or empty array if server response does not contain any or does not respond.
     * @throws IOException
     * @throws JSONException
     */
    public static CardlistContent[] getCollectionContent(int baseAppVersion, int id, int from, int to, ICache cache) throws IOException, JSONException {
        return getCollectionContent(baseAppVersion, id, from, to, null, null, null, cache);
    }

    /**
     * Wrapper method. The same as the full getCollectionContent without genre param.
     *
     * @param baseAppVersion
     * @param id            collection ID
     * @param from          Element number to start with.
     * @param to            Element number to end with.
     * @param scenario      Scenario type.
     * @param sort
     * @param paidTypes     paid types
     * @param cache
     * @return Array of collection objects or empty array if server response does not contain any or does not respond.
     * @throws IOException
     * @throws JSONException
     */
    public static CardlistContent[] getCollectionContent(int baseAppVersion, int id, int from, int to, String scenario, String sort, ContentPaidType[] paidTypes, ICache cache) throws IOException, JSONException {
        return getCollectionContent(baseAppVersion, id, from, to, scenario, sort, -1, paidTypes, cache);
    }

    /**
     * Gives content from collection without paging.
     *
     * @param baseAppVersion
     * @param id            collection ID
     * @param from          Element number to start with.
     * @param to            Element number to end with.
     * @param scenario      Scenario type.
     * @param sort
     * @param genre        Genre ID. 0 or less to ignore.
     * @param paidTypes     paid types.
     * @param cache
     * @return Array of collection objects or empty array if server response does not contain any or does not respond.
     * @throws IOException
     * @throws JSONException
     */
    public static CardlistContent[] getCollectionContent(int baseAppVersion, int id, int from, int to, String scenario,
                                                          String sort, int genre, ContentPaidType[] paidTypes, ICache cache)
            throws IOException, JSONException {
        RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(id, PARAM_ID);
        requestBuilder.putParam(from, PARAM_FROM);
        requestBuilder.putParam(to, PARAM_TO);
        setPaidTypes(requestBuilder, paidTypes);
        if (!TextUtils.isEmpty(scenario)) {
            requestBuilder.putParam(scenario, PARAM_SCENARIO);
        }
        if (!TextUtils.isEmpty(sort)) {
            requestBuilder.putParam(sort, PARAM_SORT);
        }
        // Genre is sent only when positive; the -1 from the shorter overload leaves it out.
        if (genre > 0) {
            requestBuilder.putParam(genre, PARAM_GENRE);
        }
        requestBuilder.putParam(FieldsParameterBuilder.getFieldsParameter(CardlistContent.class), PARAM_FIELDS);

        // Only fresh entries are used; a null or empty cached array counts as a miss.
        CardlistContent[] collection = getDataArrayFromCache(URL_COLLECTION_CATALOG, requestBuilder, COLLECTION_CATALOG_CACHE_TIME, cache, CardlistContent.class, false);
        if (collection == null || collection.length <= 0) {
            collection = requestTypedArray(URL_COLLECTION_CATALOG, requestBuilder, CardlistContent.class);
            // Saves even an empty response, which still reads as a miss next time.
            saveDataArrayToCache(URL_COLLECTION_CATALOG, requestBuilder, collection, cache);
        }
        return collection;
    }

    /**
     * Basis for all data list requests.
     *
     * @param url
     * @param requestBuilder
     * @param aClass         Class of return values.
     * @param <T>            Class of return values.
     * @return Array of object or empty array if server response does not contain any or does not respond.
     * @throws IOException
     * @throws JSONException
     */
    public static <T> T[] requestTypedArray(String url, RequestBuilder requestBuilder, Class<T> aClass) throws IOException, JSONException {
        JSONObject collectionObj = requestObject(url, requestBuilder);
        if (hasResult(collectionObj)) {
            // Never returns null: with no result, an empty typed array is returned.
            return Jsoner.readArray(collectionObj, RESULT, aClass, false);
        }
        return (T[]) Array.newInstance(aClass, 0);
    }

////////////////////////////////////////////////GET\POST REQUESTS//////////////////////////////////////////////////////

    /**
     * Method sends HTTP POST request with default mobile headers(User-Agent) to mobile API.
     *
     * @param baseUrl     Request url.
     * @param requestBody Request body.
     * @param contentType Content type. See {@link #APPLICATION_JSON} {@link #APPLICATION_X_WWW_FORM_URLENCODED}
     * @return Response body.
     * @throws IOException Provides some details.
     */
    public static String requestPost(final String baseUrl, final String requestBody, final String contentType) throws IOException {
        return requestPost(baseUrl, requestBody, contentType, null);
    }

    public static String requestPost(String baseUrl, String requestBody, String contentType, ErrorListener listener) throws IOException {
        return requestPost(baseUrl, requestBody, contentType, null, CONNECTION_TIMEOUT_MILLIS, false, listener);
    }

    public static String requestPost(String baseUrl, String requestBody, String contentType, String cookie, int connectionTimeoutMillis, boolean isGsip) throws IOException {
        return requestPost(baseUrl, requestBody, contentType, cookie, connectionTimeoutMillis, isGsip, null);
    }

    /**
     * Method sends HTTP POST request with default mobile headers(User-Agent) to mobile API.
     *
     * @param baseUrl                  Request url.
     * @param requestBody              Request body.
     * @param contentType              Content type. See {@link #APPLICATION_JSON} {@link #APPLICATION_X_WWW_FORM_URLENCODED}
     * @param cookie                   Cookies
     * @param errorListener            Error callback. Can be null.
     * @param connectionTimeoutMillis  Connection timeout before request will be timed off. Negative to keep the default.
     * @param isGsip          If true then requestBody is gzipped while sending.
     * @return Response body string.
     * @throws IOException Provides some details.
     */
    public static String requestPost(String baseUrl, String requestBody, String contentType,
                                     String cookie, int connectionTimeoutMillis, boolean isGsip, ErrorListener errorListener) throws IOException {
        // Every status other than 200, including 201 and 204, replaces the body with
        // RESPONSE_SERVER_DOES_NOT_RESPOND. That text is not JSON, so callers that wrap the result
        // in new JSONObject throw JSONException. Responses with other statuses are still logged to
        // AppLogger.
        final long requestDate = System.currentTimeMillis();
        final HttpURLConnection connection = createConnection(baseUrl);
        connection.setRequestMethod("POST");
        connection.setRequestProperty(PARAM_USER_AGENT, GeneralConstants.sUserAgentProvider.provideUserAgent());
        connection.setRequestProperty(PARAM_CONTENT_LANGUAGE, CONTENT_LANG_RU_RU);
        connection.setRequestProperty(PARAM_CONTENT_TYPE, contentType);
        if (!TextUtils.isEmpty(cookie)) {
            connection.setRequestProperty(PARAM_COOKIE, cookie);
        }
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // A negative value keeps the connection's default. The shorter overloads pass
        // CONNECTION_TIMEOUT_MILLIS; 0 means no connect timeout. The read timeout is always 10 s.
        if (connectionTimeoutMillis >= 0) {
            connection.setConnectTimeout(connectionTimeoutMillis);
        }
        connection.setReadTimeout(CONNECTION_READ_TIMEOUT_MILLIS);
        L.d(LOG_TAG_URL, baseUrl);
        // Request headers must be set before connect(), because properties cannot change once
        // connected. Gzipped bodies are not logged.
        if (isGsip) {
            connection.setRequestProperty(PARAM_CONTENT_ENCODING, CONTENT_ENCODING_GZIP);
        } else if (L.isLoging) {
            L.d(baseUrl, "  ", requestBody);
            L.d(StringEscapeUtils.unescapeJava(requestBody));
        }
        if (sStethoLogger != null) {
            sStethoLogger.preConnection(connection, requestBody);
        }
        connection.connect();
        OutputStream os = connection.getOutputStream();
        if (isGsip) {
            os = new GZIPOutputStream(new BufferedOutputStream(os));
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        os.write(requestBody.getBytes());
        os.flush();
        // close() finishes the gzip stream by writing its trailer, so it must come before
        // getResponseCode() reads the reply.
        os.close();
        int responseCode = connection.getResponseCode();
        L.d(LOG_TAG_POST_CODE, responseCode);
        String responseBody = null;
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                InputStream inputStream = connection.getInputStream();
                if (inputStream != null) {
                    responseBody = IoUtils.readStreamAndClose(inputStream, CHARSET_NAME_UTF_8);
                }
                break;
            default:
                if (errorListener != null) {
                    errorListener.onError(MapiError.SERVER_RESPONSE_ERROR, String.valueOf(responseCode));
                }
                final InputStream postErrorStream = connection.getErrorStream();
                if (postErrorStream != null) {
                    IoUtils.readFake(postErrorStream);
                }
                responseBody = RESPONSE_SERVER_DOES_NOT_RESPOND;
                break;
        }
        final long responseTime = System.currentTimeMillis() - requestDate;
        if (L.isLoging) {
            L.d(LOG_TAG_RESULT, StringEscapeUtils.unescapeJava(responseBody));
        }

        if (sStethoLogger != null) {
            sStethoLogger.postConnection(connection);
        }

        final AppLog appLog = new AppLog();
        appLog.mRequestDate = requestDate;
        appLog.mRequestType = "mapi";
        appLog.mHttpMethod = connection.getRequestMethod();
        appLog.mRequestUrl = baseUrl;
        appLog.mParams = requestBody;
        appLog.mResponseCode = responseCode;
        appLog.mResponseMessage = responseBody;
        appLog.mResponseTime = responseTime;
        AppLogger.getInstance().log(appLog);

        return responseBody;
    }

    public static String requestPost(String url, RequestBuilder requestBuilder) throws IOException {
        return requestPost(url, requestBuilder, null);
    }

    public static String requestPost(String url, RequestBuilder requestBuilder, ErrorListener errorListener) throws IOException {
        return requestPost(url, requestBuilder.buildPost(), APPLICATION_X_WWW_FORM_URLENCODED, errorListener);
    }

    /**
     * Simplified method to send json-post request.
     *
     * @param baseUrl     Request url.
     * @param requestBody Json item.
     * @return Response body.
     * @throws IOException Provides some details.
     */
    public static String requestPostJson(String baseUrl, String requestBody) throws IOException {
        return requestPost(baseUrl, requestBody, APPLICATION_JSON, null);
    }

    /**
     * Simplified method to send post request.
     *
     * @param baseUrl     Request url.
     * @param requestBody Data string
     * @return Response body.
     * @throws IOException Provides some details.
     */
    public static String requestPost(String baseUrl, String requestBody) throws IOException {
        return requestPost(baseUrl, requestBody, APPLICATION_X_WWW_FORM_URLENCODED);
    }

    public static JSONArray requestArray(String url, RequestBuilder requestBuilder) throws IOException, JSONException {
        final String responseString = requestGetString(url, requestBuilder);
        final Object obj;
        JSONArray result = null;
        // An empty response, as given for statuses other than 200, skips parsing. An object
        // response goes to the error checker. The method never returns null.
        if (!TextUtils.isEmpty(responseString)) {
            obj = new JSONTokener(responseString).nextValue();
            if (obj instanceof JSONArray) {
                result = (JSONArray) obj;
            } else if (obj instanceof JSONObject) {
                checkErrors((JSONObject) obj, url + requestBuilder.build());
            }
        }
        if (result == null) {
            result = new JSONArray();
        }
        return result;
    }

    /**
     * Method receives an answer from API server and returns as a string.
     *
     * @param url URl to request data.
     * @return String answer from API server.
     * @throws IOException If some network or API errors occures.
     */
    public static String requestGetString(String url, RequestBuilder requestBuilder) throws IOException {
        return requestGetStrings(url, requestBuilder, null);
    }

    /**
     * On any exception the first attempt is dropped, a GC is requested and the request is made
     * once more; a second failure propagates. The two-argument overload above goes straight to
     * requestGetStrings without this repeat.
     */
    public static String requestGetString(String method, RequestBuilder requestBuilder, ErrorListener listener) throws IOException {
        String response = null;
        try {
            response = requestGetStrings(method, requestBuilder, listener);
        } catch (Exception e) {
            System.gc();
            response = requestGetStrings(method, requestBuilder, listener);
        }
        return response;
    }

    /**
     * Returns "" for any status other than 200, so callers that parse the result with new
     * JSONObject get a JSONException rather than an empty object. Only 200 responses reach
     * AppLogger and sStethoLogger.postConnection. The requested URL is method followed directly by
     * the output of build().
     */
    public static String requestGetStrings(String method, RequestBuilder requestBuilder, ErrorListener errorListener) throws IOException {
        String response = null;
        final String postParams = requestBuilder.build();
        L.d(LOG_TAG_URL, method, postParams);
        final long requestDate = System.currentTimeMillis();
        final HttpURLConnection connection = createConnection(method + postParams);
        connection.setRequestProperty(PARAM_USER_AGENT, GeneralConstants.sUserAgentProvider.provideUserAgent());
        connection.setConnectTimeout(CONNECTION_TIMEOUT_MILLIS);
        connection.setReadTimeout(CONNECTION_READ_TIMEOUT_MILLIS);
        if (sStethoLogger != null) {
            sStethoLogger.preConnection(connection, method + postParams);
        }
        connection.connect();
        final int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            final InputStream inputStream = connection.getInputStream();
            if (inputStream != null) {
                response = IoUtils.readStreamAndClose(inputStream, CHARSET_NAME_UTF_8);
            }
            final long responseTime = System.currentTimeMillis() - requestDate;
            L.d(LOG_TAG_RESPONSE, response);

            final AppLog appLog = new AppLog();
            appLog.mRequestDate = requestDate;
            appLog.mRequestType = "mapi";
            appLog.mHttpMethod = connection.getRequestMethod();
            appLog.mRequestUrl = method;
            appLog.mParams = postParams;
            appLog.mResponseCode = responseCode;
            appLog.mResponseMessage = response;
            appLog.mResponseTime = responseTime;
            AppLogger.getInstance().log(appLog);
            if (sStethoLogger != null) {
                sStethoLogger.postConnection(connection);
            }
        } else {
            if (errorListener != null) {
                errorListener.onError(MapiError.SERVER_RESPONSE_ERROR, String.valueOf(responseCode));
            }
            final InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                IoUtils.readFake(errorStream);
            }
            connection.disconnect();
            response = "";
        }
        return response;
    }

    public static JSONObject requestObject(String method, RequestBuilder requestBuilder) throws IOException, JSONException {
        return requestObject(method, requestBuilder, null);
    }

    public static JSONObject requestObject(String method, RequestBuilder requestBuilder, ErrorListener listener) throws IOException, JSONException {
        // postParams is built only to label the URL passed to checkErrors.
        final String postParams = requestBuilder.build();
        final String responseString = requestGetString(method, requestBuilder, listener);
        final JSONObject jsonObj = new JSONObject(responseString);
        L.d(LOG_TAG_RESPONSE, responseString);
        // The checker runs only when no result is present; the object is returned either way.
        if (!hasResult(jsonObj)) {
            checkErrors(jsonObj, method + postParams);
        }
        return jsonObj;
    }

    public static boolean requestPostObject(String method, RequestBuilder requestBuilder) throws IOException, JSONException {
        final String postParams = requestBuilder.build();
        L.d(LOG_TAG_URL, method, postParams);
        // Params go in the form body; postParams is used only for logging and checkErrors.
        final String responseString = requestPost(method, requestBuilder.buildPost(), APPLICATION_X_WWW_FORM_URLENCODED);
        L.d(LOG_TAG_RESPONSE, responseString);
        final JSONObject jsonObj = new JSONObject(responseString);
        final boolean result = isResponseResultOk(jsonObj);
        if (!result) {
            checkErrors(jsonObj, postParams);
        }
        return result;
    }

    /////////////////////////////////METHODS/////////////////////////////

    //////USER//////

    /**
     * Saves user info: timezone, language, push token.
     *
     * @param baseAppVersion
     * @param deviceId  Device MAC address or similar.
     * @return True if the server accepted the data.
     * @throws IOException
     * @throws JSONException
     */
    public static boolean saveUserInfo(int baseAppVersion, String deviceId) throws IOException, JSONException {
        return saveUserInfo(baseAppVersion, deviceId, null, null);
    }

    public static boolean saveUserInfo(int baseAppVersion, String deviceId, boolean subscribed) throws IOException, JSONException {
        return saveUserInfo(baseAppVersion, deviceId, subscribed ? Boolean.TRUE : Boolean.FALSE, null);
    }

    public static boolean saveUserInfo(int baseAppVersion, String deviceId, String firstname) throws IOException, JSONException {
        return saveUserInfo(baseAppVersion, deviceId, null, firstname);
    }

    /**
     * Saves user info: timezone, language, push token, optional subscription flag and first name.
     *
     * @param baseAppVersion
     * @param deviceId  Device MAC address or similar.
     * @param isEmailSubscribed Subscription flag or null to leave it unchanged.
     * @param firstname User first name or empty to leave it unchanged.
     * @return True if the server accepted the data.
     * @throws IOException
     * @throws JSONException
     */
    private static boolean saveUserInfo(int baseAppVersion, String deviceId, Boolean isEmailSubscribed, String firstname)
            throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(DateUtils.getTimezone(), PARAM_TZ);
        requestBuilder.putParam(Locale.getDefault().getLanguage(), PARAM_LANG);
        // null leaves the subscription unchanged; true and false are sent as 1 and 0.
        if (isEmailSubscribed != null) {
            requestBuilder.putParam(isEmailSubscribed ? 1 : 0, PARAM_SUBSCRIPED);
        }
        final String gcmToken = GcmHelper.getToken();
        // The push token is sent only when one is available.
        if (!TextUtils.isEmpty(gcmToken)) {
            requestBuilder.putParam(gcmToken, PARAM_PUSH_TOKEN);
        }
        // A null or empty first name is not sent.
        if (!TextUtils.isEmpty(firstname)) {
            requestBuilder.putParam(firstname, PARAM_FIRSTNAME);
        }
        requestBuilder.putParam(deviceId, PARAM_DEVICE_ID);
        boolean saveOk = requestPostObject(URL_USER_INFO_SAVE, requestBuilder);
        return saveOk;
    }

    //////VERIMATRIX//////

    /**
     * Register verimatrix token for device
     * @return token or null on any error.
     */
    public static VerimatrixToken getVerimatrixToken(int baseAppVersion) {
        VerimatrixToken verimatrixToken = null;

        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        try {
            // Any exception, network or parse, is logged and gives null.
            final JSONObject jsonObject = new JSONObject(requestPost(URL_USER_REGISTER_DEVID_V5, requestBuilder));
            L.dTag(LOG_TAG_AUTH, jsonObject);
            if (hasResult(jsonObject)) {
                verimatrixToken = Jsoner.read(jsonObject.optJSONObject(RESULT), VerimatrixToken.class);
            } else {
                checkErrors(jsonObject, URL_USER_REGISTER_DEVID_V5 + requestBuilder.build());
            }
        } catch (Exception e) {
            L.e(e);
        }
        return verimatrixToken;
    }

    /**
     * Sign Up or Sign In device in Verimatrix
     */
    public static VerimatrixUser authorizeVerimatrix(int baseAppVersion) {
        return authorizeVerimatrix(baseAppVersion, false);
    }

    /**
     * Sign Up or Sign In device in Verimatrix
     */
    public static VerimatrixUser authorizeVerimatrix(int baseAppVersion, boolean isCheckOnly) {
        String vmId = VerimatrixUtils.getDeviceId(Presenter.getInst().getApplicationContext(),
                baseAppVersion, true, isCheckOnly);
        return authorizeVerimatrix(baseAppVersion, isCheckOnly, vmId);
    }

    /**
     * Checks are turned off for the calling thread only; the global checker and other threads are
     * not affected. Calls must come in disable/enable pairs.
     */
    private static void disableMapiErrorsChecker() {
        sChecksDisabled.set(Boolean.TRUE);
    }

    private static void enableMapiErrorsChecker() {
        sChecksDisabled.remove();
    }

    private static final ThreadLocal<Boolean> sChecksDisabled = new ThreadLocal<>();

    /**
     * Sign Up or Sign In device in Verimatrix
     */
    @Nullable
    public static VerimatrixUser authorizeVerimatrix(int baseAppVersion, boolean isCheckOnly, String vmId) {
        VerimatrixUser verimatrixUser = null;
        // Error checks are off on this thread for the whole login and registration, so errors from
        // these calls are not passed to the checker. The finally block turns them back on on every
        // path, including the early return.
        disableMapiErrorsChecker();
        try {
            verimatrixUser = loginByVerimatrix(baseAppVersion, vmId);
            // With isCheckOnly set, only an existing login is tried. Registration runs only when
            // login yields no user.
            if (verimatrixUser == null && !isCheckOnly) {
                final VerimatrixChallenge challenge = registerVerimatrixChallengeGet(baseAppVersion, vmId);
                verimatrixUser = registerVerimatrixChallengePost(baseAppVersion, challenge, (String) RequesterResultMapper.mapVerimatrixMapping(challenge));
            }
        } catch (IOException | JSONException e) {
            // Only IOException and JSONException turn into null. Other exceptions propagate after
            // the checker is restored.
            L.ee(e);
            return null;
        } finally {
            enableMapiErrorsChecker();
        }
        return verimatrixUser;
    }

    /**
     * Login as Verimatrix user.
     *
     * @param verimatrixId Id of verimatrix token.
     * @return Token with login data as VerimatrixUser object or null.
     * @throws IOException
     * @throws JSONException
     */
    public static VerimatrixUser loginByVerimatrix(int baseAppVersion, String verimatrixId) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(verimatrixId, PARAM_VERIMATRIX);
        final JSONObject result = requestObject(URL_LOGIN_BY_VERIMATRIX, requestBuilder);
        final VerimatrixUser verimatrixUser = getUserInfo(baseAppVersion, result, VerimatrixUser.class);
        return verimatrixUser;
    }

    public static VerimatrixChallenge registerVerimatrixChallengeGet(int baseAppVersion, String verimatrixId) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(verimatrixId, PARAM_VERIMATRIX_ID);
        final String responseString = requestGetString(URL_REGISTER_VERIMATRIX_CHALLENGE, requestBuilder);
        final VerimatrixChallenge verimatrixChallenge =
                getResponseResult(new JSONObject(responseString), VerimatrixChallenge.class);
        // Never returns null: when the response has no result object, an empty VerimatrixChallenge
        // is returned.
        return verimatrixChallenge != null ? verimatrixChallenge : new VerimatrixChallenge();
    }

    public static VerimatrixUser registerVerimatrixChallengePost(int baseAppVersion, VerimatrixChallenge challenge, String collisions)
            throws IOException, JSONException {
        VerimatrixUser verimatrixUser = null;
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(challenge.verimatrix_id, PARAM_VERIMATRIX_ID);
        requestBuilder.putParam(challenge.seed, PARAM_SEED);
        requestBuilder.putParam(challenge.size, PARAM_SIZE);
        requestBuilder.putParam(challenge.count, PARAM_COUNT);
        requestBuilder.putParam(challenge.valid_thru, PARAM_VALID_THRU);
        // Sent as 1 or 0.
        requestBuilder.putParam(challenge.xored ? 1 : 0, PARAM_XORED);
        requestBuilder.putParam(challenge.sign, PARAM_SIGN);
        requestBuilder.putParam(collisions, PARAM_COLLISIONS);
        final JSONObject jsonObject = new JSONObject(requestPost(URL_REGISTER_VERIMATRIX_CHALLENGE, requestBuilder));
        L.dTag(LOG_TAG_AUTH, jsonObject);
        if (hasResult(jsonObject)) {
            verimatrixUser = getUserInfo(baseAppVersion, jsonObject, VerimatrixUser.class);
        } else {
            checkErrors(jsonObject, URL_REGISTER_VERIMATRIX_CHALLENGE + requestBuilder.build());
        }
        return verimatrixUser;
    }
    //////SESSION & GET USER INFO//////

    public static <T extends User> T getUserInfo(int baseAppVersion, JSONObject token, Class<T> userClass) throws IOException, JSONException {
        JSONObject result = getResponseResult(token);
        String session = null;
        // The has and isNull checks skip both a missing key and an explicit JSON null.
        if (result != null && result.has(PARAM_SESSION) && !result.isNull(PARAM_SESSION)) {
            session = result.optString(PARAM_SESSION);
            return getUserInfo(baseAppVersion, session, userClass);
        }
        return null;
    }

    /**
     * Extract user info item by session.
     *
     * @param userClass Class of user object.
     * @param <T>       Class of user object.
     * @return User object of given by token or null.
     * @throws IOException If some problems with connection occurred or data was not fully received.
     * @throws JSONException If the response is malformed.
     */
    public static <T extends User> T getUserInfo(int baseAppVersion, String session, Class<T> userClass) throws IOException, JSONException {
        L.d("getuserInfo " + session);
        if (!TextUtils.isEmpty(session)) {
            // Only the explicit session is sent. SESSION_SETTER is not in this builder, so the
            // current user's session is not added, while AppVersionSetter still brings in
            // sGlobalCustomSetter.
            final JSONObject userInfoJSONObj = requestObject(URL_USER_INFO, new RequestBuilder("", new AppVersionSetter(baseAppVersion),
                    USER_AB_BUCKET_SETTER).putParam(session, PARAM_SESSION));
            JSONObject result = getResponseResult(userInfoJSONObj);
            if (result != null) {
                final T userInfo = Jsoner.read(result, userClass);
                if (userInfo != null) {
                    // The session comes from the request, not the response, so it is set on the
                    // user here.
                    userInfo.setSession(session);
                    final JSONObject propertiesJson = result.optJSONObject(BaseRequester.PROPERTIES);
                    // properties are left as Jsoner read them when the object is missing or empty.
                    if (propertiesJson != null && propertiesJson.length() > 0) {
                        userInfo.properties = Jsoner.read(propertiesJson, Properties.class);
                    }
                    return userInfo;
                }
            }
        }
        return null;
    }

    public static String getUserSession(String oldSession, int baseAppVersion) throws IOException, JSONException {
        // Built without setters, so neither SESSION_SETTER nor sGlobalCustomSetter runs. The old
        // session passed in is the only session sent.
        final RequestBuilder requestBuilder = new RequestBuilder("").putParam(Integer.valueOf(baseAppVersion), PARAM_APP_VERSION).putParam(oldSession, PARAM_SESSION);
        final JSONObject jsonObject = new JSONObject(requestPost(URL_REFRESH_SESSION, requestBuilder));
        String session = null;
        if (hasResult(jsonObject)) {
            // Here result holds the new session string itself, not an object.
            session = jsonObject.getString(RESULT);
        }
        return session;
    }

    /**
     * User personalization allowed check.
     *
     * @return True if user can use personalization.
     */
    public static boolean isUserPersonalizable(String userSession) throws IOException, JSONException {
        boolean personalizable = false;
        if (!TextUtils.isEmpty(userSession)) {
            // Only the AB bucket setter runs, so no app version and no global custom params are
            // sent.
            final RequestBuilder requestBuilder = new RequestBuilder("", USER_AB_BUCKET_SETTER)
                    .putParam(userSession, PARAM_SESSION);
            final JSONObject response = requestObject(URL_USER_IS_PERSONALIZABLE, requestBuilder);
            // Anything other than a boolean result, including an error response, yields false.
            personalizable = response.optBoolean(RESULT, false);
        }
        return personalizable;
    }

    public static User requestLogin(int baseAppVersion, String user, String password) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(user, BaseRequester.PARAM_EMAIL);
        requestBuilder.putParam(password, BaseRequester.PARAM_PASSWORD);
        final JSONObject jsonObject = new JSONObject(requestPost(URL_LOGIN, requestBuilder));
        User userInfo;
        if (hasResult(jsonObject)) {
            userInfo = getUserInfo(baseAppVersion, jsonObject, User.class);
        } else {
            userInfo = null;
            checkErrors(jsonObject, URL_LOGIN + requestBuilder.build());
        }
        return userInfo;
    }

    /**
     * No SESSION_SETTER here, so the current session is not sent with a phone login.
     */
    public static User requestLoginPhone(int baseAppVersion, String phone, String code) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", new AppVersionSetter(baseAppVersion), USER_AB_BUCKET_SETTER);
        requestBuilder.putParam(phone, PARAM_PHONE);
        requestBuilder.putParam(code, PARAM_CODE);
        final String jsonString = requestPost(URL_LOGIN_PHONE, requestBuilder);
        final JSONObject jsonObject = new JSONObject(jsonString);
        User userInfo;
        if (hasResult(jsonObject)) {
            userInfo = getUserInfo(baseAppVersion, jsonObject, User.class);
        } else {
            userInfo = null;
            checkErrors(jsonObject, URL_LOGIN_PHONE + requestBuilder.build());
        }
        return userInfo;
    }

    public static boolean userRegisterPhone(int baseAppVersion, String phone, ErrorListener errorListener) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", new AppVersionSetter(baseAppVersion), USER_AB_BUCKET_SETTER);
        requestBuilder.putParam(phone, PARAM_PHONE);
        final JSONObject res = new JSONObject(requestPost(URL_REGISTER_PHONE, requestBuilder));
        final boolean result = isResponseResultOk(res);
        if (!result) {
            checkErrors(res, URL_REGISTER_PHONE + requestBuilder.build(), errorListener);
        }
        return result;
    }

    public static User requestLoginTwitter(int baseAppVersion, String token, String secret) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(secret, BaseRequester.ACCESS_TOKEN_SECRET);
        return requestLoginAuth(baseAppVersion, requestBuilder, URL_LOGIN_TWITTER, token);
    }

    public static User requestLoginVkontakte(int baseAppVersion, String token) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        return requestLoginAuth(baseAppVersion, requestBuilder, URL_LOGIN_VKONTAKTE, token);
    }

    public static User requestLoginFacebook(int baseAppVersion, String token) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        return requestLoginAuth(baseAppVersion, requestBuilder, URL_LOGIN_FACEBOOK, token);
    }

    public static User requestGooglePlus(int baseAppVersion, String token) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        return requestLoginAuth(baseAppVersion, requestBuilder, URL_LOGIN_GOOGLE_PLUS, token);
    }

    /**
     * Login as social network or other user.
     *
     * @param requestBuilder 1. Append params to this builder before call this method. 2. See requestPost.
     *
     * @return User object or null.
     *
     * @throws IOException   If some trouble with network.
     * @throws JSONException If the response is malformed.
     */
    public static User requestLoginAuth(int baseAppVersion, final RequestBuilder requestBuilder, String urlLogin, String accessToken) throws IOException, JSONException {
        User user;
        requestBuilder.putParam(accessToken, BaseRequester.PARAM_ACCESS_TOKEN);
        final String jsonString = requestPost(urlLogin, requestBuilder);
        final JSONObject jsonObject = new JSONObject(jsonString);
        if (hasResult(jsonObject)) {
            user = getUserInfo(baseAppVersion, jsonObject, User.class);
        } else {
            user = null;
            checkErrors(jsonObject, urlLogin + requestBuilder.build());
        }
        return user;
    }

    /**
     * Merge verimatrix and ivi sessions to one user.
     *
     * @param merge Object contains session and verimatrix session.
     * @return True if merging ok or false if not.
     * @throws IOException   If some trouble with network.
     * @throws JSONException Api error or called method incapable with parameters.
     */
    public static boolean mergeVerimatrix(int baseAppVersion, Merge merge) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(merge.session, BaseRequester.PARAM_SESSION);
        requestBuilder.putParam(merge.rightSession, BaseRequester.PARAM_RIGHTSESSION);
        return requestPostObject(URL_MERGE_VERIMATRIX, requestBuilder);
    }

    public static boolean mergeVerimatrix(int baseAppVersion, String session, String rightSession) throws IOException, JSONException {
        return mergeVerimatrix(baseAppVersion, new Merge(session, rightSession));
    }

    /**
     * Merge two ivi accounts.
     *
     * @param session Main user session.
     * @param rightSession Other user session.
     * @return <b>true</b> if user merged successfully, otherwise - <b>false</b>.
     * @throws IOException If some trouble with network.
     * @throws JSONException Api error or called method incapable with parameters.
     */
    public static boolean mergeAccounts(int baseAppVersion, String session, String rightSession) throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(session, BaseRequester.PARAM_SESSION);
        requestBuilder.putParam(rightSession, BaseRequester.PARAM_RIGHTSESSION);
        return requestPostObject(URL_MERGE, requestBuilder);
    }

//////////////////////////////LOGS//////////////////////////////

    /**
     * Method sends current user history informations to mobile API.
     *
     * @param baseAppVersion
     * @param watchHistoryInfos watchHistoryInfos for sending to API
     */
    public static void sendWatchHistory(int baseAppVersion, WatchHistory[] watchHistoryInfos) throws IOException {
        if (!ArrayUtils.isEmpty(watchHistoryInfos)) {
            final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
            // Default params go in the query string and the body is the JSON form of the history
            // entries. A null or empty array sends nothing.
            requestPost(URL_SEND_WATCH_HISTORY + requestBuilder.build(), Jsoner.toArray(watchHistoryInfos).toString());
        }
    }

    /**
     * Processes mass complains. Used to claim about "not loaded content", "play errors", "appliance stopped" and other.
     *
     * @param baseAppVersion
     * @param userName         UserName of claim-author (Mac address or similar).
     * @param email            Url, e-mail or similar to connect author.
     * @param subject Subject chosed from list of available errors.
     * @param message   Body errror info: message, log, stacktrace. With hidden symbols as in case of save log to file.
     * @param uid              e-mail or FIO of person writes claim.
     * @param errorListener
     * @return {@code true} if server receives claim. False if not.
     * @throws IOException
     * @throws JSONException
     */
    public static boolean sendReportAProblem(int baseAppVersion, String userName, String email, String subject, String message, String uid, ErrorListener errorListener)
            throws IOException, JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(userName, PARAM_NAME);
        requestBuilder.putParam(email, PARAM_EMAIL);
        requestBuilder.putParam(subject, PARAM_SUBJECT);
        requestBuilder.putParam(message, PARAM_BODY);
        requestBuilder.putParam(uid, PARAM_UID);
        // Sent as a GET through requestObject, so every param, the message included, goes in the
        // query string.
        final JSONObject jsonObject = requestObject(URL_SUPPORT, requestBuilder);
        final boolean result = isResponseResultOk(jsonObject);
        if (!result) {
            checkErrors(jsonObject, URL_SUPPORT, errorListener);
        }
        return result;
    }

    /**
     * Processes mass complains. Used to claim about "not loaded content", "play errors", "appliance stopped" and other.
     * Uses {@link #SUBJECT_IVI} as subject.
     *
     * @param baseAppVersion
     * @param userName         UserName of claim-author (Mac address or similar).
     * @param email            Url, e-mail or similar to connect author.
     * @param message   Body errror info: message, log, stacktrace. With hidden symbols as in case of save log to file.
     * @param uid              e-mail or FIO of person writes claim.
     * @return {@code true} if server receives claim. False if not
     * @throws IOException
     * @throws JSONException
     */
    @Deprecated
    public static boolean sendReportAProblem(int baseAppVersion, String userName, String email, String message, String uid, ErrorListener errorListener)
            throws IOException, JSONException {
        return sendReportAProblem(baseAppVersion, userName, email, SUBJECT_IVI, message, uid, errorListener);
    }

    /**
     * Logs device problem.
     *
     * @param baseAppVersion
     * @param verimatrixId
     * @param log
     * @throws IOException
     */
    public static void postAppLog(int baseAppVersion, String verimatrixId, String log, int timeoutMillis, boolean isGzip)
            throws IOException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(verimatrixId, PARAM_VERIMATRIX_ID);
        // The log goes in the form body, gzipped when isGzip is set; the response is not checked.
        requestBuilder.putParam(log, PARAM_LOG);
        L.d(BaseRequester.LOG_TAG_INFO_URL, URL_LOG_DEVICE_PROBLEM, requestBuilder.build());
        requestPost(URL_LOG_DEVICE_PROBLEM, requestBuilder.buildPost(), APPLICATION_X_WWW_FORM_URLENCODED,
                null, timeoutMillis, isGzip);
    }

//////////////////////////////////////////////////

    private static HttpURLConnection createConnection(String url) throws IOException {
        // The cast holds for http and https URLs; any other scheme would throw ClassCastException.
        URL connectionUrl = new URL(GeneralConstants.DevelopOptions.applyUrlReplacement(url));
        return (HttpURLConnection) connectionUrl.openConnection();
    }

    public static PlayerError vcasBind(int baseAppVersion, String deviceId, int gmtOffset, String session) throws JSONException, IOException {
        final RequestBuilder requestBuilder = new RequestBuilder("", getDefaultParamSetters(baseAppVersion));
        requestBuilder.putParam(deviceId, PARAM_DEVICE_ID);
        requestBuilder.putParam(1, PARAM_DEVICE_TYPE);
        requestBuilder.putParam(gmtOffset, PARAM_GMT_OFFSET);
        // The session goes in the query string, while the other params go in the form body.
        final String response = requestPost(URL_VCAS_BIND + "?session=" + session, requestBuilder);
        final JSONObject object = new JSONObject(response);
        PlayerError error = null;
        try {
            VcasErrorHelper.checkSessionFailed(object);
        } catch (VcasErrorHelper.VcasBindSessionErrorException e) {
            error = UrlBindError.SESSION;
        } catch (VcasErrorHelper.VcasBindErrorException e) {
            error = UrlBindError.UNKNOWN;
        }
        boolean result = isResponseResultOk(object);
        // A result of "ok" clears any error raised by checkSessionFailed. Otherwise a session
        // failure gives SESSION and anything else gives UNKNOWN. Null is returned only on success.
        if (result) {
            error = null;
        } else if (error == null) {
            error = UrlBindError.UNKNOWN;
        }
        return error;
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either counts as no result.
     */
    public static boolean hasResult(JSONObject response) {
        return response != null && !response.isNull(RESULT);
    }

    public static boolean isResponseResultOk(JSONObject response) throws JSONException {
        // True only when result is the string "ok".
        return hasResult(response) && OK.equals(response.getString(RESULT));
    }

    public static JSONObject getResponseResult(JSONObject response) {
        // optJSONObject gives null when result is a string such as "ok", so this returns null for
        // status-only responses.
        return hasResult(response) ? response.optJSONObject(RESULT) : null;
    }

    public static JSONObject getResponseResult(String response) throws JSONException {
        // Returns null for null or empty input; other non-JSON text throws JSONException.
        return !TextUtils.isEmpty(response) ? getResponseResult(new JSONObject(response)) : null;
    }

    public static <T> T getResponseResult(JSONObject response, Class<T> resultClass) throws JSONException, IOException {
        JSONObject resultJO = getResponseResult(response);
        return resultJO != null ? Jsoner.read(resultJO, resultClass) : null;
    }

    public static WhoAmI checkWhoAmI(int baseAppVersion, final ErrorListener errorListener) throws IOException, JSONException {
        WhoAmI whoAmI = null;
        RequestBuilder requestBuilder = new RequestBuilder("", new AppVersionSetter(baseAppVersion), USER_AB_BUCKET_SETTER);
        JSONObject response = requestObject(URL_CHECK_WHOAMI, requestBuilder, errorListener);
        // An error field that is present and non-null takes precedence; otherwise the result
        // object is read.
        if (response.has(ERROR) && !response.isNull(ERROR)) {
            checkErrors(response, URL_CHECK_WHOAMI, errorListener);
        } else {
            whoAmI = Jsoner.read(response.optJSONObject(RESULT), WhoAmI.class);
        }
        return whoAmI;
    }

    public static ProductOptions getSubscriptionOptions(int baseAppVersion, final ErrorListener errorListener) throws IOException, JSONException {
        ProductOptions productOptions = null;
        RequestBuilder requestBuilder = new RequestBuilder("", new AppVersionSetter(baseAppVersion), SESSION_SETTER, USER_AB_BUCKET_SETTER);
        JSONObject response = requestObject(URL_BILLING_SUBSCRIPTION_OPTIONS, requestBuilder, errorListener);
        if (response.has(ERROR) && !response.isNull(ERROR)) {
            checkErrors(response, URL_BILLING_SUBSCRIPTION_OPTIONS, errorListener);
        } else {
            productOptions = Jsoner.read(response.optJSONObject(RESULT), ProductOptions.class);
        }
        return productOptions;
    }

    public static StethoLogger sStethoLogger = null;

    /**
     * preConnection runs before connect() and postConnection after the response is read. POST
     * calls postConnection for any status, GET only for 200.
     */
    public interface StethoLogger {
        void preConnection(HttpURLConnection connection, String requestBody);

        void postConnection(HttpURLConnection connection);
    }

    /**
     * getMapiError looks constants up by ErrorCode. NO_ERROR gets NO_ERROR_CODE, -1, through the
     * no-argument constructor.
     */
    public enum MapiError {

        /////////// SERVER ERRORS /////////////

        NO_ERROR {
            @Override
            public void onError(JSONObject resObj, String url) {
                L.d(name() + " " + url + " " + resObj);
            }
        },

        SERVER_RESPONSE_ERROR(-3),

        /**
         * Default error for display.
         */
        ERROR_UNKNOWN(-2),
        ///////////// COMMON ERRORS /////////////

        AUTH_UNHANDLED_ERROR(100),

        USER_NOT_FOUND(107),

        EMAIL_UNCONFIRMED(109),

        INCORRECT_LOGIN_OR_PASSWORD(112),

        /**
         * Verimatrix authenticate/authorize failed.
         */
        VERIMATRIX_AUTH_FAILED(113),

        SOCIAL_AUTH_FAILED(114),

        /**
         * Session is expired or not filled.
         */
        SESSION_ERROR(118) {
            // Logged at error level, unlike the debug-level default.
            @Override
            public void onError(JSONObject resObj, String url) {
                L.e(name() + " " + url + " " + resObj);
            }
        },

        SMS_RATE_LIMIT_EXCEEDED(122),

        /**
         * Already in queue, not removed.
         */
        ALREADY_IN_QUEUE(308),

        /**
         * User does not have resource in his queue.
         */
        ALREADY_REMOVED_FROM_QUEUE(309),

        /**
         * Application is disabled for given country (country code).
         */
        APP_UNAVAILABLE_FOR_THIS_REGION(333),

        /**
         * Invalid request argument.
         */
        ARG_IS_INVALID(400) {
            @Override
            public void onError(JSONObject resObj, String url) {
                L.e(name() + " " + url + " " + resObj);
            }
        },

        /////////// PROFIT ERRORS /////////////

        /**
         * Profit error.
         */
        PROFIT_ERROR(1200),

        /**
         * Profit incorrect request.
         */
        PROFIT_PAGE_NOT_FOUND(1204),

        /**
         * Requested object does not exist.
         */
        OBJECT_FOR_ID_NOT_FOUND(1220),

        /**
         * When account bound to bank card.
         */
        OPERATION_REQUIRES_BANK_CARD(1221),

        /**
         * Billing certificate activation error.
         */
        UNABLE_TO_ACTIVATE_CERTIFICATE(1222),

        /**
         * Server error.
         */
        TRY_LATER(1405),

        /**
         * Server error. Could not resolve error.
         */
        ETERNAL_ERROR(1410),

        /**
         * Certificate was already activated. Try another certificate.
         */
        CERTIFICATE_IS_ALREADY_USED(1411),

        /**
         * Certificate expired.
         */
        CERTIFICATE_IS_EXPIRED(1412),

        /**
         * Cannot buy discount link alone. Link with movie\serial.
         */
        DISCOUNT_SEPARATE_FROM_PURCHASE(1413),

        /**
         * Action not possible user already owns this content.
         */
        USER_ALREADY_OWNS(1414),

        /**
         * Certificate cannot be activated.
         */
        CERTIFICATE_CANNOT_BE_ACTIVATED(1415),

        /**
         * Action not possible, user already owns a discount.
         */
        USER_ALREADY_OWNS_DISCOUNT(1416),

        /**
         * Granting of the discount was planned but user must wait the notification or letter to activate it.
         */
        DISCOUNT_NOT_STATED_YET(1417),

        /**
         * SMS request denied. Action not possible SMS request denied user has banned to get SMS.
         */
        ALREADY_DENIED(1418),

        /**
         * Cinema legislation mapiError.
         */
        NOT_ALLOWED_ERROR(4500);

        /**
         * Code of errors that have no MAPI code.
         */
        public static final int NO_ERROR_CODE = -1;
        /**
         * MAPI error code for displaying on the UI.
         */
        public final int ErrorCode;

        MapiError() {
            this(NO_ERROR_CODE);
        }

        MapiError(int errorCode) {
            this.ErrorCode = errorCode;
        }

        /**
         * Default handling logs at debug level only.
         */
        public void onError(JSONObject resObj, String url) {
            L.d(name() + " " + url + " " + resObj);
        }
    }

}
