/*
 * Builds URL-encoded query strings for playback statistics and sends them over HTTP. The
 * get*Params builders join key=value pairs with "&", pass free-text values through encode and
 * finish with addDefault, which appends site, uid and an optional partner id. Callers either post
 * the string at once through requestServers or hand it to a StatSender through enqueRequest, which
 * always asks for a non-JSON POST. getRequestBuilderForProblemPlay instead fills a RequestBuilder
 * with named parameters for a playback-error report.
 */
package ru.valvonex.statistics;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;

public class ExtStatisticMethods {

    /**
     * Delivers one statistics request; enqueRequest passes it the url, the encoded data, the
     * method and the JSON flag.
     */
    public interface StatSender {
        void send(String url, String data, String method, boolean isJson);
    }

    /**
     * Passed to NetworkUtils.handleConnection as the timeout of every request made by
     * requestServers.
     */
    private final static int CONNECTION_TIMEOUT = 30000;

    /**
     * нужно использовать для отправки post запросов (N).
     *
     * @param url  - string с путем в статистику.
     * @param data - данные, которые нужно отправить по url в виде post запроса
     */
    public static void requestServers(String url, final String data) {
        // Sends the data form-encoded.
        requestServers(url, data, "POST", false);
    }

    public static void requestServers(String url, final String data, final String method, final boolean isJsonData) {
        final HashMap<String, String> requestProperties = new HashMap<>();
        // The JSON flag changes only the Content-Type header; the data string is sent as given in
        // either case.
        final String contentType = isJsonData ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded";
        requestProperties.put("Content-Type", contentType);

        // only POST requests carry the data as a body
        NetworkUtils.handleConnection(url, CONNECTION_TIMEOUT, requestProperties,
                "POST".equals(method) ? () -> data.getBytes(StandardCharsets.UTF_8) : null, null,
                inputStream -> {
                    // The response body is not read: the stream is closed at once and null is
                    // returned.
                    inputStream.close();
                    return null;
                }, null, null, false);
    }

    public static void addDefault(StringBuilder params, final String site, String uid) {
        // Example: site "my.site" and uid "u_1" append "site=my%2Esite&uid=u%5F1", then the
        // partner id pair when it is set; there is no leading "&", so the caller's own part must
        // already end with one.
        params.append("site");
        params.append("=");
        params.append(encode(site));
        params.append("&");
        params.append("uid");
        params.append("=");
        params.append(encode(uid));
        addPartnerId(params);
    }

    public static void addPartnerId(StringBuilder params) {
        // The partner id is appended without encode, and only when it is non-empty.
        if (!TextUtils.isEmpty(GeneralConstants.PARTNER_ID)) {
            params.append("&").append("partner_id").append("=").append(GeneralConstants.PARTNER_ID);
        }
    }

    public static String encode(String value) {
        // A null or empty value is returned unchanged.
        if (!TextUtils.isEmpty(value)) {
            try {
                // URLEncoder leaves "_" and "." as they are, so they are replaced afterwards:
                // "a_b.c" becomes "a%5Fb%2Ec", and spaces come out as "+".
                value = URLEncoder.encode(value, "UTF-8").replace("_", "%5F").replace(".", "%2E");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this only wraps the checked exception
                // that the signature requires.
                throw new RuntimeException(e);
            }
        }
        return value;
    }

    public static void enqueRequest(StatSender statSender, String methodUrl, String data) {
        // Always POST and form-encoded; whether and when the request goes out is up to the
        // StatSender.
        statSender.send(methodUrl, data, "POST", false);
    }

    public static StringBuilder getContentTimeParams(final int contentId, final String watchId, final int fromStart, final int watchSeconds,
                                                     final String site, final String uid, String iviUid, final int appVersion) {
        final StringBuilder params = new StringBuilder();

        // -1 means no content id. Example: contentId 5, watchId "w1", fromStart 0, watchSeconds 30
        // and appVersion 100 give
        // "contentid=5&watchid=w1&fromstart=0&seconds=30&app_version=100&", then iviuid if set,
        // then the default pairs; with -1 the string starts at "watchid=".
        if (contentId != -1) {
            params.append("contentid=");
            params.append(contentId);
            params.append("&");
        }
        params.append("watchid=");
        params.append(encode(watchId));
        params.append("&fromstart=");
        params.append(fromStart);
        params.append("&seconds=");
        params.append(watchSeconds);
        params.append("&app_version=");
        params.append(appVersion);
        params.append("&");
        L.l4("from_start:", fromStart, "SECONDS:", watchSeconds);

        if (!TextUtils.isEmpty(iviUid)) {
            // iviUid is appended as given, without encode, and keeps the trailing "&" that the
            // default pairs rely on.
            params.append("iviuid=").append(iviUid).append("&");
        }

        ExtStatisticMethods.addDefault(params, site, uid);

        return params;
    }

    public static StringBuilder getLoadTimeParams(final String watchId,
                                                  final int fromStart,
                                                  final int secondsToLoad,
                                                  final int duration,
                                                  final String contentFormat,
                                                  final int contentId,
                                                  final String site,
                                                  final String device,
                                                  final String uid,
                                                  final int typeId,
                                                  final int appVersion) {
        final StringBuilder params = new StringBuilder();

        // Key order: type_id, fromstart, duration, seconds (which carries secondsToLoad),
        // content_format, watchid, the optional contentid, device, app_version, then the default
        // pairs.
        params.append("type_id=");
        params.append(typeId);
        params.append("&fromstart=");
        params.append(fromStart);
        params.append("&duration=");
        params.append(duration);
        params.append("&seconds=");
        params.append(secondsToLoad);
        params.append("&content_format=");
        params.append(encode(contentFormat));
        params.append("&watchid=");
        params.append(encode(watchId));
        params.append("&");
        // contentid is left out only for -1; 0 and other negative values are written.
        if (contentId != -1) {
            params.append("contentid=");
            params.append(contentId);
            params.append("&");
        }
        params.append("device=");
        params.append(encode(device));
        params.append("&app_version=");
        params.append(appVersion);
        params.append("&");

        ExtStatisticMethods.addDefault(params, site, uid);

        return params;
    }

