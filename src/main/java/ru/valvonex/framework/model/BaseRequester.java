/*
 * Wraps the app's mobile HTTP API in static calls: each request method fills a RequestBuilder with
 * parameters, sends it by GET (requestGetString, requestObject, requestArray) or by POST
 * (requestPost), parses the reply as JSON and builds model values from it. Every GET and POST that
 * completes is recorded in an AppLog with its timing, URL, parameters and reply. JSON object
 * replies from requestObject, requestArray and several login calls go through checkSession, which
 * passes them to the one static ISessionFailChecker if one has been set. A Parcel-based cache
 * layer, keyed by URL plus built parameters and stored through ICache, lets list calls skip the
 * network while an entry is still fresh. Most login calls make a second request, getUser, to fetch
 * the full profile for the session they get back.
 */
package ru.valvonex.framework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.framework.model.Presenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.valvonex.client.model.value.VerimatrixChallenge;
import ru.valvonex.client.utils.GZIPUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.applog.AppLog;
import ru.valvonex.framework.model.applog.AppLogger;
import ru.valvonex.framework.model.value.Balance;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.social.FbAuthHelper;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Merge;
import ru.valvonex.framework.utils.PaidUtils;

/**
 * All members are static; the only mutable state is the session checker, which every caller and
 * thread shares.
 */
public class BaseRequester {
    private static final String PARAM_VERIMATRIX = "verimatrix";
    /**
     * The plain-HTTP base serves the catalogue, balance, history and support calls. The HTTPS base
     * serves login, registration, merge, user info and device-problem logs. createConnection picks
     * the connection type from the scheme of the full URL.
     */
    public static final String BASE_URL = "http://www.streamly.example/mobileapi/";
    public static final String BASE_URL_HTTPS = "https://api.streamly.example/mobileapi/";

    public static final String URL_LOGIN = BASE_URL_HTTPS + "login/";
    public static final String URL_LOGIN_FACEBOOK = BASE_URL_HTTPS + "user/login/facebook/";
    public static final String URL_LOGIN_TWITTER = BASE_URL_HTTPS + "user/login/twitter/";
    public static final String URL_LOGIN_VKONTAKTE = BASE_URL_HTTPS + "user/login/vkontakte/";
    public static final String URL_LOGIN_BY_VERIMATRIX = BASE_URL_HTTPS + "user/login/verimatrix/v2";
    public static final String URL_MERGE = BASE_URL_HTTPS + "user/merge";
    public static final String URL_MERGE_VERIMATRIX = BASE_URL_HTTPS + "user/merge/verimatrix";
    public static final String URL_REGUISTER_BY_VERIMATRIX = BASE_URL_HTTPS + "user/register/verimatrix";
    public static final String URL_REGISTER_VERIMATRIX_CHALLENGE = BASE_URL_HTTPS + "user/register/verimatrix/challenge";
    public static final String URL_SELECTION = BASE_URL + "collections/";
    public static final String URL_SELECTION_CONTENT = BASE_URL + "collection/catalog/";
    public static final String URL_USER_BALANCE = BASE_URL + "account/info/balance/";
    public static final String URL_USER_INFO_HTTPS = BASE_URL_HTTPS + "user/info/";
    public static final String URL_USER_INFO = BASE_URL + "user/info/";
    public static final String URL_SEND_WATCH_HISTORY = BASE_URL + "watchhistory";
    public static final String URL_SUPPORT = BASE_URL + "support/";
    public static final String URL_APP_VERSION_INFO = BASE_URL + "appversioninfo/";
    public static final String URL_LOG_DEVICE_PROBLEM = BASE_URL_HTTPS + "log/device/problem/v5/";

    public static final String PARAM_ID = "id";
    public static final String ERROR_KEY = "error";
    public static final String CODE_KEY = "code";
    public static final String PARAM_DEVICE = "device";
    public static final String PARAM_UID = "uid";
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_SIZE = "size";
    public static final String PARAM_SEED = "seed";
    public static final String PARAM_XORED = "xored";
    public static final String PARAM_COUNT = "count";
    public static final String PARAM_VALID_THRU = "valid_thru";
    public static final String PARAM_SIGN =  "sign";
    public static final String PARAM_COLLISIONS =  "collisions";
    public static final String PARAM_SESSION = "session";
    public static final String PARAM_TZ = "tz";
    public static final String PARAM_LANG =  "lang";
    public static final String PARAM_PUSH_TOKEN =  "push_token";
    public static final String PARAM_DEVICE_ID = "device_id";
    public static final String PARAM_RIGHTSESSION = "rightsession";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_TO = "to";
    public static final String PARAM_LOG = "log";
    public static final String PARAM_VERIMATRIX_ID = "verimatrix_id";
    public static final String PARAM_REFERER = "Referer";
    public static final String PARAM_USER_AGENT = "User-Agent";

