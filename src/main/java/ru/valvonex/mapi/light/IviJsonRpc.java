package ru.valvonex.mapi.light;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONObject;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.BlowfishCmac;
import ru.valvonex.tools.RequestSignatureKeys;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.HexUtils;

public class IviJsonRpc extends BaseIviJsonRpc {
    /**
     * Static, so one cached server timestamp and its expiry in epoch milliseconds are shared by
     * all instances.
     */
    public static String sTimestamp;
    public static long sTimestampLifetime;

    public void contentWatched(final RpcContext context,
                               final JSONObject params,
                               final long requestId,
                               final boolean isCast,
                               final RequestSignatureKeys keys) throws JSONRPCException, IOException {
        final int appVersion = isCast ? context.castAppVersion : context.getAppVersion(isCast);
        final JSONObject mediaWatchedJsonRequest = JSONRPCClient.createJsonRequestObject("da.content.watched", requestId, params);
        final String url = "https://api.vendor.example/light/";
        // The signature covers this exact toString() output, and the same output is sent below, so
        // the sent body matches what was signed.
        final JSONRPCClient client = tryToCreateSignedClient(url, appVersion, mediaWatchedJsonRequest.toString(), keys);
        L.dTag("JSONRPC", "Request: ", mediaWatchedJsonRequest);
        final JSONObject answer = client.callJSONObject(mediaWatchedJsonRequest.toString());
        L.dTag("JSONRPC", "Answer: ", answer);
        if (null != answer) {
            final ErrorObject errorObject = JacksonJsoner.read(answer.toString(), ErrorObject.class);
            Requester.checkErrors(errorObject, "da.content.watched");
        }
    }

    /**
     * The content's files to play (da.content.get). The cast fields of the context (app version,
     * subsite) are used for a cast. The answer's watch id is kept in the context for the later
     * calls of the same watch.
     */
    public VideoFull contentGet(final RpcContext context,
                                final int contentId,
                                final boolean isCast,
                                final String userAbBucket,
                                final RequestSignatureKeys keys) throws Exception {
        return callVideoFull("da.content.get", context, contentId, isCast, userAbBucket, keys);
    }

    /**
     * The same request for a replay of the content (isRepeat): the light server takes no repeat
     * flag, so the request does not differ.
     */
    public VideoFull contentGet(final RpcContext context,
                                final int contentId,
                                final boolean isCast,
                                final boolean isRepeat,
                                final String userAbBucket,
                                final RequestSignatureKeys keys) throws Exception {
        return contentGet(context, contentId, isCast, userAbBucket, keys);
    }

    /** The content's files to download (da.content.download); never for a cast. */
    public VideoFull contentDownload(final RpcContext context,
                                     final int contentId,
                                     final String userAbBucket,
                                     final RequestSignatureKeys keys) throws Exception {
        return callVideoFull("da.content.download", context, contentId, false, userAbBucket, keys);
    }

    /**
     * Calls method for the content with the context as the light server takes it (the user's AB
     * bucket added when known); null when the server answers an error (VideoFullJsonParser).
     */
    private VideoFull callVideoFull(final String method,
                                    final RpcContext context,
                                    final int contentId,
                                    final boolean isCast,
                                    final String userAbBucket,
                                    final RequestSignatureKeys keys) throws Exception {
        final int appVersion = context.getAppVersion(isCast);
        final String subsite = AppConfiguration.getSubsite(isCast ? context.castSubsiteId : context.actualSubsiteId);
        final JSONObject params = context.createJson(null, appVersion, subsite, false);
        if (!TextUtils.isEmpty(userAbBucket)) {
            params.put("user_ab_bucket", userAbBucket);
        }
        // The signature covers this exact text, and the same text is sent.
        final String request = JSONRPCClient.createJsonRequestObject(method, contentId, params).toString();
        final JSONRPCClient client = tryToCreateSignedClient("https://api.vendor.example/light/", appVersion, request, keys);
        L.dTag("JSONRPC", "Request: ", request);
        final VideoFullJsonParser parser = new VideoFullJsonParser(method);
        parser.setResultJson(client.callJSONObject(request));
        final VideoFull videoFull = parser.parseResult();
        if (videoFull != null) {
            context.watchid = videoFull.watchid;
        }
        return videoFull;
    }

	public JSONRPCClient tryToCreateSignedClient(@NonNull String url, int app_version, @NonNull String methodsData, RequestSignatureKeys keys) throws JSONRPCException {
		url = UrlReplacer.applyUrlReplacement(url);
		if (keys == null) {
			L.dTag("JSONRPC", "Keys not found");
			// This throws Error, not an exception, so callers catching Exception do not intercept
			// it.
			throw new Error("where is the key?");
		}

		// the server timestamp is cached for 8 minutes
		if (TextUtils.isEmpty(sTimestamp) ||
				sTimestampLifetime < System.currentTimeMillis()) {
			JSONRPCClient client = createClient("https://api.vendor.example/light/");
			L.dTag("JSONRPC", "Request: ", "da.timestamp.get");
			sTimestamp = client.callString("da.timestamp.get");
			Assert.assertNotNull(sTimestamp);
			L.dTag("JSONRPC", "Answer: ", sTimestamp);

			// 8 minutes is 480000 ms. For example, a timestamp fetched at time t is reused until t
			// + 480000.
			sTimestampLifetime = System.currentTimeMillis() + (8L * 60 * 1000);
		}
		final String ts = sTimestamp;
		Assert.assertNotNull(methodsData);
		// The signed input is the timestamp string followed directly by the request body.
		final byte[] sign = BlowfishCmac.calculateHash((ts + methodsData).getBytes(), keys);

		return createClient(
				url + "?app_version=" + app_version + "&ts=" + ts + "&sign=" + HexUtils.toHex(sign).toLowerCase());
	}



}
