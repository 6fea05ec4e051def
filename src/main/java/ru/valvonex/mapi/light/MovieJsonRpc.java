/*
 * Fetches additional data for movies through signed JSON-RPC calls, either one movie per request
 * or many movies in one batch. Each call picks an app version, a signing-key version and a subsite
 * from the RpcContext, and builds the parameter object. It then signs the exact request text with
 * the keys for that version and maps the JSON reply onto AdditionalData with JacksonJsoner.
 */
package ru.valvonex.mapi.light;

import org.alexd.jsonrpc.JSONRPCClient;
import org.json.JSONObject;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.AdditionalData;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.utils.Assert;

/**
 * @see org.alexd.jsonrpc.JSONRPCClient
 */
public class MovieJsonRpc extends IviJsonRpc {

    public AdditionalData getAdditionalData(final int movieId, final RpcContext context, final IAdvDatabase database, final String watchHistory, final boolean isCast) throws Exception {
        // With isCast true, both versions and the subsite come from the cast fields of the
        // context. Otherwise the app version comes from getAppVersion(false) while the keys follow
        // baseAppVersion, so the two versions can differ.
        final int appVersion = isCast ? context.castAppVersion : context.getAppVersion(isCast);
        final int keysVersion = isCast ? context.castAppVersion : context.baseAppVersion;
        final String subsite = isCast ? AppConfiguration.getSubsite(context.castSubsiteId) : AppConfiguration.getSubsite(context.actualSubsiteId);
        final JSONObject jsonObject = context.createJson(database, watchHistory, appVersion, subsite);
        final JSONObject json = JSONRPCClient.createJsonRequestObject("da.content.get_additional_data", movieId, jsonObject);
        Assert.assertNotNull(json);
        // The signature is computed over json.toString(), and the same text is sent on the next
        // line, so the request object must not change between the two calls.
        final JSONRPCClient client = tryToCreateSignedClient("https://api.video-service.example/light/", appVersion, json.toString(), RequestSignatureKeysHolder.getKeys(keysVersion));
        final JSONObject response = client.callJSONObject(json.toString());
        final String result = response.toString();
        L.d("Video: " + result);
        // A reply carrying an error key is read as an ErrorObject and handed to
        // Requester.checkErrors; if that returns, the caller gets null instead of data.
        if (result == null || response.has("error")) {
            ErrorObject errorObject = JacksonJsoner.read(result, ErrorObject.class);
            Requester.checkErrors(errorObject, "da.content.get_additional_data");
            return null;
        } else {
            return JacksonJsoner.read(result, AdditionalData.class);
        }
    }

    public AdditionalData[] getAdditionDataBatch(final RpcContext context, final int[] movieIds, final String watchHistory) throws Exception {
        final int appVersion = context.getAppVersion(false);
        final int keysVersion = context.baseAppVersion;
        final String subsite = AppConfiguration.getSubsite(context.actualSubsiteId);
        final SharedJsonResultParser shareHandler = new SharedJsonResultParser<AdditionalData>(
                new AdditionalDataJsonParser("da.content.get_additional_data"));
        final int length = movieIds.length;
        final BatchRequestSession session = new BatchRequestSession(shareHandler);
        final JSONObject jsonObject = context.createJson(watchHistory, appVersion, subsite, false);
        // Request ids start at 1 and follow the order of movieIds, so movie i gets id i + 1; every
        // request shares the same parameter object.
        int id = 1;
        for (int i = 0; i < length; i++) {
            final int curId = id++;
            final JSONObject json = JSONRPCClient.createJsonRequestObject("da.content.get_additional_data", movieIds[i], jsonObject);
            session.addRequest(curId, json);
        }

        final String rawRequest = session.getBatchRequestJsonString();
        L.dTag("JSONRPC", "Request: ", rawRequest);
        final JSONRPCClient client = tryToCreateSignedClient("https://api.video-service.example/light/", appVersion, rawRequest, RequestSignatureKeysHolder.getKeys(keysVersion));
        session.callBatchRequest(client);
        final AdditionalData[] dataList = new AdditionalData[length];
        // Results are looked up by the same ids. For movieIds {10, 20}, the reply with id 1 fills
        // slot 0 (movie 10) and id 2 fills slot 1, so the output keeps the input order.
        for (int i = 0; i < length; i++) {
            dataList[i] = (AdditionalData) shareHandler.parseResult(i + 1);
        }

        return dataList;

    }
}
