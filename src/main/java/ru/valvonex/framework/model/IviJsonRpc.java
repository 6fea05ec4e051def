/*
 * Calls the JSON-RPC content API over HTTPS. Each call builds a request object, picks the key
 * version and app version depending on casting, signs the URL with a server timestamp and the keys
 * registered for that version, sends the request and checks the answer for errors. The content
 * request also parses a VideoFull and stores its watchid in the context. The timestamp is cached
 * in static fields shared by all instances and is fetched again once it is empty or older than its
 * lifetime.
 */
package ru.valvonex.framework.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import junit.framework.Assert;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.RequestSignatureKeys;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.BlowfishCmac;
import ru.valvonex.framework.utils.HexUtils;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;

public class IviJsonRpc extends BaseIviJsonRpc {

    // url для доступа к RPC 2.0 сервису
    private static final String jsonRpcUrl = "https://api.videoservice.example/light/";

    // названия методов API
    private static final String METHOD_CONTENT_GET = "da.content.get";
    private static final String METHOD_CONTENT_WATCHED = "da.content.watched";
    private static final String METHOD_TIMESTAMP_GET = "da.timestamp.get";

    // время актуальности таймштампа
    // равно 8 минутам
    private static final long TIMESTAMP_LIFETIME_MILLIS = 480 * 1000;

    /**
     * Expiry moment of the cached timestamp in epoch milliseconds; the starting 0 is always in the
     * past, so the first call fetches a timestamp.
     */
    private static long sTimestampLifetime = 0;

    /**
     * Server timestamp string reused for signing until it expires.
     */
    private static String sTimestamp = null;

    @NonNull
    private String timestampGet() throws JSONRPCException {
        // A fetch at time T sets the expiry to T + 480000, so calls within the next 8 minutes
        // reuse the same string without a network round trip.
        if ((TextUtils.isEmpty(sTimestamp))||(sTimestampLifetime<System.currentTimeMillis())) {
            final JSONRPCClient client = createClient(jsonRpcUrl);
            L.dTag("JSONRPC", "Request: ", METHOD_TIMESTAMP_GET);
            sTimestamp = client.callString(METHOD_TIMESTAMP_GET);
            Assert.assertNotNull(sTimestamp);
            L.dTag("JSONRPC", "Answer: ", sTimestamp);
            sTimestampLifetime = System.currentTimeMillis()+TIMESTAMP_LIFETIME_MILLIS;
        }
        return sTimestamp;
    }

    /**
     * The signature covers the timestamp text directly followed by the data text, e.g. "ts" +
     * "{...}" hashed as "ts{...}" in the platform default charset, and is returned hex encoded.
     */
    private static String calcSignWithTimestamp(@NonNull String timestamp, @NonNull String data, RequestSignatureKeys keys) {
        Assert.assertNotNull(data);
        // вычисляем подпись
        final byte[] sign = BlowfishCmac.calculateHash((timestamp + data).getBytes(), keys);
        // вернет подпись в hex-формате
        return HexUtils.toHex(sign);
    }


    /**
     * Without keys for baseAppVersion the plain URL is used and no timestamp is fetched; with
     * keys, app_version, ts and the lower-cased sign are appended. The signature covers
     * jo.toString() as it is at this moment, and callers send that same object right after.
     */
    protected JSONRPCClient tryToCreateSignedClient(@NonNull String jsonRpcUrl, int baseAppVersion, int appversion, @NonNull JSONObject jo) throws JSONRPCException {
        final RequestSignatureKeys keys = RequestSignatureKeysHolder.getKeys(baseAppVersion);
        String url = jsonRpcUrl;
        if (keys!=null) {
            String timestamp = timestampGet();
            String sign = calcSignWithTimestamp(timestamp, jo.toString(),keys);
            url = jsonRpcUrl +
                    "?app_version=" + appversion +
                    "&ts=" + timestamp +
                    "&sign=" + sign.toLowerCase();
        }
        else {
            L.dTag("JSONRPC", "Keys not found");
        }
        return createClient(url);
    }



    /**
     * Same as contentGet with casting forced on.
     */
    public VideoFull contentGetForCastAfterCheck(RpcContext rpcContext, IAdvDatabase advDatabase, int contentId) throws JSONRPCException, JSONException {
        return contentGet(rpcContext, advDatabase, contentId, true);
    }


    /**
     * With casting, castAppVersion is used both to look up the keys and as the app_version
     * parameter; otherwise keys come from baseAppVersion while the URL carries getAppVersion().
     */
    public VideoFull contentGet(RpcContext rpcContext, IAdvDatabase advDatabase, int contentId, boolean forCasting) throws JSONException, JSONRPCException {
            final int baseAppVersion;
        if (forCasting) {
            baseAppVersion = rpcContext.castAppVersion;
        }
        else {
            baseAppVersion = rpcContext.baseAppVersion;
        }
        int appVersion2;
        if (forCasting) {
            appVersion2 =rpcContext.castAppVersion;
        }
        else {
            appVersion2 = rpcContext.getAppVersion();
        }

        final JSONObject requestData = JSONRPCClient.createJsonRequestObject(METHOD_CONTENT_GET, contentId, rpcContext.createJson(forCasting, advDatabase));
        final JSONRPCClient client = tryToCreateSignedClient(jsonRpcUrl, baseAppVersion, appVersion2, requestData);
        L.dTag("JSONRPC", "Request: ", requestData);

        JSONObject jo = client.callJSONObject(requestData);

        L.dTag("JSONRPC", "Answer: ", jo);

        // Errors are checked before parsing, so a failed answer never reaches Jsoner.
        BaseRequester.checkErrors(jo, METHOD_CONTENT_GET);

        VideoFull vf = Jsoner.read(jo, VideoFull.class);
        // Side effect: the context keeps the watchid of the content fetched last.
        rpcContext.watchid = vf.watchid;

        L.dTag("VideoFull", "Files:");
        for (MediaFile mf : vf.files) {
            L.dTag("VideoFull", mf.toString());
        }

        return vf;
    }

    /**
     * Uses the same version choice as contentGet, but the request context is supplied by the
     * caller and the answer is only checked for errors, not parsed.
     */
    public void contentWatched(RpcContext rpcContext, JSONObject jsonContext, long contentId, boolean forCasting) throws JSONRPCException {
        final int baseAppVersion;
        if (forCasting) {
            baseAppVersion = rpcContext.castAppVersion;
        }
        else {
            baseAppVersion = rpcContext.baseAppVersion;
        }
        int appVersion2;
        if (forCasting) {
            appVersion2 =rpcContext.castAppVersion;
        }
        else {
            appVersion2 = rpcContext.getAppVersion();
        }

        final JSONObject requestData = JSONRPCClient.createJsonRequestObject(METHOD_CONTENT_WATCHED, contentId, jsonContext);
        final JSONRPCClient client = tryToCreateSignedClient(jsonRpcUrl, baseAppVersion, appVersion2, requestData);
        L.dTag("JSONRPC", "Request: ", requestData);

        JSONObject jo = client.callJSONObject(requestData);

        L.dTag("JSONRPC", "Answer: ", jo);

        BaseRequester.checkErrors(jo, METHOD_CONTENT_WATCHED);
    }

}
