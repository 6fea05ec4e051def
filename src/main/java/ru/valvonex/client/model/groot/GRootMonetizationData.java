/*
 * Analytics event that marks the purchase model as four 0/1 monetization fields, passing
 * operationId to the GRootData constructor.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.utils.L;

public class GRootMonetizationData extends GRootData {
    protected IPurchaseItem.PurchaseItemType paidType;

    public GRootMonetizationData(IPurchaseItem.PurchaseItemType paidType, long expired, String operationId) {
        super(operationId);

        this.paidType = paidType;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject obj = super.buildJSONProps();

        // A null type gives avod 1 and the rest 0. Otherwise avod is 0 and the matching one of
        // est, tvod or svod is 1; for example, TVOD gives avod 0, est 0, tvod 1, svod 0.
        if (paidType == null) {
            obj.put("monetization_avod", 1);
            obj.put("monetization_est", 0);
            obj.put("monetization_tvod", 0);
            obj.put("monetization_svod", 0);
        } else {
            obj.put("monetization_avod", paidType == null ? 1 : 0);
            obj.put("monetization_est", paidType.equals(IPurchaseItem.PurchaseItemType.EST) ? 1 : 0);
            obj.put("monetization_tvod", paidType.equals(IPurchaseItem.PurchaseItemType.TVOD) ? 1 : 0);
            obj.put("monetization_svod", paidType.equals(IPurchaseItem.PurchaseItemType.SVOD) ? 1 : 0);
        }

        L.dTag("GRootMonetization", obj.toString());
        return obj;
    }
}
