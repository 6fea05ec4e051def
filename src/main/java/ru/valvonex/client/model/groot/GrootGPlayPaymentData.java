/*
 * Base payment analytics event that describes the purchased item, where it was offered and the
 * user's login state. FormOpen, FormClose and Successful only supply the event name, while the
 * error event adds a reason and a code.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.model.UserController;

public class GrootGPlayPaymentData extends GRootData {

    private IPurchaseItem item;
    private GrootContentContext context;

    public GrootGPlayPaymentData(String eventName, IPurchaseItem item, GrootContentContext context) {
        super(eventName);

        this.item = item;
        this.context = context;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();

        object.put("payment_method", "inapp");

        // Without a context, no rotator or content id is sent; a rotator id of zero or less is
        // also left out.
        if (context != null) {
            if (context.rotatorId > 0) object.put("rotator_id", context.rotatorId);

            // contentInfo must be non-null whenever a context is given.
            int contentId = context.contentInfo.id;
            if (context.contentInfo.isVideo) {
                object.put("content_id", contentId);
            } else {
                object.put("compilation_id", contentId);
            }
        }

        // block_id and the login flag are read when buildJSONProps runs, not when the event is
        // constructed.
        object.put("block_id", GRootHelper.getCurrentBlockId());
        object.put("authorizeduser", UserController.getInstance().isAuthorized() ? 1: 0);
        // item must be non-null; at most one of these flags is 1.
        object.put("monetization_est", item.getType() == IPurchaseItem.PurchaseItemType.EST ? 1: 0);
        object.put("monetization_tvod", item.getType() == IPurchaseItem.PurchaseItemType.TVOD ? 1: 0);
        object.put("monetization_svod", item.getType() == IPurchaseItem.PurchaseItemType.SVOD ? 1: 0);

        final String priceParamName = getPriceParamName(item);
        if (priceParamName != null) {
            object.put(priceParamName, item.getPrice());
        }

        return object;
    }

    /**
     * Maps the item type to its price property; for example, TVOD gives price_tvod. Any other type
     * yields null, and then no price is written.
     */
    private String getPriceParamName(IPurchaseItem item) {
        String result = null;
        final IPurchaseItem.PurchaseItemType type = item.getType();
        if (type.equals(IPurchaseItem.PurchaseItemType.EST)) {
            result = "price_est";
        } else if (type.equals(IPurchaseItem.PurchaseItemType.TVOD)) {
            result = "price_tvod";
        } else if (type.equals(IPurchaseItem.PurchaseItemType.SVOD)) {
            result = "price_svod";
        }
        return result;
    }

}
