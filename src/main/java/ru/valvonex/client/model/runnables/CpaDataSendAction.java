/*
 * Statistics action that sends one CpaData record with Requester.sendCpa. The no-argument
 * constructor leaves mData unset, and send reads it without a null check, so mData must be filled
 * before send runs.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.tasks.BaseStatSendAction;

final class CpaDataSendAction extends BaseStatSendAction {
    @Value
    public CpaData mData;

    public CpaDataSendAction() {
        //nop
    }

    public CpaDataSendAction(CpaData data) {
        mData = data;
    }

    @Override
    protected void send() throws Exception {
        // UtmTerm goes to sendCpa as a separate uid argument, not as a request parameter.
        final String uid = mData.UtmTerm;
        final CpaData cpaData = mData;
        final RequestBuilder builder = new RequestBuilder();
        builder.putParam("partner", cpaData.UtmSource);
        builder.putParam("user_id", cpaData.UserId);
        builder.putParam("action", cpaData.Action);
        // A ContentId of -1 means no content id, so the parameter is omitted, and product_id is
        // likewise left out when null.
        if (cpaData.ContentId != -1) {
            builder.putParam("content_id", cpaData.ContentId);
        }
        if (cpaData.ProductId != null) {
            builder.putParam("product_id", cpaData.ProductId);
        }
        Requester.sendCpa(uid, builder);
    }
}
