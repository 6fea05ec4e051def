/*
 * Sends a CPA postback as a GET request. The UTM term is appended to the postback path, and the
 * partner, user, action and optional content and product ids become query parameters. The response
 * stream is logged at debug level.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.CpaData;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.tasks.BaseStatSendAction;

public class CpaDataSendAction extends BaseStatSendAction {

    @Value
    public CpaData mData;

    /**
     * This constructor leaves mData null, and send reads it without a check, so it must be set
     * before send runs.
     */
    public CpaDataSendAction() {
    }

    public CpaDataSendAction(final CpaData data) {
        mData = data;
    }

    @Override
    public final void send() {
        final String url = "https://c.tracker.example/postback/" + mData.UtmTerm;
        final String action = mData.Action;
        final RequestBuilder reqBuilder = new RequestBuilder(url);
        reqBuilder.putParam(mData.UtmSource, "partner");
        reqBuilder.putParam(mData.UserId, "user_id");
        reqBuilder.putParam(action, "action");
        // A content id of -1 means there is none, so the parameter is left out, and a null product
        // id is left out the same way.
        if (mData.ContentId != -1) {
            reqBuilder.putParam(mData.ContentId, "content_id");
        }
        if (mData.ProductId != null) {
            reqBuilder.putParam(mData.ProductId, "product_id");
        }
        // Reading a Requester field makes sure its static setup has run before the request.
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        LogFacadeless:
        L.d("Response CPA : ", IviHttpRequester.requestGetStream(reqBuilder, null));
    }
}
