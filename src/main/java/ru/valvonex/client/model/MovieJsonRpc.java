/*
 * Fetches extra data for one content id through a signed JSON-RPC call. It builds a request from
 * the id and the call context, sends it, logs the reply, checks it for errors, and maps the JSON
 * onto an AdditionalData value. JSON and RPC failures are thrown to the caller.
 */
package ru.valvonex.client.model;

import junit.framework.Assert;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.IviJsonRpc;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.AdditionalData;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.utils.Jsoner;
import ru.valvonex.framework.utils.L;

public class MovieJsonRpc extends IviJsonRpc {

    private final static String METHOD_CONTENT_GET_ADDITIONAL_DATA = "da.content.get_additional_data";
    public AdditionalData getAdditionalData(int contentId, RpcContext rpcContext, IAdvDatabase database) throws JSONException, JSONRPCException {
        // The parameters are the content id followed by the context serialised with its first flag
        // set to false, using the given database.
        final JSONObject jsonRequest = JSONRPCClient.createJsonRequestObject(METHOD_CONTENT_GET_ADDITIONAL_DATA, contentId, rpcContext.createJson(false, database));
        Assert.assertNotNull(jsonRequest);

        // The client is signed for this request using the base and current app versions from the
        // context, so this request object must be the one sent next.
        final JSONRPCClient client = tryToCreateSignedClient("https://api.videoservice.example/light/", rpcContext.baseAppVersion, rpcContext.getAppVersion(), jsonRequest);
        final JSONObject data = client.callJSONObject(jsonRequest);
        L.e("Video: " + data.toString());
        // Error checking runs before mapping, so an error reply is reported under this method's
        // name instead of being parsed as data.
        BaseRequester.checkErrors(data, METHOD_CONTENT_GET_ADDITIONAL_DATA);
        return Jsoner.read(data, AdditionalData.class);
    }
}
