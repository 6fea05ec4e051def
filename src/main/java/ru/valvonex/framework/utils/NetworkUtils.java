/*
 * Provides static helpers for HTTP requests and for describing the device's network state. Every
 * public handleConnection overload delegates to the private seven-argument one. It opens an
 * HttpURLConnection, optionally writes bytes from an OutputHandler and checks for a 200 status. It
 * then hands the connection or a buffered input stream to a ConnectionHandler or InputHandler,
 * reporting other codes and I/O failures to a ResponseHandler. resolveUrl and getRedirectedUrl
 * follow Location headers themselves with automatic redirects turned off. The network helpers
 * query ConnectivityManager, TelephonyManager and WifiManager, map platform codes to labels
 * through the static lookup tables, and most turn a SecurityException into a null, false or
 * placeholder result.
 */
package ru.valvonex.framework.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.logging.L;
import ru.valvonex.utils.IoUtils;

/**
 * Lint treats every member of the class as targeting API level 13.
 */
@TargetApi(13)
public class NetworkUtils {

    /**
     * Request method names passed to setRequestMethod; the short overloads always use GET.
     */
    public static final String REQUEST_METHOD_GET = "GET";
    public static final String REQUEST_METHOD_POST = "POST";

    /**
     * Content-type value for sending a raw byte body.
     */
    public static final String CONTENT_TYPE_OCTET_STREAM = "application/octet-stream";

    /**
     * Used to strip the double quotes that WifiInfo.getSSID puts around readable SSIDs before
     * comparing them with scan results.
     */
    private static final String QUOTE = "\"";


    /**
     * Common marker type for the four callback interfaces; it declares no methods.
     */
    public interface Handler {
    }

    /**
     * Receives the open connection after a 200 response and builds the result itself; the caller
     * then opens and closes no input stream on its behalf.
     */
    public static interface ConnectionHandler<T> extends Handler {
        T handleConnection(HttpURLConnection connection) throws IOException;
    }

    /**
     * Receives a buffered wrapper around the response body after a 200 response; handleConnection
     * closes that stream once handleInput returns or throws, so it must not be kept.
     */
    public static interface InputHandler<T> extends Handler {
        T handleInput(InputStream inputStream) throws IOException;
    }

    /**
     * Supplies the request body as the returned bytes, which are then written and flushed; the
     * stream argument is the local variable before the connection's stream is opened, so it is
     * null and the bytes must come from the return value.
     */
    public static interface OutputHandler extends Handler {
        byte[] getOutputBytes(OutputStream outputStream) throws IOException;
    }

    /**
     * handleResponseCode gets any status other than 200, including other 2xx codes;
     * handleException gets an IOException raised while connecting, writing, reading or inside a
     * handler.
     */
    public static interface ResponseHandler extends Handler {
        void handleResponseCode(int code);

        void handleException(Exception e);
    }

    /**
     * IOException that carries the HTTP status in ResponseCode, so the code travels through
     * methods that only declare IOException.
     */
    public static class HttpErrorException extends IOException {

        public final int ResponseCode;

        public HttpErrorException(final int rc) {
            super();
            ResponseCode = rc;
        }

        public HttpErrorException(final int rc, String detailMessage) {
            super(detailMessage);
            ResponseCode = rc;
        }

        /**
         * Example: code 404 prints as "HTTP response = 404, " followed by the standard IOException
         * text.
         */
        @Override
        public String toString() {
            return "HTTP response = " + ResponseCode + ", " + super.toString();
        }
    }

    /**
     * The overloads fill unused handler slots with null; those without a method argument send GET
     * with no Content-type header. Since ConnectionHandler and InputHandler overloads share the
     * same arity, a literal null in that position is ambiguous to the compiler.
     */
    public static <T> T handleConnection(String url, String method, String contentType, OutputHandler oh, ConnectionHandler<T> ch, ResponseHandler rh) {
        return handleConnection(url, method, contentType, oh, ch, null, rh);
    }

    public static <T> T handleConnection(String url, String method, String contentType, OutputHandler oh, InputHandler<T> ih, ResponseHandler rh) {
        return handleConnection(url, method, contentType, oh, null, ih, rh);
    }

    public static <T> T handleConnection(String url, OutputHandler oh, ConnectionHandler<T> ch, ResponseHandler rh) {
        return handleConnection(url, REQUEST_METHOD_GET, null, oh, ch, null, rh);
    }

