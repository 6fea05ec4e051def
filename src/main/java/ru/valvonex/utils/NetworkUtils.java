/*
 * Network helpers built around one cached ConnectivityManager and OkHttp clients cached per
 * timeout. handleConnection builds a request from requestBuilder's default headers, an optional
 * POST body and the caller's headers, and runs it. A successful response goes to the connection or
 * input handler, a failed status goes to the response and message handlers, and an IO or security
 * error goes to the response handler. Connectivity queries go through getActiveNetworkInfo, which
 * moves the lookup off the main thread. resolveUrl follows redirects by hand and keeps a visited
 * set so loops end.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;

import kotlin.Result;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xml.sax.SAXException;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.tools.OkHttpHolder;

public final class NetworkUtils {
    // Network type lookup tables (generations, names, wideband types)
    static {
        // Maps TelephonyManager network types to generation labels: GPRS, EDGE, CDMA, 1xRTT and
        // IDEN give 2G, LTE alone gives 4G, and the rest give 3G.
        new SparseArray<String>() {
            {
                put(TelephonyManager.NETWORK_TYPE_GPRS, "2G");
                put(TelephonyManager.NETWORK_TYPE_EDGE, "2G");
                put(TelephonyManager.NETWORK_TYPE_CDMA, "2G");
                put(TelephonyManager.NETWORK_TYPE_1xRTT, "2G");
                put(TelephonyManager.NETWORK_TYPE_IDEN, "2G");
                put(TelephonyManager.NETWORK_TYPE_UMTS, "3G");
                put(TelephonyManager.NETWORK_TYPE_EVDO_0, "3G");
                put(TelephonyManager.NETWORK_TYPE_EVDO_A, "3G");
                put(TelephonyManager.NETWORK_TYPE_HSDPA, "3G");
                put(TelephonyManager.NETWORK_TYPE_HSUPA, "3G");
                put(TelephonyManager.NETWORK_TYPE_HSPA, "3G");
                put(TelephonyManager.NETWORK_TYPE_EVDO_B, "3G");
                put(TelephonyManager.NETWORK_TYPE_EHRPD, "3G");
                put(TelephonyManager.NETWORK_TYPE_HSPAP, "3G");
                put(TelephonyManager.NETWORK_TYPE_LTE, "4G");
            }
        };

        // The same network type keys mapped to short names, e.g. NETWORK_TYPE_HSPAP to "HSPAP".
        new SparseArray<String>() {
            {
                put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
                put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
                put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
                put(TelephonyManager.NETWORK_TYPE_1xRTT, "1xRTT");
                put(TelephonyManager.NETWORK_TYPE_IDEN, "IDEN");
                put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");
                put(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO_0");
                put(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO_A");
                put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
                put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA");
                put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
                put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO_B");
                put(TelephonyManager.NETWORK_TYPE_EHRPD, "EHRPD");
                put(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPAP");
                put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
            }
        };

        // Marks Ethernet, Wi-Fi, mobile and WiMAX as true; any other type reads false by default.
        new SparseBooleanArray() {
            {
                put(ConnectivityManager.TYPE_ETHERNET, true);
                put(ConnectivityManager.TYPE_WIFI, true);
                put(ConnectivityManager.TYPE_MOBILE, true);
                put(ConnectivityManager.TYPE_WIMAX, true);
            }
        };
    }

    private static final String ERROR = "ivi_network";
    /**
     * Set by the first getConnectivityManager call and reused by every later one; volatile makes
     * that write visible to other threads.
     */
    public static volatile ConnectivityManager sConnectivityManager;

    /**
     * Returns the connection or input handler's result for a successful response, otherwise null.
     * It also returns null on a failed status, on any caught exception, and when neither of those
     * two handlers is set even though the call succeeded. pure picks the pure builder and its own
     * client cache.
     */
    @Nullable
    public static Object handleConnection(String url,
                                          long timeout,
                                          HashMap<String, String> headers,
                                          OutputHandler outputHandler,
                                          ConnectionHandler connectionHandler,
                                          InputHandler inputHandler,
                                          ResponseHandler responseHandler,
                                          ResponseMessageHandler responseMessageHandler,
                                          boolean pure) {
        // Only one consumer can be served, because the success branch checks connectionHandler
        // before inputHandler.
        if ((connectionHandler != null) && (inputHandler != null)) {
            Assert.fail("can't use connection handler with input handler");
        }
        // A call whose only handler is responseMessageHandler counts as having no handler.
        if (TextUtils.isEmpty(url) || (connectionHandler == null && outputHandler == null && inputHandler == null && responseHandler == null)) {
            Assert.fail("wrong arguments for call");
        }

        try {
            // Clients are cached per timeout value, so repeated calls with the same timeout reuse
            // one client.
            final OkHttpClient okHttpClient = pure ? okHttpClientPure(timeout) : okHttpClient(timeout);
            final Request.Builder requestBuilder = requestBuilder(url);
            // Output bytes make the request a POST; without them OkHttp sends a GET.
            if (outputHandler != null) {
                requestBuilder.post(RequestBody.create(outputHandler.getOutputBytes()));
            }

            // header() replaces an existing value, so a caller's User-Agent or Content-Language
            // overrides requestBuilder's default.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    final String value = header.getValue();
                    final String key = header.getKey();

                    Assert.assertNotNull("http header value must be not null " + key + " " + url, value);
                    Assert.assertNotNull("http header key must be not null " + url, key);

                    requestBuilder.header(key, value);
                }
            }

            // try-with-resources closes the response and its body on every path, including after a
            // handler returns.
            try (Response response = okHttpClient.newCall(requestBuilder.build()).execute()) {
                if (response.isSuccessful()) {
                    if (connectionHandler != null) {
                        return connectionHandler.handleConnection(response);
                    } else if (inputHandler != null) {
                        // The buffered stream is closed as soon as the input handler returns, so
                        // the handler must finish reading inside the call.
                        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(response.body().byteStream())) {
                            return inputHandler.handleInput(bufferedInputStream);
                        }
                    }
                } else {
                    // Any code outside 200–299, e.g. 404, is logged and passed to
                    // handleResponseCode, then the body text goes to the message handler only if
                    // it is non-blank.
                    final int code = response.code();
                    Log.e(ERROR, "server answer not ok, code=" + code + " , url=" + url);
                    if (responseHandler != null) {
                        responseHandler.handleResponseCode(code);
                    }
                    if (responseMessageHandler != null) {
                        // Reading the body can throw IOException, which the catch below sends to
                        // handleException.
                        final String message = response.body().string();
                        if (StringUtils.nonBlank(message)) {
                            responseMessageHandler.handleResponseMessage(message);
                        }
                    }
                }
            }
        } catch (IOException|SecurityException e) {
            // IOException (including an HttpErrorException thrown by a handler) and
            // SecurityException reach the response handler; the method still returns null.
            e.printStackTrace();
            if (responseHandler != null) {
                responseHandler.handleException(e);
            }
        } catch (Throwable throwable) {
            // Other throwables, such as a RuntimeException or the parser exceptions an
            // InputHandler declares, are only printed and logged; no handler sees them.
            if (!(throwable instanceof IOException)) {
                throwable.printStackTrace();
            }
            Log.e(ERROR, "" + throwable.getMessage());
        }
        return null;
    }

    /**
     * An IOException that also carries the HTTP status code in ResponseCode.
     */
    public static class HttpErrorException extends IOException {
        public final int ResponseCode;

        public HttpErrorException(int responseCode) {
            ResponseCode = responseCode;
        }

        public HttpErrorException(int responseCode, String message) {
            super(message);
            ResponseCode = responseCode;
        }

        @Override
        public final String toString() {
            // For example, code 404 with message "x" gives "HTTP response = 404,
            // ru.valvonex.utils.NetworkUtils$HttpErrorException: x".
            return "HTTP response = " + ResponseCode + ", " + super.toString();
        }
    }

    public static class WifiBroadcastInfo {

        public WifiBroadcastInfo(boolean result, String ssid, String bssid) {

        }
    }

    /**
     * Convenience form with a 30 000 ms timeout, no extra headers, no connection handler and the
     * regular (non-pure) client.
     */
    @Nullable
    public static Object handleConnection(final String url, OutputHandler outputHandler, InputHandler inputHandler, ResponseHandler responseHandler, ResponseMessageHandler responseMessageHandler) {
        long timeout = 30000;
        HashMap<String, String> headers = new HashMap<>();
        return handleConnection(url, timeout, headers, outputHandler, null, inputHandler, responseHandler, responseMessageHandler, false);
    }

    /**
     * Its return value becomes handleConnection's result. The parser exceptions it declares fall
     * into the Throwable catch, so they are logged and give null.
     */
    public interface InputHandler<T> extends Handler {
        T handleInput(BufferedInputStream bufferedInputStream) throws IOException, ParserConfigurationException, SAXException;
    }

    public interface OutputHandler extends Handler {
        byte[] getOutputBytes();
    }

    public interface Handler {}

    /**
     * Null for a null context, or when a SecurityException is caught.
     */
    public static NetworkInfo getActiveNetworkInfo(final Context context) {
        if (context == null) {
            return null;
        }
        if (ThreadUtils.isOnMainThread()) {
            // Query off the main thread with a deadline; a failed result yields null
            final Object result = ThreadUtils.tryRunWithDeadlineEx_IoAF18A(new ContextLookupCallable(context, 0));
            // The deadline call returns either a Result.Failure, which maps to null, or the
            // NetworkInfo itself.
            return (NetworkInfo) (result instanceof Result.Failure ? null : result);
        }
        // Off the main thread the query runs directly, with the same SecurityException handling as
        // ContextLookupCallable case 0.
        NetworkInfo activeNetworkInfo = null;
        try {
            activeNetworkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return activeNetworkInfo;
    }

    /**
     * Fetches CONNECTIVITY_SERVICE once and ignores the contexts of later calls. If
     * getSystemService returns null, nothing is cached and the next call looks it up again.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (sConnectivityManager == null) {
            sConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return sConnectivityManager;
    }

    /**
     * Whether the active network runs through a VPN (its capabilities name the VPN transport);
     * false with no active network.
     */
    public static boolean isVpnActive(Context context) {
        final ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return false;
        }
        final NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Reads only the interface named wlan0 (in any case) and formats its hardware address as
     * colon-separated uppercase hex. Returns null when wlan0 is absent, has no address, or the
     * enumeration throws (including a null interface list).
     */
    @Nullable
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif == null) continue;
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }

                    StringBuilder res1 = new StringBuilder();
                    // %02X prints a byte as unsigned, e.g. -1 becomes "FF".
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    // Drops the trailing colon; an empty address array gives an empty string.
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Whether there is an active network at all (connected or not), as the older network utils
     * answered it.
     */
    public static boolean isNetworkAvailable(Context context) {
        return getActiveNetworkInfo(context) != null;
    }

    /**
     * Stricter than isNetworkAvailable: the active network must also report isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True only when the active network is Wi-Fi or Ethernet and is connected or still connecting;
     * mobile or any other type gives false.
     */
    public static boolean isWidebandConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        boolean connected = false;
        if (networkInfo != null) {
            connected = networkInfo.isConnectedOrConnecting();
        }

        if (connected) {
            int type = networkInfo.getType();
            return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET;
        } else {
            return false;
        }
    }

    /**
     * Starts from OkHttpHolder's pure or regular builder and applies the same timeout, in
     * milliseconds, to connect and read.
     */
    public static OkHttpClient.Builder okHttpBuilder(long timeout, boolean pure) {
        return (pure ? OkHttpHolder.sProvider.providePureBuilder() : OkHttpHolder.sProvider.provideBuilder())
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * On a cache miss it builds a client that follows redirects and stores it under this timeout.
     */
    public static OkHttpClient okHttpClient(long timeout) {
        OkHttpClient cachedValue = (OkHttpClient) OkHttpHolder.CLIENTS_BY_TIMEOUT_MS.get(timeout);
        if (cachedValue != null) {
            return cachedValue;
        }
        final OkHttpClient.Builder builder = okHttpBuilder(timeout, false);
        cachedValue = builder.followRedirects(true).build();
        OkHttpHolder.CLIENTS_BY_TIMEOUT_MS.put(timeout, cachedValue);
        return cachedValue;
    }

    /**
     * Same caching as okHttpClient, but it uses the pure builder and a separate cache, so the two
     * kinds never share an entry.
     */
    public static OkHttpClient okHttpClientPure(long timeout) {
        OkHttpClient cachedValue = (OkHttpClient) OkHttpHolder.PURE_CLIENTS_BY_TIMEOUT_MS.get(timeout);
        if (cachedValue != null) {
            return cachedValue;
        }
        final OkHttpClient.Builder builder = okHttpBuilder(timeout, true);
        cachedValue = builder.followRedirects(true).build();
        OkHttpHolder.PURE_CLIENTS_BY_TIMEOUT_MS.put(timeout, cachedValue);
        return cachedValue;
    }

    /**
     * Every request starts with the User-Agent from GeneralConstants' provider and a ru-RU
     * Content-Language header.
     */
    public static Request.Builder requestBuilder(String url) {
        return new Request.Builder()
                .url(url)
                .header("User-Agent", GeneralConstants.sUserAgentProvider.provideUserAgent())
                .header("Content-Language", "ru-RU");
    }

    /**
     * Called for non-2xx codes and for IOException or SecurityException in handleConnection, never
     * on success.
     */
    public interface ResponseHandler extends Handler {
        void handleResponseCode(int code);

        void handleException(Exception e);
    }

    public interface ResponseMessageHandler extends Handler {
        void handleResponseMessage(String message);
    }

    /**
     * Receives the raw successful Response, which is closed once this returns, so the body must be
     * consumed inside.
     */
    public interface ConnectionHandler<T> extends Handler {
        T handleConnection(Response response) throws IOException;
    }

    /**
     * Returns the final status code and url of a redirect chain, starting with an empty visited
     * set. The timeout is in seconds, e.g. 10 becomes 10 000 ms.
     */
    public static Pair<Integer, String> resolveUrl(int connectionTimeoutSec, final String url) {
        return resolveUrl(connectionTimeoutSec, url, new HashSet<>());
    }

    /**
     * Builds a new non-following pure client for each hop. A failing hop yields (408, url) on a
     * socket timeout and (-1, url) on any other exception, and that pair travels back up. For
     * example, if A redirects to B and B times out, the result is (408, B).
     */
    private static Pair<Integer, String> resolveUrl(int connectionTimeoutSec, final String url, Set<String> visited) {
        visited.add(url);
        try {
            final OkHttpClient okHttpClient = okHttpBuilder(connectionTimeoutSec * 1000L, true).followRedirects(false).build();
            try (Response response = okHttpClient.newCall(requestBuilder(url).build()).execute()) {
                final int responseCode = response.code();
                // Stays empty for non-redirect codes, so the chain ends at this hop.
                String location = "";
                // 301, 302, 307, 308: follow the redirect manually
                if (responseCode == 301 || responseCode == 302 || responseCode == 307 || responseCode == 308) {
                    // A relative Location is resolved against the request url, e.g. "/next" gains
                    // the request's scheme and host. A location that cannot be resolved keeps the
                    // raw header text.
                    location = response.headers().get("Location");
                    final HttpUrl resolved = location == null ? null : response.request().url().resolve(location);
                    if (resolved != null) {
                        location = resolved.toString();
                    }
                }

                // A redirect to a url already visited stops the chain here; every other hop adds
                // one recursion level.
                if (!TextUtils.isEmpty(location) && !visited.contains(location)) {
                    final Pair<Integer, String> result = resolveUrl(connectionTimeoutSec, location, visited);

                    // The deeper call always returns its own non-empty url, so once it runs its
                    // result is returned.
                    if (!TextUtils.isEmpty(result.second)) {
                        return result;
                    }
                }

                // Reached for non-redirect codes, a missing Location, or a loop. For example,
                // A→B→A returns B's 302 together with B.
                return new Pair<>(responseCode, url);
            }
        } catch (SocketTimeoutException timeout) {
            return new Pair<>(408, url);
        } catch (Exception e) {
            return new Pair<>(-1, url);
        }
    }
}
