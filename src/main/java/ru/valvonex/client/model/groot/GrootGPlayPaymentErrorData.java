/*
 * Payment error event that adds a reason string, such as REASON_CLOSED or REASON_ERROR, and a
 * numeric code to the payment properties.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;

public class GrootGPlayPaymentErrorData extends GrootGPlayPaymentData {
    public final static String REASON_CLOSED = "closed";
    public final static String REASON_ERROR = "error";

    private String mReason;
    private int mErrorCode;

    public GrootGPlayPaymentErrorData(IPurchaseItem item, GrootContentContext context, String reason) {
        // Reports -1 when no code is known, so the code property is always present.
        this(item, context, reason, -1);
    }

    public GrootGPlayPaymentErrorData(IPurchaseItem item, GrootContentContext context, String reason, int errorCode) {
        super("payment_error", item, context);
        mReason = reason;
        mErrorCode = errorCode;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();
        object.put("reason", mReason);
        object.put("code", mErrorCode);
        return object;
    }
}