    public static <T> T handleConnection(String url, OutputHandler oh, InputHandler<T> ih, ResponseHandler rh) {
        return handleConnection(url, REQUEST_METHOD_GET, null, oh, null, ih, rh);
    }

    /**
     * Sends the body and discards the outcome: with no reading handler the core method returns
     * null right after checking the status.
     */
    public static void handleConnection(String url, OutputHandler oh) {
        handleConnection(url, REQUEST_METHOD_GET, null, oh, null, null, null);
    }

    public static <T> T handleConnection(String url, ConnectionHandler<T> ch) {
        return handleConnection(url, REQUEST_METHOD_GET, null, null, ch, null, null);
    }

    public static <T> T handleConnection(String url, InputHandler<T> ih) {
        return handleConnection(url, REQUEST_METHOD_GET, null, null, null, ih, null);
    }

    public static void handleConnection(String url, ResponseHandler rh) {
        handleConnection(url, REQUEST_METHOD_GET, null, null, null, null, rh);
    }

    /**
     * Returns null when the URL is empty, all four handlers are null, the URL cannot be parsed,
     * the status is not 200, only an output or response handler was given, or any IOException
     * occurs; otherwise it returns what the ConnectionHandler or InputHandler produced.
     */
    private static <T> T handleConnection(String url, String method, String contentType, OutputHandler oh, ConnectionHandler<T> ch, InputHandler<T> ih, ResponseHandler rh) {
        if (TextUtils.isEmpty(url) || (ch == null && oh == null && ih == null && rh == null)) {
            return null;
        }
        final URL _url;
        try {
            _url = new URL(url);
        } catch (MalformedURLException mue) {
            L.e(mue);
            return null;
        }
        final T result;
        try {
            final HttpURLConnection connection;
            connection = (HttpURLConnection) _url.openConnection();
            // Output is enabled only when a body will be written, input only when an InputHandler
            // will read one.
            connection.setDoOutput(oh != null);
            connection.setDoInput(ih != null);
            if (!TextUtils.isEmpty(method)) {
                connection.setRequestMethod(method);
            }
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-type", contentType);
            }
            OutputStream outputStream = null;
            InputStream inputStream = null;
            // This inner try/finally closes streams, notifies the logger and disconnects on every
            // exit from the block, including the early returns inside it.
            try {
                byte[] outputBytes = null;
                if (oh != null) {
                    // The body is written before getResponseCode, which is the call that sends the
                    // request; the bytes are kept so the logger below can show them.
                    outputBytes = oh.getOutputBytes(outputStream);
                    outputStream = new BufferedOutputStream(connection.getOutputStream());
                    IoUtils.writeBytes(outputBytes, outputStream, false);
                    outputStream.flush();
                }
                // An installed logger sees the body decoded with the platform default charset, or
                // the URL when there is no body or it decodes to an empty string.
                if (BaseRequester.sStethoLogger != null) {
                    String bodyString = null;
                    if (outputBytes != null) {
                        try {
                            bodyString = new String(outputBytes);
                        } catch (Exception ignore) {
                        }
                    }
                    BaseRequester.sStethoLogger.preConnection(connection, !TextUtils.isEmpty(bodyString) ? bodyString : url);
                }
                // getResponseCode sends the request if needed and blocks for the status line; an
                // IOException here lands in the outer catch.
                final int rc = connection.getResponseCode();
                // Only exactly 200 is success, so 201 or 204 go to the ResponseHandler and yield
                // null.
                if (rc != HttpURLConnection.HTTP_OK) {
                    if (rh != null) {
                        rh.handleResponseCode(rc);
                    }
                    return null;
                }
                // When both reading handlers are set, the ConnectionHandler wins and the
                // InputHandler is ignored.
                if (ch != null) {
                    result = ch.handleConnection(connection);
                } else if (ih != null) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    result = ih.handleInput(inputStream);
                } else {
                    return null;
                }
            } finally {
                // Close failures are swallowed so they cannot replace a result or an exception
                // already in flight.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (BaseRequester.sStethoLogger != null) {
                    BaseRequester.sStethoLogger.postConnection(connection);
                }
                // Disconnect runs last, after the logger has seen the finished connection.
                connection.disconnect();
            }
        } catch (IOException ioe) {
            L.e(ioe);
            if (rh != null) {
                rh.handleException(ioe);
            }
            return null;
        }
        // Reached only when a reading handler produced the value, which is why result can be final
        // without an initializer.
        return result;
    }

    /**
     * Gives the status of the first hop only, since redirects are not followed; -1 signals an I/O
     * failure.
     */
    public static int getUrlResponseCode(String url) {
        return resolveUrl(url, false).first;
    }

    /**
     * Возвращает код HTTP ответа и адрес для заданного URL.
     * Если {@code resolveRedirect == true} и ответ является редиректом (301 или 302),
     * то метод рекурсивно переходит по адресу из заголовка Location;
     * если это не удалось, возвращается исходный код ответа и исходный URL.
     * При ошибке ввода-вывода возвращается код -1.
     *
     * @param url             Адрес для проверки
     * @param resolveRedirect Нужно ли пытаться разрешить редирект URL
     * @return код ответа и URL, на который указывает (а если не указывает, то сам URL)
     */
    public static Pair<Integer, String> resolveUrl(String url, boolean resolveRedirect) {
        String redirectedUrl;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // With automatic redirects off, a 301 or 302 reaches the code below instead of being
            // followed by the connection.
            connection.setInstanceFollowRedirects(false);
            if (BaseRequester.sStethoLogger != null) {
                BaseRequester.sStethoLogger.preConnection(connection, url);
            }
            connection.connect();
            final int rc = connection.getResponseCode();
            // если разрешения редиректов запрещено или это не редирект, то просто возвращаем найденный адрес
            if (!resolveRedirect || !(rc == HttpURLConnection.HTTP_MOVED_PERM || rc == HttpURLConnection.HTTP_MOVED_TEMP))
                return new Pair<>(rc, url);
            // новый адрес берем из заголовка Location
            redirectedUrl = connection.getHeaderField("Location");
            // The first connection is released before the recursive call, so each level holds at
            // most one; nulling it makes the finally block skip a second disconnect.
            connection.disconnect();
            connection = null;
            // и убеждаемся, что он отличается от предыдущего
            if (TextUtils.equals(redirectedUrl, url)) {
                return new Pair<>(rc, url);
            }
            // пробуем по нему получить адрес назначения, иначе возвращаем исходный.
            final Pair<Integer, String> result = resolveUrl(redirectedUrl, true);
            // Example: A answers 301 with Location B and B answers 200, so (200, B) is returned.
            // An empty Location fails to parse in the nested call, which returns (-1, ""), and
            // this falls back to (301, A). A nested I/O failure on a non-empty URL comes back as
            // (-1, B).
            if (TextUtils.isEmpty(result.second)) {
                return new Pair<>(rc, url);
            }
            return result;
        } catch (IOException ioe) {
            L.e(ioe);
            // Also catches a malformed URL, since MalformedURLException is an IOException.
            return new Pair<>(-1, url);
        } finally {
            if (BaseRequester.sStethoLogger != null) {
                BaseRequester.sStethoLogger.postConnection(connection);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Follows Location headers hop by hop without reading bodies and returns the last URL that has
     * no Location header or points to itself. getHeaderField opens the connection implicitly.
     * Parse and I/O errors reach the caller, and an empty argument throws
     * IllegalArgumentException.
     */
    public static String getRedirectedUrl(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException();
        }
        URL _url;
        String previousUrl = url;
        do {
            _url = new URL(previousUrl);
            HttpURLConnection connection = (HttpURLConnection) _url.openConnection();
            connection.setInstanceFollowRedirects(false);
            final String location = connection.getHeaderField("Location");
            connection.disconnect();
            // Example: A redirects to B and B has no Location, so the second pass returns B; B
            // pointing to B also stops the loop.
            if (TextUtils.isEmpty(location) || previousUrl.equals(location)) {
                return previousUrl;
            }
            previousUrl = location;
        } while (true);
    }

    /**
     * Maps TelephonyManager network type codes to a generation label; unlisted codes get the
     * default the caller passes to get. The label constants are compile-time constants, so their
     * values are in place although they are declared further down.
     */
    private static final SparseArray<String> NETWORK_TYPE = new SparseArray<String>() {{
        put(TelephonyManager.NETWORK_TYPE_1xRTT, NETWORK_2G);
        put(TelephonyManager.NETWORK_TYPE_CDMA, NETWORK_2G);
        put(TelephonyManager.NETWORK_TYPE_EDGE, NETWORK_2G);

        put(TelephonyManager.NETWORK_TYPE_EHRPD, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_IDEN, NETWORK_2G);

        put(TelephonyManager.NETWORK_TYPE_EVDO_0, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_EVDO_A, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_EVDO_B, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_GPRS, NETWORK_2G);
        put(TelephonyManager.NETWORK_TYPE_HSDPA, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_HSPA, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_HSUPA, NETWORK_3G);
        put(TelephonyManager.NETWORK_TYPE_UMTS, NETWORK_3G);
        // HSPAP and LTE are keyed by the numbers in these locals rather than by TelephonyManager
        // fields.
        final int HSPAP = 15;
        put(HSPAP, NETWORK_3G);

        final int NETWORK_TYPE_LTE = 13;
        put(NETWORK_TYPE_LTE, NETWORK_4G);
    }};

    /**
     * Maps the same codes to the technology name shown inside the brackets of a mobile
     * description.
     */
    private static final SparseArray<String> NETWORK_NAME = new SparseArray<String>() {{
        put(TelephonyManager.NETWORK_TYPE_1xRTT, NETWORK_1xRTT);
        put(TelephonyManager.NETWORK_TYPE_CDMA, NETWORK_CDMA);
        put(TelephonyManager.NETWORK_TYPE_EDGE, NETWORK_EDGE);
        put(TelephonyManager.NETWORK_TYPE_EHRPD, NETWORK_EHRPD);
        put(TelephonyManager.NETWORK_TYPE_EVDO_0, NETWORK_EVDO_0);
        put(TelephonyManager.NETWORK_TYPE_EVDO_A, NETWORK_EVDO_A);
        put(TelephonyManager.NETWORK_TYPE_EVDO_B, NETWORK_EVDO_B);
        put(TelephonyManager.NETWORK_TYPE_GPRS, NETWORK_GPRS);
        put(TelephonyManager.NETWORK_TYPE_HSDPA, NETWORK_HSDPA);
        put(TelephonyManager.NETWORK_TYPE_HSPA, NETWORK_HSPA);
        put(TelephonyManager.NETWORK_TYPE_HSUPA, NETWORK_HSUPA);
        put(TelephonyManager.NETWORK_TYPE_IDEN, NETWORK_IDEN);
        put(TelephonyManager.NETWORK_TYPE_UMTS, NETWORK_UMTS);

        final int HSPAP = 15;
        put(HSPAP, NETWORK_HSPAP);
        final int NETWORK_TYPE_LTE = 13;
        put(NETWORK_TYPE_LTE, NETWORK_LTE);
    }};

    /**
     * Connectivity types that isWifiConnection treats as a Wi-Fi-like link: WiMAX, Wi-Fi and, when
     * present, Ethernet are true. Mobile is stored as false, and any unlisted type also reads
     * false through the default.
     */
    private static final SparseBooleanArray NETWORK_INFO = new SparseBooleanArray() {{
        put(ConnectivityManager.TYPE_MOBILE, false);
        put(ConnectivityManager.TYPE_WIMAX, true);
        put(ConnectivityManager.TYPE_WIFI, true);
        // Ethernet is added only when the device runs API 13 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            put(ConnectivityManager.TYPE_ETHERNET, true);
        }
    }};

    /**
     * Labels returned by getNetworkTypeName and written into network descriptions.
     */
    private static final String NETWORK_UNKNOWN = "Unknown";
    private static final String NETWORK_WIMAX = "WiMax";
    private static final String NETWORK_VPN = "VPN";
    private static final String NETWORK_2G = "2G";
    private static final String NETWORK_3G = "3G";
    private static final String NETWORK_4G = "4G";
    private static final String NETWORK_ETHERNET = "Ethernet";
    private static final String NETWORK_CDMA = "CDMA";
    private static final String NETWORK_GPRS = "GPRS";
    private static final String NETWORK_EDGE = "EDGE";
    private static final String NETWORK_UMTS = "UMTS";
    private static final String NETWORK_HSDPA = "HSDPA";
    private static final String NETWORK_HSUPA = "HSUPA";
    private static final String NETWORK_HSPA = "HSPA";
    private static final String NETWORK_IDEN = "IDEN";
    private static final String NETWORK_EVDO_0 = "EVDO_0";
    private static final String NETWORK_EVDO_A = "EVDO_A";
    private static final String NETWORK_EVDO_B = "EVDO_B";
    private static final String NETWORK_1xRTT = "1xRTT";
    private static final String NETWORK_LTE = "LTE";
    private static final String NETWORK_EHRPD = "EHRPD";
    private static final String NETWORK_HSPAP = "HSPAP";
    private static final String NETWORK_WIFI = "WiFi";


    /**
     * Cell type labels written by getGsmSignalInfo.
     */
    private static final String CELL_TYPE_CDMA = "CDMA";
    private static final String CELL_TYPE_GSM = "GSM";
    private static final String CELL_TYPE_WCDMA = "WCDMA";
    private static final String CELL_TYPE_LTE = "LTE";


    /**
     * Returns "WiFi" for any link NETWORK_INFO marks true, WiMAX and Ethernet included. Otherwise
     * it returns the generation of the telephony network type: EDGE gives "2G" and the LTE code
     * "4G". An unlisted code, a missing TelephonyManager or a SecurityException gives "Unknown".
     */
    public static String getNetworkTypeName(Context context) {
        if (isWifiConnection(context)) {
            return NETWORK_WIFI;
        }
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return NETWORK_UNKNOWN;
        }
        int net;
        try {
            net = tm.getNetworkType();
        } catch (SecurityException e) {
            return NETWORK_UNKNOWN;
        }
        return NETWORK_TYPE.get(net, NETWORK_UNKNOWN);
    }

    /*
 * описание подключения по интерфейсу ActiveNetworkInfo
 * например: WiFi (CONNECTED)
 *           3G [HSPAP] (CONNECTED)
 * */
    public static String getActiveNetworkDescription(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return null;
            }
            // Unlike the list variant below, extra info is not added to the status here.
            final String status = " (" + networkInfo.getState().toString() + ")";
            writeNetworkInfoToString(builder, networkInfo, status);
        } catch (SecurityException ignored) {
            return null;
        }
        return builder.toString();
    }

    /*
    * описание всех доступных подключений по интерфейсу AvailableNetworkInfo
    * например: 3G [HSPAP] (CONNECTED); WiFi (DISCONNECTED); 
    * */
    public static String getAvailableNetworkDescriptions(Context context) {
        // Returns an empty string on SecurityException. Every entry, the last one included, is
        // followed by "; ".
        String result = "";
        NetworkInfo[] infos = null;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            infos = cm.getAllNetworkInfo();
        } catch (SecurityException ignored) {
            return result;
        }
        final StringBuilder text = new StringBuilder();
        for (final NetworkInfo networkInfo : infos) {
            // When extra info is present, it goes inside the parentheses after the state,
            // separated by a comma.
            String status = " (" + networkInfo.getState() + (networkInfo.getExtraInfo() != null ? ", " + networkInfo.getExtraInfo() : "") + ")";
            writeNetworkInfoToString(text, networkInfo, status);
            text.append("; ");
        }
        result = text.toString();
        return result;
    }

    /**
     * Formats one NetworkInfo by connectivity type. A mobile entry reads "generation
     * [technology]". The type name stands in for the generation, and the numeric type and subtype
     * stand in for an unknown technology. WiMAX is labelled 4G, and unrecognized types print their
     * type name with numeric type and subtype.
     */
    private static void writeNetworkInfoToString(StringBuilder builder, NetworkInfo networkInfo, String status) {
        final int type = networkInfo.getType();
        final int subtype = networkInfo.getSubtype();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                builder.append(NETWORK_TYPE.get(subtype, networkInfo.getTypeName())).append(" [");
                final String network = NETWORK_NAME.get(subtype);
                if (network != null) {
                    builder.append(network);
                } else {
                    builder.append(type).append(", ").append(subtype);
                }
                builder.append("]").append(status);
                break;
            case ConnectivityManager.TYPE_WIFI:
                builder.append(NETWORK_WIFI).append(status);
                break;
            case ConnectivityManager.TYPE_WIMAX:
                builder.append(NETWORK_4G).append(" [").append(NETWORK_WIMAX).append("]").append(status);
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                builder.append(NETWORK_ETHERNET).append(status);
                break;
            case ConnectivityManager.TYPE_VPN:
                builder.append(NETWORK_VPN).append(status);
                break;
            default:
                builder.append(networkInfo.getTypeName()).append(" [").append(type).append(", ").append(subtype).append("]").append(status);
                break;
        }
    }

    /**
     * True only when an active network exists and its type is true in NETWORK_INFO, so WiMAX and
     * Ethernet count too; no active network or a SecurityException gives false.
     */
    public static boolean isWifiConnection(final Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return false;
        }
        return activeNetworkInfo != null && NETWORK_INFO.get(activeNetworkInfo.getType(), false);
    }

    /**
     * Returns the operator name as reported, which may be empty, or "UNKNOWN" in upper case,
     * unlike NETWORK_UNKNOWN, when there is no TelephonyManager or access is denied.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telMan != null) {
            try {
                String name = telMan.getNetworkOperatorName();
                return name;
            } catch (SecurityException ignored) {
            }
        }
        return "UNKNOWN";
    }

    /**
     * Checks only that java.net.URL can parse the string; no connection is made.
     */
    public static boolean isUrlValid(String url) {
        try {
            new URL(url);
            return true;
        } catch (MalformedURLException ignored) {
        }
        return false;
    }

    /**
     * Наличие imei определяется по состоянию сим-карты.
     *
     * @param context
     * @return false если сим-карта в состоянии SIM_STATE_NOT_READY
     */
    public static boolean hasImei(@NonNull Context context) {
        // A null context fails here with a JUnit assertion error before getSystemService is
        // reached. Every SIM state but not-ready, including absent, yields true.
        Assert.assertNotNull("context == null : 4028818A55DA5CA40155DA5CA4700000", context);
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 6 == TelephonyManager.SIM_STATE_NOT_READY
        return tm.getSimState() != 6;
    }

    /**
     * Lists each registered cell as " TYPE:dBm:level, " after a fixed prefix, e.g. "Registered gsm
     * cells:  LTE:-95:3, ". Returns null below API 17, without a TelephonyManager, on
     * SecurityException or when no cell info exists. A list with no registered cells of a known
     * type yields only the prefix.
     */
    @Nullable
    public static String getGsmSignalInfo(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final TelephonyManager tlm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tlm == null) {
                return null;
            }
            List<CellInfo> cellInfoList;
            try {
                cellInfoList = tlm.getAllCellInfo();
            } catch (SecurityException e) {
                return null;
            }
            if (cellInfoList == null || cellInfoList.isEmpty()) {
                return null;
            }
            StringBuilder signalInfoStr = new StringBuilder("Registered gsm cells: ");
            for (final CellInfo cellInfo : cellInfoList) {
                if (cellInfo.isRegistered()) {
                    String cellType = null;
                    CellSignalStrength signalStrength = null;
                    if (cellInfo instanceof CellInfoGsm) {
                        final CellInfoGsm gsmCellInfo = (CellInfoGsm) cellInfo;
                        signalStrength = gsmCellInfo.getCellSignalStrength();
                        cellType = CELL_TYPE_GSM;
                    } else if (cellInfo instanceof CellInfoCdma) {
                        final CellInfoCdma cdmaCellInfo = (CellInfoCdma) cellInfo;
                        signalStrength = cdmaCellInfo.getCellSignalStrength();
                        cellType = CELL_TYPE_CDMA;
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        // WCDMA strength is read only from API 18; earlier the cell is listed by
                        // type alone, without the colon fields or trailing comma.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            final CellInfoWcdma wcdmaCellInfo = (CellInfoWcdma) cellInfo;
                            signalStrength = wcdmaCellInfo.getCellSignalStrength();
                        }
                        cellType = CELL_TYPE_WCDMA;
                    } else if (cellInfo instanceof CellInfoLte) {
                        final CellInfoLte lteCellInfo = (CellInfoLte) cellInfo;
                        signalStrength = lteCellInfo.getCellSignalStrength();
                        cellType = CELL_TYPE_LTE;
                    }
                    if (cellType != null) {
                        signalInfoStr.append(" ").append(cellType);
                        if (signalStrength != null) {
                            signalInfoStr.append(":").append(signalStrength.getDbm()).append(":").append(signalStrength.getLevel()).append(", ");
                        }
                    }
                }
            }
            return signalInfoStr.toString();
        }
        return null;
    }

    /**
     * Result of getWiFiBroadcastInfo. IsEnterprise is true when more than one scanned access point
     * shares the current SSID, and the strings hold the formatted current and per-channel reports.
     */
    public static class WifiBroadcastInfo {
        public final boolean IsEnterprise;
        public final String CurrentWifiInfo;
        public final String BroadcastWifiInfo;

        public WifiBroadcastInfo(boolean isEnterprise, String curWifiInfo, String broadWifiInfo) {
            IsEnterprise = isEnterprise;
            CurrentWifiInfo = curWifiInfo;
            BroadcastWifiInfo = broadWifiInfo;
        }
    }

    /**
     * Builds a snapshot of the connected Wi-Fi network and of nearby scan results grouped by
     * channel; returns null when Wi-Fi is off, no connection info exists or access is denied.
     */
    @Nullable
    public static WifiBroadcastInfo getWiFiBroadcastInfo(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo currentWifi;
        List<ScanResult> bcWifiList;
        try {
            if (!wifiManager.isWifiEnabled()) {
                return null;
            }
            currentWifi = wifiManager.getConnectionInfo();
            if (currentWifi == null) {
                return null;
            }
            bcWifiList = wifiManager.getScanResults();
        } catch (SecurityException e) {
            return null;
        }
        // calculateSignalLevel with 100 buckets scales each signal to 0..99.
        final int wifiSignalNumLevels = 100;
        final SparseIntArray bcWifiNetworksCountPerChannel = new SparseIntArray();
        final SparseIntArray bcWifiLevelsPerChannel = new SparseIntArray();
        final SparseIntArray bcWifiRangePerChannel = new SparseIntArray();
        int currentWifiInfoChannel = -1;
        // Range index 0 and channel -1 mean unknown until the frequency or a matching scan entry
        // fills them in.
        int currentWifiInfoRange = RANGE_IND_UNKNOWN;
        int currentWifiNetworksCount = 0;
        // getFrequency needs API 21. On earlier levels the channel comes from the scan entry whose
        // SSID and BSSID match the current network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int freq = currentWifi.getFrequency();
            currentWifiInfoRange = NetworkUtils.getRangeInd(freq);
            currentWifiInfoChannel = NetworkUtils.getWifiChannel(freq, currentWifiInfoRange);
        }
        if (bcWifiList != null && !bcWifiList.isEmpty()) {
            final String curWifiBssid = currentWifi.getBSSID();
            String curWifiSsid = currentWifi.getSSID();
            if (!TextUtils.isEmpty(curWifiSsid)) {
                final int ssidLen = curWifiSsid.length();
                // Strips surrounding quotes, e.g. a quoted Home becomes Home, so it compares equal
                // to the scan result SSID.
                if (ssidLen > 1 && curWifiSsid.startsWith(QUOTE) && curWifiSsid.endsWith(QUOTE)) {
                    curWifiSsid = curWifiSsid.substring(1, ssidLen - 1);
                }
            }
            for (final ScanResult wifi : bcWifiList) {
                final int range = NetworkUtils.getRangeInd(wifi.frequency);
                // Frequencies outside both bands give range 0 and channel -1, so all such entries
                // group under channel -1.
                final int channel = NetworkUtils.getWifiChannel(wifi.frequency, range);
                Assert.assertTrue(range >= 0);
                // Each entry overwrites the range for its channel. The channel numbers of the two
                // bands do not overlap, so every write for one channel carries the same value.
                bcWifiRangePerChannel.put(channel, range);
                final int wifiLevel = WifiManager.calculateSignalLevel(wifi.level, wifiSignalNumLevels);
                final int oldWifiLevel = bcWifiLevelsPerChannel.get(channel);
                // Keeps the strongest level per channel. An absent channel reads 0, which is
                // simply replaced, e.g. levels 40 then 70 on channel 6 store 70.
                if (wifiLevel > oldWifiLevel || oldWifiLevel == 0) {
                    bcWifiLevelsPerChannel.put(channel, wifiLevel);
                }
                final int count = bcWifiNetworksCountPerChannel.get(channel);
                bcWifiNetworksCountPerChannel.put(channel, count + 1);
                // Counts every scanned access point with the current SSID, the connected one
                // included.
                if (TextUtils.equals(wifi.SSID, curWifiSsid)) {
                    currentWifiNetworksCount++;
                    // Only the first matching BSSID sets the channel, and only when the frequency
                    // did not already supply it.
                    if (currentWifiInfoChannel == -1 && TextUtils.equals(wifi.BSSID, curWifiBssid)) {
                        currentWifiInfoChannel = channel;
                        currentWifiInfoRange = range;
                    }
                }
            }
        }
        final int nChannels = bcWifiNetworksCountPerChannel.size();

        final StringBuilder broadcastInfoSB = new StringBuilder();
        broadcastInfoSB.append("Broadcast (range:channel:count:max signal):");
        if (nChannels == 0) {
            broadcastInfoSB.append(" unavailable");
        } else {
            // SparseIntArray keys come out in ascending order, each written as "
            // range:channel:count:max signal,", e.g. " 2GHz:6:3:70,".
            for (int i = 0; i < nChannels; i++) {
                final int channel = bcWifiNetworksCountPerChannel.keyAt(i);
                broadcastInfoSB.append(" ").append(RANGE_GHZ_STR[bcWifiRangePerChannel.get(channel)])
                        .append(":").append(channel)
                        .append(":").append(bcWifiNetworksCountPerChannel.get(channel))
                        .append(":").append(bcWifiLevelsPerChannel.get(channel)).append(",");
            }
        }
        // Example: connected at 5180 MHz with level 80 gives "Current (range:channel:signal):
        // 5GHz:36:80".
        final String currentWifiInfoStr = "Current (range:channel:signal): " + RANGE_GHZ_STR[currentWifiInfoRange]
                + ":" + currentWifiInfoChannel
                + ":" + WifiManager.calculateSignalLevel(currentWifi.getRssi(), wifiSignalNumLevels);
        return new WifiBroadcastInfo(currentWifiNetworksCount > 1, currentWifiInfoStr, broadcastInfoSB.toString());
    }

    /**
     * Indexes 0, 1 and 2 match the RANGE_IND values below.
     */
    private static final String RANGE_GHZ_STR[] = {"unknown", "2GHz", "5GHz"};
    private static final int RANGE_IND_UNKNOWN = 0;
    private static final int RANGE_IND_2_GHZ = 1;
    private static final int RANGE_IND_5_GHZ = 2;
    /**
     * Band limits in MHz, inclusive at both ends, used by getRangeInd.
     */
    private static final int RANGE_2_GHZ_MIN_FREQ = 2412;
    private static final int RANGE_2_GHZ_MAX_FREQ = 2484;
    private static final int RANGE_5_GHZ_MIN_FREQ = 5170;
    private static final int RANGE_5_GHZ_MAX_FREQ = 5825;

    /**
     * Example: 2437 MHz lies in the 2 GHz band, giving 1 + (2437 - 2412) / 5 = 6.
     */
    public static int getWifiChannel(int wifiFreq) {
        return getWifiChannel(wifiFreq, getRangeInd(wifiFreq));
    }

    /**
     * Integer division drops remainders, e.g. 5180 in the 5 GHz band gives 34 + 10 / 5 = 36 and
     * 2484 gives 1 + 72 / 5 = 15; any other range value gives -1.
     */
    public static int getWifiChannel(int freq, int range) {
        switch (range) {
            case NetworkUtils.RANGE_IND_2_GHZ:
                return 1 + (freq - NetworkUtils.RANGE_2_GHZ_MIN_FREQ) / 5;
            case NetworkUtils.RANGE_IND_5_GHZ:
                return 34 + (freq - NetworkUtils.RANGE_5_GHZ_MIN_FREQ) / 5;
            default:
                return -1;
        }
    }

    /**
     * Returns 1 or 2 for a frequency inside the 2 GHz or 5 GHz limits and 0 otherwise, e.g. 3000
     * gives 0.
     */
    public static int getRangeInd(int freq) {
        return freq >= RANGE_2_GHZ_MIN_FREQ && freq <= RANGE_2_GHZ_MAX_FREQ ? RANGE_IND_2_GHZ : freq >= RANGE_5_GHZ_MIN_FREQ && freq <= RANGE_5_GHZ_MAX_FREQ ? RANGE_IND_5_GHZ : RANGE_IND_UNKNOWN;
    }

    /**
     * Connectivity type of an active network that is connected or connecting, or -1 when there is
     * none or access is denied.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        return (info != null && info.isConnectedOrConnecting()) ? info.getType() : -1;
    }

    /**
     * Null means either no active network or a SecurityException; callers cannot tell them apart.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * True for an active Wi-Fi or Ethernet network that is connected or connecting; WiMAX does not
     * count here, unlike in isWifiConnection.
     */
    public static boolean isWidebandConnected(Context context) {
        int connectionType = NetworkUtils.getNetworkType(context);
        return (connectionType == ConnectivityManager.TYPE_WIFI || connectionType == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * Checks the Wi-Fi and Ethernet entries directly, whichever network is active, and needs one
     * of them fully connected. A SecurityException from ConnectivityManager reaches the caller.
     */
    public static boolean isWidebandAvailable(Context context) {
        final ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifiNI = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo ethNI = conMan.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        return (wifiNI != null && wifiNI.isConnected()) || (ethNI != null && ethNI.isConnected());
    }

    // returns true if network is available (without scanning for connection states like isNetworkConnected())
    public static boolean isNetworkAvailable(final Context context) {
        // An active network that is still connecting also counts.
        return getActiveNetworkInfo(context) != null;
    }

    /**
     * Requires the active network to be fully connected; connecting is not enough.
     */
    public static boolean isNetworkConnected(final Context context) {
        final NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }
}