    /**
     * Global hook for JSON object replies. A null value means checkSession does nothing.
     * setSessionChecker replaces it outright, and every request on every thread shares it.
     */
    private static ISessionFailChecker checker = null;
    public interface ISessionFailChecker {
        public void check(JSONObject jObj);
    }

    /**
     * Asks for version info with device and uid only. The reply must be a JSON object, or the
     * JSONObject constructor throws JSONException.
     */
    public static AppVersionInfo getVersionInfo(String device, String uid) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_DEVICE, device);
        b.putParametr(PARAM_UID, uid);
        return new AppVersionInfo(new JSONObject(requestGetString(URL_APP_VERSION_INFO, b)));
    }
    /**
     * Same as the two-argument form, but also sends app_version; for example, version 42 adds
     * app_version=42 to the query.
     */
    public static AppVersionInfo getVersionInfo(int version,  String device, String uid) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_APP_VERSION, version);
        b.putParametr(PARAM_DEVICE, device);
        b.putParametr(PARAM_UID, uid);
        return new AppVersionInfo(new JSONObject(requestGetString(URL_APP_VERSION_INFO, b)));
    }

    public static void setSessionChecker(ISessionFailChecker ch){
        checker = ch;
    }

    /**
     * Returns the selection list for the range fr..to. The cached copy is used when the entry for
     * the same URL and parameters is younger than 3600000 ms, which is one hour. A null or empty
     * cached array counts as a miss, so an empty list fetched earlier is fetched again next time
     * rather than served.
     */
    public static Selection[] getSelections(int fr, int to, ICache cacher) throws JSONException, IOException{
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_FROM, fr);
        b.putParametr(PARAM_TO, to);

        long cacheSelectionExpiration = 3600000;
        Selection[] result = getDataArrayFromCache(URL_SELECTION, b, cacheSelectionExpiration, cacher, Selection.class);
        if (result == null
                || result.length <= 0) {
            // On a miss, a reply that is not a JSON array gives an empty array, and that empty
            // array is still written to the cache.
            result = requestArray(URL_SELECTION, b, Selection.CREATOR);
            saveDataArrayToCache(URL_SELECTION, b, result, cacher);
        }

        return result;
    }

    /**
     * Same cache-then-network flow as getSelections. The collection id is added to the parameters,
     * so it is also part of the cache key.
     */
    public static ShortContentInfo[] getSelectionContent(int id, int from, int to, ICache cacher) throws JSONException, IOException{
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_ID, id);
        b.putParametr(PARAM_FROM, from);
        b.putParametr(PARAM_TO, to);

        long returnData = 10800000; // 3 hours
        ShortContentInfo[] result = getDataArrayFromCache(URL_SELECTION_CONTENT, b, returnData, cacher, ShortContentInfo.class);
        if (result == null
                || result.length <= 0) {
            result = requestArray(URL_SELECTION_CONTENT, b, ShortContentInfo.CREATOR);
            saveDataArrayToCache(URL_SELECTION_CONTENT, b, result, cacher);
        }

        return result;
    }

    /**
     * Fetches by GET and maps each element through creator. requestArray never returns null, so
     * the conversion always takes its non-null branch.
     */
    public static <T extends Parcelable> T[] requestArray(String urlStr, RequestBuilder params, GrandValue.BaseCreator<T> creator) throws IOException, JSONException {
        JSONArray jsonArray = requestArray(urlStr, params);

        return convertJsonArray(jsonArray, creator);
    }

    /**
     * Builds a typed array as long as jsonArray; a null input gives null. Each element must be a
     * JSON object, otherwise getJSONObject throws JSONException and no partial array is returned.
     */
    public static <T> T[] convertJsonArray(JSONArray jsonArray, GrandValue.BaseCreator<T> creator) throws JSONException {
        T[] result = null;
        if (jsonArray != null) {
            result = creator.newArray(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                result[i] = creator.createFromJson(jsonArray.getJSONObject(i));
            }
        }
        return result;
    }

    /**
     * Looks up raw bytes under url plus built parameters, passing the age limit returnData
     * straight to ICache, and rebuilds them into a Parcel. The position is reset to 0 because
     * unmarshall leaves it at the end of the data. The Parcel is not recycled here, so it stays
     * with the caller. A null result means there was no entry.
     */
    public static Parcel getDataFromCache(String url, RequestBuilder params, long returnData, ICache cacher) {
        final String str = createUrlStr(url, params);
        final byte[] data = cacher.getCacherData(str, returnData);
        Parcel result = null;
        if (data != null) {
            result = Parcel.obtain();
            result.unmarshall(data, 0, data.length);
            result.setDataPosition(0);
        }

        return result;
    }

    /**
     * Same as the age-limited lookup above, but the lookup has no age limit.
     */
    public static Parcel getDataFromCache(String url, RequestBuilder params, ICache cacher) {
        final String str = createUrlStr(url, params);
        final byte[] data = cacher.getCacherData(str);
        Parcel result = null;
        if (data != null) {
            result = Parcel.obtain();
            result.unmarshall(data, 0, data.length);
            result.setDataPosition(0);
        }

        return result;
    }

    /**
     * Writes p into a fresh Parcel and stores the marshalled bytes under the URL-plus-parameters
     * key. A null p stores nothing and leaves any older entry in place. The bytes can only be read
     * back with the same Parcelable layout.
     */
    public static void saveDataToCache(String url, RequestBuilder params, Parcelable p, ICache cacher) {
        if (p != null) {
            final String str = createUrlStr(url, params);
            Parcel dest = Parcel.obtain();
            p.writeToParcel(dest, 0);
            cacher.saveCacherData(str, dest.marshall());
            dest.recycle();
        }
    }

    /**
     * Stores the array with writeParcelableArray, which also records each element's class name so
     * that readParcelableArray can rebuild it. The key is built even when p is null, but then
     * nothing is saved.
     */
    public static void saveDataArrayToCache(String url, RequestBuilder params, Parcelable[] p, ICache cacher) {
        final String str = createUrlStr(url, params);
        if (p != null) {
            Parcel dest = Parcel.obtain();
            dest.writeParcelableArray(p, 0);
            cacher.saveCacherData(str, dest.marshall());
            dest.recycle();
        }
    }

    /**
     * Reads a cached array with no age limit. The elements are rebuilt with componentType's class
     * loader and then copied into a T[].
     */
    public static <T> T[] getDataArrayFromCache(String url, RequestBuilder params, ICache cacher, Class<T> componentType) {
        final Parcelable[] data = getDataArrayFromCache(url, params, componentType.getClassLoader(), cacher);
        return data == null ? null : convertParcelableArray(data, componentType);
    }

    /**
     * Forwards to the overload without the loader argument. The elements are therefore rebuilt
     * with componentType's class loader, and classLoader is not consulted.
     */
    public static <T> T[] getDataArrayFromCache(String url, RequestBuilder params, ClassLoader classLoader, ICache cacher, Class<T> componentType) {
        return getDataArrayFromCache(url, params, cacher, componentType);
    }

    /**
     * Copies data into a new T[] whose runtime type is componentType. Array.set throws
     * IllegalArgumentException if any element is not a componentType instance, for example a
     * cached Selection read back as ShortContentInfo.
     */
    public static <T> T[] convertParcelableArray(Parcelable[] data, Class<T> componentType) {
        T[] result = null;
        if (data != null) {
            result = (T[]) Array.newInstance(componentType, data.length);

            for (int i = 0; i < data.length; i++) {
                Array.set(result, i, data[i]);
            }
        }

        return result;
    }

    /**
     * Age-limited version, used by getSelections and getSelectionContent.
     */
    public static <T> T[] getDataArrayFromCache(String url, RequestBuilder params, long returnData, ICache cacher, Class<T> componentType) {
        final Parcelable[] data = getDataArrayFromCache(url, params, componentType.getClassLoader(), returnData, cacher);
        return data == null ? null : convertParcelableArray(data, componentType);
    }

    /**
     * Like the loader-taking overload above, this forwards to the form without classLoader.
     */
    public static <T> T[] getDataArrayFromCache(String url, RequestBuilder params, ClassLoader classLoader, long returnData, ICache cacher, Class<T> componentType) {
        return getDataArrayFromCache(url, params, returnData, cacher, componentType);
    }

    /**
     * Core age-limited array read: unmarshall the bytes, rewind to position 0, read the array with
     * the given loader, then recycle the Parcel, since only the array leaves this method.
     */
    public static Parcelable[] getDataArrayFromCache(String url, RequestBuilder params, ClassLoader classLoader, long returnData, ICache cacher) {
        final String str = createUrlStr(url, params);
        final byte[] data = cacher.getCacherData(str, returnData);
        Parcelable[] result = null;
        if (data != null) {
            Parcel dest = Parcel.obtain();
            dest.unmarshall(data, 0, data.length);
            dest.setDataPosition(0);
            result = dest.readParcelableArray(classLoader);
            dest.recycle();
        }

        return result;
    }

    /**
     * Same as the age-limited read above, but without an age limit.
     */
    public static Parcelable[] getDataArrayFromCache(String url, RequestBuilder params, ClassLoader classLoader, ICache cacher) {
        final String str = createUrlStr(url, params);
        final byte[] data = cacher.getCacherData(str);
        Parcelable[] result = null;
        if (data != null) {
            Parcel dest = Parcel.obtain();
            dest.unmarshall(data, 0, data.length);
            dest.setDataPosition(0);
            result = dest.readParcelableArray(classLoader);
            dest.recycle();
        }

        return result;
    }

    /**
     * Shortest POST form. It passes no cookie, and that chains on to a timeout of 0 and no
     * compression.
     */
    public static String requestPost(String urlAdr, String postString, String contentType) throws IOException{
        return requestPost(urlAdr, postString, contentType, null);
    }

    public static String requestPost(String urlAdr, String postString, String contentType, String cookie, int timeout) throws IOException{
        return requestPost(urlAdr, postString, contentType, cookie, timeout, false);
    }

    /**
     * Passes 0 as the timeout, which HttpURLConnection treats as no connect timeout at all.
     */
    public static String requestPost(String urlAdr, String postString, String contentType, String cookie) throws IOException{
        return requestPost(urlAdr, postString, contentType, cookie, 0);
    }

    /**
     * Sends postString as the body and returns the reply text. Only status 200 returns the reply
     * body; any other code returns the fixed text "Server does not respond", so callers that parse
     * it as JSON then throw JSONException. A negative timeout leaves the default connect timeout
     * as it is; zero and above are applied. Each call that gets a status is logged to AppLogger
     * and then disconnected. An exception thrown before that point skips both steps.
     */
    public static String requestPost(String urlAdr, String postString, String contentType, String cookie,
                                     int timeout, boolean packResult) throws IOException {
        String dataResult;
        final long requestTime = System.currentTimeMillis();
        final HttpURLConnection conn = createConnection(urlAdr);
        conn.setRequestMethod("POST");
        conn.setRequestProperty(PARAM_USER_AGENT, BaseConstants.USER_AGENT);
        conn.setRequestProperty("Content-Language", "ru-RU");
        conn.setRequestProperty("Content-Type", contentType);
        // If compression fails, the error is only logged and the body goes out uncompressed,
        // without the Content-Encoding header. If it succeeds, postString is replaced, so both the
        // body and the logged params hold the compressed form.
        if(packResult) {
            try {
                final String compressed = GZIPUtils.compressString(postString);
                postString = compressed;
                conn.setRequestProperty("Content-Encoding", "gzip");
            } catch (IOException ex) {
                L.e(ex);
            }
        }
        // A null or empty cookie sends no Cookie header.
        if(!TextUtils.isEmpty(cookie)) {
            conn.setRequestProperty("Cookie", cookie);
        }
        conn.setDoOutput(true);
        conn.setDoInput(true);
        if(timeout >= 0){
            conn.setConnectTimeout(timeout);
        }
        conn.connect();
        OutputStream os = conn.getOutputStream();
        L.d("Url: ", urlAdr);
        L.d(urlAdr,"  ", postString);
        L.d(BaseUtils.unescapeJava(postString));
        // getBytes uses the platform default charset, which on Android is UTF-8.
        os.write(postString.getBytes());
        os.flush();
        os.close();

        // getResponseCode completes the exchange, so it must come after the body has been written
        // and the stream closed.
        final int responseCode = conn.getResponseCode();
        L.d("post code ", responseCode);
        if(responseCode == 200){
            InputStream read = conn.getInputStream();
            try {
                String sym = readStream(read);
                dataResult = new String(sym);
            } finally {
                read.close();
            }
        }else {
            dataResult = "Server does not respond";
        }
        // The response time covers connecting, sending and reading the whole body.
        final long responseTime = System.currentTimeMillis() - requestTime;

        L.d("Result: ", BaseUtils.unescapeJava(dataResult));
        final AppLog appLog = new AppLog();
        appLog.setRequestDate(requestTime);
        appLog.setRequestType("mapi");
        appLog.setHttpMethod(conn.getRequestMethod());
        appLog.setRequestUrl(urlAdr);
        appLog.setParams(postString);
        appLog.setResponseCode(responseCode);
        appLog.setResponseMessage(dataResult);
        appLog.setResponseTime(responseTime);
        AppLogger.getInstance().log(appLog);
        conn.disconnect();
        return dataResult;
    }
    /**
     * Chooses the connection class by a case-sensitive prefix match on "https". Nothing goes over
     * the network here; that waits until connect is called or a stream is requested.
     */
    private static HttpURLConnection createConnection(String urlAdr) throws IOException {
        URL url = new URL(urlAdr);
        HttpURLConnection conn = null;
        if(urlAdr.startsWith("https")){
            conn = (HttpsURLConnection) url.openConnection();
        }else{
            conn = (HttpURLConnection) url.openConnection();
        }
        return conn;
    }

    /**
     * Decodes UTF-8 one character at a time and, unlike streamToString, keeps line breaks. The
     * stream is not closed here; requestPost closes it in its finally block.
     */
    public static String readStream(InputStream stream) throws IOException {
        final InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
        final StringBuffer data = new StringBuffer();
        int c;
        while((c = reader.read()) != -1){
            data.append((char) c);
        }
        return data.toString();
    }

    /**
     * Form-encoded POST of the builder's buildPost output.
     */
    public static String requestPost(String urlAdr, RequestBuilder params) throws IOException {
        return requestPost(urlAdr, params.buildPost(), "application/x-www-form-urlencoded");
    }

    /**
     * Form POST with a chosen connect timeout and an optional gzip body; postAppLog uses it.
     */
    public static String requestPost(String urlAdr, RequestBuilder params, int timeout, boolean packResult) throws IOException {
        return requestPost(urlAdr, params.buildPost(), "application/x-www-form-urlencoded", null, timeout, packResult);
    }

    /**
     * Sends a prebuilt body string with the form-encoded content type, whatever the body holds.
     * sendWatchHistory sends a JSON array this way.
     */
    public static String requestPost(String url, String postString) throws IOException {
        return requestPost(url, postString, "application/x-www-form-urlencoded");
    }

    /**
     * Builds the cache key: the URL followed by the builder's build() output. The same parameters
     * in the same form therefore map to the same entry.
     */
    private static String createUrlStr(String url, RequestBuilder params) {
        return url + params.build();
    }

    /**
     * Hands a parsed reply to the registered checker, and does nothing when no checker has been
     * set.
     */
    public static void checkSession(JSONObject jsonObject){
        if(checker != null){
            checker.check(jsonObject);
        }
    }

    /**
     * GETs url and returns its JSON array. An empty reply, a JSON object, or any other kind of
     * JSON value each gives an empty array rather than null. A JSON object is first passed to
     * checkSession.
     */
    public static JSONArray requestArray(String url, RequestBuilder params) throws IOException, JSONException {
        String inp = requestGetString(url, params);

        JSONArray el = new JSONArray();
        if(!TextUtils.isEmpty(inp)) {
            final Object o = new JSONTokener(inp).nextValue();
            if (o instanceof JSONArray) {
                final JSONArray jsonArray = (JSONArray) o;
                el = jsonArray;
            } else if (o instanceof JSONObject) {
                final JSONObject jsonObject = (JSONObject) o;
                checkSession(jsonObject);
            }
        }
        return el;
    }

    /**
     * Calls requestGetStrings and, on any exception, runs the garbage collector and tries exactly
     * once more. A second failure propagates to the caller.
     */
    public static String requestGetString(String url, RequestBuilder params) throws IOException {
        String s;
        try{
            s = requestGetStrings(url, params);
        }catch(Exception ex){
            // retry once after freeing memory
            System.gc();
            s = requestGetStrings(url, params);
        }
        return s;
    }

    /**
     * Like the other array save, but also passes recId to ICache along with the key and the bytes.
     */
    public static void saveDataArrayToCache(String url, String recId, RequestBuilder params, Parcelable[] p, ICache cacher) {
        final String str = createUrlStr(url, params);
        if (p != null) {
            Parcel dest = Parcel.obtain();
            dest.writeParcelableArray(p, 0);
            cacher.saveCacherData(str, recId, dest.marshall());
            dest.recycle();
        }
    }

    /**
     * Reads line by line and joins the lines with no separator, so any newlines in the reply are
     * dropped. Uses the platform default charset and closes both the stream and the reader.
     */
    public static String streamToString(InputStream is2) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is2), 8192);
        StringBuilder sb = new StringBuilder();
        String sResponse;
        while((sResponse = reader.readLine()) != null){
            sb = sb.append(sResponse);
        }
        is2.close();
        reader.close();
        return sb.toString();
    }

    /**
     * Builds the GET URL as url plus params.toString() and reads the whole body. For error
     * statuses (400 and above) getInputStream throws IOException, so on that path nothing reaches
     * AppLogger. registerVerimatrixChallengeGet calls this directly, so that call gets no retry.
     */
    public static String requestGetStrings(String url, RequestBuilder params) throws IOException {
        L.d("url = ", url, params.build());
        final long requestTime = System.currentTimeMillis();
        final String urlParamStr = params.toString();
        final HttpURLConnection connection = createConnection(url + urlParamStr);
        connection.setRequestProperty(PARAM_USER_AGENT, BaseConstants.USER_AGENT);
        String result = "";
        InputStream is = connection.getInputStream();
        result = streamToString(is);

        final long responseTime = System.currentTimeMillis() - requestTime;
        L.d("Response: ", result);

        final AppLog appLog = new AppLog();
        appLog.setRequestDate(requestTime);
        appLog.setRequestType("mapi");
        appLog.setHttpMethod(connection.getRequestMethod());
        appLog.setRequestUrl(url);
        appLog.setParams(urlParamStr);
        // By this point getInputStream has already received the status, so this only reads it.
        appLog.setResponseCode(connection.getResponseCode());
        appLog.setResponseMessage(result);
        appLog.setResponseTime(responseTime);
        AppLogger.getInstance().log(appLog);
        return result;
    }

    /**
     * GETs url and parses the reply as a JSON object, throwing JSONException if it is anything
     * else. The object then goes to checkSession before being returned. The call goes through
     * requestGetString, so it gets the single retry.
     */
    public static JSONObject requestObject(String url, RequestBuilder params) throws IOException, JSONException {
        L.e("url = ", url, params.build());
		String response = requestGetString(url, params);
        JSONObject json = new JSONObject(response);
        L.e("response:", response);

        checkSession(json);

		return json;
	}

    /**
     * Posts the session, timezone, language, device id and, only when one is stored in
     * preferences, the push token. The reply is read but changes nothing; failures surface only as
     * exceptions.
     */
    public static void sendUserInfo(String session, String androidId) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);

        b.putParametr(PARAM_SESSION, session);
        b.putParametr(PARAM_TZ, Utils.getTimezone());
        b.putParametr(PARAM_LANG, Locale.getDefault().getLanguage());
        String pushToken = PreferencesManager.getInst().get("C2DM_TOKEN_NEW", "");
        if (!TextUtils.isEmpty(pushToken)) {
            b.putParametr(PARAM_PUSH_TOKEN, pushToken);
        }
        b.putParametr(PARAM_DEVICE_ID, androidId);

        final String response = requestPost(URL_USER_INFO_HTTPS, b);

        if (!TextUtils.isEmpty(response)) {
        }
    }

    /**
     * Logs in with the device id and, if that gives no user, registers through
     * VerimatrixRegistratorPOW. IO and JSON failures are logged and return null. A failure thrown
     * during login skips the registration attempt entirely.
     */
    public static User authorizeVerimatrix() {
        String vId = PaidUtils.getDeviceId(Presenter.getInst().getApplicationContext());
        User user = null;
        try {
            user = loginByVerimatrix(vId);
            if(user == null){
                user = VerimatrixRegistratorPOW.register(vId);
            }
        } catch (IOException e) {
            L.ee(e);
        } catch (JSONException e) {
            L.ee(e);
        }
        return user;
    }

    /**
     * A reply with a "user" object gives a User, whose session is then used for a full getUser
     * request. The result is null when there is no "user" key or when getUser finds no details.
     */
    public static User loginByVerimatrix(String verimatrixId) throws IOException, JSONException{
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_VERIMATRIX, verimatrixId);

        final JSONObject jsonObject = requestObject(URL_LOGIN_BY_VERIMATRIX, b);
        User u = null;
        if(jsonObject.has("user")){
            u = new User(jsonObject.getJSONObject("user"));
            u = getUser(u.session);
        }
        return u;
    }
    /**
     * register user using VerimatrixId only
     */
    @Deprecated
    public static User reguisterByVerimatrix(String verimtrixId) throws IOException, JSONException{

        // Posts the id. A non-null "session" in the reply is turned into a full User through
        // getUser; otherwise the method returns null.
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_VERIMATRIX, verimtrixId);

        User u = null;
        JSONObject jsonObject = new JSONObject(requestPost(URL_REGUISTER_BY_VERIMATRIX, b));
        checkSession(jsonObject);
        if ((jsonObject.has(PARAM_SESSION)) && (!jsonObject.isNull(PARAM_SESSION))) {
            u = getUser(jsonObject.getString(PARAM_SESSION));
        }
        return u;
    }
    /**
     * First step of challenge registration: GETs the challenge for this id and wraps the JSON
     * object it returns. checkSession is not run on this reply.
     */
    public static VerimatrixChallenge registerVerimatrixChallengeGet(String verimatrixId) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_VERIMATRIX_ID, verimatrixId);

        String r = requestGetStrings(URL_REGISTER_VERIMATRIX_CHALLENGE, b);
        JSONObject json = new JSONObject(r);

        return new VerimatrixChallenge(json);
    }

    /**
     * Second step: sends the challenge fields back together with the caller's collisions value.
     * Returns a full User when the reply carries a non-null session. isXored is sent as 1 or 0, so
     * true becomes xored=1.
     */
    public static User registerVerimatrixChallengePost(VerimatrixChallenge challenge, String collisions) throws IOException, JSONException {
        User u = null;

        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_VERIMATRIX_ID, challenge.getVerimatrixId());
        b.putParametr(PARAM_SEED, challenge.getSeed());
        b.putParametr(PARAM_SIZE, challenge.getSize());
        b.putParametr(PARAM_COUNT, challenge.getCount());
        b.putParametr(PARAM_VALID_THRU, challenge.getValidThru());
        b.putParametr(PARAM_XORED, challenge.isXored() ? 1 : 0);
        b.putParametr(PARAM_SIGN, challenge.getSign());
        b.putParametr(PARAM_COLLISIONS, collisions);

        String response = requestPost(URL_REGISTER_VERIMATRIX_CHALLENGE, b);

        JSONObject jsonObject = new JSONObject(response);
        checkSession(jsonObject);
        L.dTag("Auth", jsonObject);

        if ((jsonObject.has(PARAM_SESSION)) && (!jsonObject.isNull(PARAM_SESSION))) {
            u = getUser(jsonObject.getString(PARAM_SESSION));
        }
        return u;

    }

    /**
     * Fetches the profile details for a session and stores the session argument on the resulting
     * User. A reply without a "details" key gives null.
     */
    public static User getUser(String session) throws JSONException, IOException {
        RequestBuilder params = new RequestBuilder(BaseConstants.APP_INFO);
        params.putParametr(PARAM_SESSION, session);

        final JSONObject jsonObject = requestObject(BaseRequester.URL_USER_INFO_HTTPS, params);
        User result = null;
        if (jsonObject.has("details")) {
            result = new User(jsonObject.getJSONObject("details"));
            result.session = session;
        }

        return result;
    }

    /**
     * Returns the balance built from the "result" object, or null when the reply has no such
     * object.
     */
    public static Balance getUserBalance(String sid) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_SESSION, sid);

        final JSONObject jsonObject = requestObject(BaseRequester.URL_USER_BALANCE, b);
        Balance result = null;
        if(jsonObject.has("result")){
            final JSONObject json = jsonObject.getJSONObject("result");
            result = GrandValue.createFromJson(json, Balance.class);
        }

        return result;
    }

    /**
     * Posts email and password. A "user" object in the reply leads to a second request, getUser,
     * with that user's session.
     */
    public static User requestLogin(String mail, String pass) throws JSONException, IOException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr("email", mail);
        b.putParametr("password", pass);

        // The credentials go in the POST body, not in the URL
        final JSONObject jsonObject = new JSONObject(requestPost(URL_LOGIN, b));
        checkSession(jsonObject);
        User u = null;
        if(jsonObject.has("user")){
            u = new User(jsonObject.getJSONObject("user"));
            u = getUser(u.session);
        }
        return u;
    }

    /**
     * The given session is used both for the login call and for the follow-up getUser. The User
     * parsed from "details" is then replaced by that follow-up's result.
     */
    public static User requestLoginTwitter(String sid) throws IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_SESSION, sid);

        final JSONObject jsonObject = requestObject(URL_LOGIN_TWITTER, b);
        User u = null;
        if(jsonObject.has("details")){
            u = new User(jsonObject.getJSONObject("details"));
            u.session = sid;
            u = getUser(u.session);
        }
        return u;
    }

    /**
     * Sends mid and sid by GET. When "details" is present, the reply must also hold "session",
     * otherwise getString throws JSONException.
     */
    public static User requestLoginVkontakte(String mid, String sid) throws MalformedURLException, IOException, JSONException {
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr("mid", mid);
        b.putParametr("sid", sid);
        final JSONObject jsonObject = requestObject(URL_LOGIN_VKONTAKTE, b);
        User u = null;
        if (jsonObject.has("details")) {
            u = new User(jsonObject.getJSONObject("details"));
            u.session = jsonObject.getString("session");
            u = getUser(u.session);
        }
        return u;
    }

    /**
     * First gets the user id for the access token through FbAuthHelper, then logs in with both
     * values. Handles details and session the same way as requestLoginVkontakte.
     */
    public static User requestLoginFacebook(String accessToken) throws MalformedURLException, IOException, JSONException{
        String userId = FbAuthHelper.getUserId(accessToken);
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        L.ee("userId:" + userId);
        b.putParametr("user_id", userId);
        b.putParametr("access_token", accessToken);
        final JSONObject jsonObject = requestObject(URL_LOGIN_FACEBOOK, b);
        User u = null;
        if (jsonObject.has("details")) {
            u = new User(jsonObject.getJSONObject("details"));
            u.session = jsonObject.getString("session");
            u = getUser(u.session);
        }
        return u;
    }

    /**
     * @param merge - package with merge
     * @return - result of merge (true/false)
     * @throws IOException
     * @throws JSONException
     */
    public static boolean mergeVerimatrix(Merge merge) throws IOException, JSONException {
        boolean result = true;

        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_SESSION, merge.getSession());
        b.putParametr(PARAM_RIGHTSESSION, merge.getVerimatrixSession());
        final JSONObject jsonObject;
        // When emulateMergeError is set, no request is sent. After a two-second pause an empty
        // JSON object is used instead, so the result is false. Otherwise the reply must parse as a
        // JSON object.
        if (BaseBuildConfiguration.emulateMergeError) {
            jsonObject = new JSONObject();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                L.ee(e);
            }
        } else {
            String response = BaseRequester.requestPost(URL_MERGE_VERIMATRIX, b);
            jsonObject = new JSONObject(response);
        }
        L.billing("JSONObject:", jsonObject.toString());
        // Success depends only on whether a "message" key is present; its value is not checked.
        if (!jsonObject.has("message")) result = false;

        return result;
    }

    /**
     * Convenience form that wraps the two sessions in a Merge.
     */
    public static boolean mergeVerimatrix(String session, String verimatrixSession) throws IOException, JSONException {
        return mergeVerimatrix(new Merge(session, verimatrixSession));
    }

    /**
     * Expects a JSON array as the reply. Returns true only when the first element has a "merge"
     * object whose status is exactly "confirm". A reply that is not an array, including the fixed
     * text returned for a non-200 status, throws JSONException.
     */
    public static boolean mergeAccounts(String sid, String verimatrixSid) throws IOException, JSONException {
        boolean result = false;
        RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
        b.putParametr(PARAM_SESSION, sid);
        b.putParametr(PARAM_RIGHTSESSION, verimatrixSid);

        String s = BaseRequester.requestPost(URL_MERGE, b);
        JSONArray jsonArray = new JSONArray(s);
        if(jsonArray != null && jsonArray.length() > 0){
            JSONObject merge = jsonArray.getJSONObject(0).optJSONObject("merge");
            if (merge != null) {
                String status = merge.optString("status");
                if(status != null && status.equals("confirm")){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Sending watch histories
     * @param watchHistories
     * @throws IOException
     * @throws JSONException
     */
    public static void sendWatchHistory(WatchHistory[] watchHistories) throws IOException, JSONException {
        // Does nothing when there is no current user or when the array is null. The session goes
        // in the query string, and the JSON array text is the body.
        User u = UserController.getInstance().getExistUser();
        if (watchHistories != null && u != null) {
            JSONArray jArray = WatchHistory.toJson(watchHistories);
            String session = u.session;

            RequestBuilder b = new RequestBuilder(BaseConstants.APP_INFO);
            b.putParametr(PARAM_SESSION, session);

            BaseRequester.requestPost(URL_SEND_WATCH_HISTORY + b.build(), jArray.toString());
        }
    }

    /**
     * Sends the report by GET through requestObject. Returns true only when "result" equals "ok".
     */
    public static boolean sendReportAProblem(String name, String mail, String subject, String message, String select) throws IOException, JSONException {
        RequestBuilder p = new RequestBuilder(BaseConstants.APP_INFO);
        p.putParametr("name", name);
        p.putParametr("email", mail);
        p.putParametr("subject", subject);
        p.putParametr("body", message);
        p.putParametr("uid", select);
        JSONObject jsonObject = requestObject(URL_SUPPORT, p);
        return jsonObject.has("result")
                && "ok".equals(jsonObject.getString("result"));
    }

    /**
     * Older form that fills the subject with a fixed value.
     */
    @Deprecated
    public static boolean sendReportAProblem(String name, String mail, String message, String select) throws IOException, JSONException {
        return sendReportAProblem(name, mail, "Streamly", message, select);
    }
    /**
     * Sends the log text through the form POST with the given timeout and optional gzip body. This
     * is the only builder here that is created without APP_INFO.
     */
    public static void postAppLog(String session, String verimatrixId, String str, int timeout, boolean compress) throws IOException {
        RequestBuilder b = new RequestBuilder();
        b.putParametr(PARAM_SESSION, session);
        b.putParametr(PARAM_VERIMATRIX_ID, verimatrixId);
        b.putParametr(PARAM_LOG, str);

        L.d("Log info url:", URL_LOG_DEVICE_PROBLEM, b.toString());
        requestPost(URL_LOG_DEVICE_PROBLEM, b, timeout, compress);
    }

    
}