    public static RequestBuilder getRequestBuilderForProblemPlay(int contentId, String contentUrl, String errorType, int appVersion, String iviUid, int errorId, String site) {

        RequestBuilder rb = new RequestBuilder(null, Requester.PARTNER_ID_SETTER);
        // An errorId of 0 is left out.
        if (errorId != 0) {
            rb.putParam(errorId, "errorId");
        }
        // Both 0 and -1 mean no content id here, while the string builders skip only -1.
        if (contentId != 0 && contentId != -1) {
            rb.putParam(contentId, "contentid");
        }
        if (!TextUtils.isEmpty(errorType)) {
            rb.putParam(errorType, "error_type");
        }

        if (!TextUtils.isEmpty(contentUrl)) {
            rb.putParam(contentUrl, "content_url");
            String sessionId = Uri.parse(contentUrl).getQueryParameter("sessionID");
            if (sessionId != null) {
                rb.putParam(sessionId, "sessionid");
            }
        }

        if (!TextUtils.isEmpty(iviUid)) {
            rb.putParam(iviUid, "iviuid");
        }

        // These parameters are added every time, even when site is null or empty.
        rb.putParam(appVersion, "app_version");
        rb.putParam(site, "site");
        rb.putParam("Android", "platform");
        rb.putParam(Build.VERSION.RELEASE, "platform_version");
        rb.putParam(BrandModelProvider.getManufacturer(), "manufacturer");
        rb.putParam(Build.CPU_ABI, "cpu_arc");
        return rb;
    }

    public static void putLiveParams(int objectId, String objectType, StringBuilder sb, int epgId, boolean isTv) {
        // Each pair begins with "&", so sb must already hold a pair. Example: epgId -1, isTv
        // false, objectId 7 and objectType "x" append "&object_id=7&object_type=x"; epgId 3 with
        // isTv true puts "&epg_id=3&is_tv=true" in front of those.
        if (epgId > 0) {
            sb.append("&").append("epg_id").append("=").append(epgId);
        }

        if (isTv) {
            sb.append("&").append("is_tv").append("=").append(isTv);
        }

        sb.append("&").append("object_id").append("=").append(objectId);
        sb.append("&").append("object_type").append("=").append(objectType);
    }


    public static void loggerLoadingTimeInternal(String watchId,
                                                  int fromStart,
                                                  String contentFormat,
                                                  int secondsToLoad,
                                                  int duration,
                                                  String notEncodedUserAgent,
                                                  String deviceId,
                                                  int epgIdOrHideAd,
                                                  String uid,
                                                  int typeId,
                                                  String session,
                                                  int appVersion,
                                                  int contentId) {

        final StringBuilder sb = ExtStatisticMethods.getLoadTimeParams(watchId, fromStart, secondsToLoad, duration,
                contentFormat, epgIdOrHideAd, notEncodedUserAgent, deviceId, uid, typeId, appVersion);
        // The callers pass the object type as session; it is sent as object_type only when
        // non-blank.
        if (StringUtils.nonBlank(session)) {
            sb.append("&").append("object_type").append("=").append(session);
        }
        // object_id is added only for a positive contentId.
        if (contentId > 0) {
            sb.append("&").append("object_id").append("=").append(contentId);
        }
        // Posted at once through requestServers rather than queued through a StatSender.
        requestServers("https://l1.videoservice.example/logger/content/load/", sb.toString());
    }

    /**
     * A TV channel's loading time (typeId 1 to 3), queued through statSender to the loading-time
     * logger: the channel (contentId), the item played (its type and id), the position it loaded at
     * (time, sent as fromstart), the stream source, the seconds it took, the quality, device, app
     * version and ivi uid, then the default site and uid.
     */
    public static void loggerLoadingTimeTv(StatSender statSender,
                                           String contentId,
                                           int itemType,
                                           int itemId,
                                           int time,
                                           String src,
                                           int loadingTime,
                                           String site,
                                           String device,
                                           String uid,
                                           int typeId,
                                           int appVersion,
                                           int quality,
                                           String iviUid) {
        // Builds its own string instead of using getLoadTimeParams, because contentid here is a
        // string that goes through encode and is always present.
        final StringBuilder sb = new StringBuilder();
        sb.append("type_id=").append(typeId);
        sb.append("&contentid=").append(encode(contentId));
        sb.append("&item_type=").append(itemType);
        sb.append("&item_id=").append(itemId);
        sb.append("&fromstart=").append(time);
        sb.append("&seconds=").append(loadingTime);
        sb.append("&src=").append(encode(src));
        sb.append("&quality=").append(quality);
        sb.append("&device=").append(encode(device));
        sb.append("&app_version=").append(appVersion);
        sb.append("&");
        // A non-empty iviUid is added with its own trailing "&", keeping the "&" in front of the
        // default pairs.
        if (!TextUtils.isEmpty(iviUid)) {
            sb.append("iviuid=").append(iviUid).append("&");
        }
        addDefault(sb, site, uid);
        // Queued through statSender as a form-encoded POST rather than sent directly.
        enqueRequest(statSender, "https://l1.videoservice.example/logger/content/load/", sb.toString());
    }
}
