/*
 * page_view event for a content page. On top of the GRootContentData properties, it records the
 * price of each offered product type and the content's inQueue flag, all taken from the content
 * info at construction.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.model.value.Product;

public class GrootPageContentData extends GRootContentData {

    /**
     * Marks a type with no product; -1 keeps it distinct from a price of zero, which is still
     * sent.
     */
    private static final int PRICE_EMPTY = -1;

    public int priceEst = PRICE_EMPTY;
    public int priceTvod = PRICE_EMPTY;
    public int priceSvod = PRICE_EMPTY;
    public boolean isInQueue = false;

    public GrootPageContentData(GrootContentContext contentContext) {
        super("page_view", contentContext);

        final Product[] products = contentContext.contentInfo.products;
        if (products != null) {
            // If several products share a type, the last one's price is kept; a null products
            // array leaves every price at PRICE_EMPTY.
            for (Product product : products) {
                final IPurchaseItem.PurchaseItemType type = product.getType();
                if (type.equals(IPurchaseItem.PurchaseItemType.EST)) {
                    priceEst = product.getPrice();
                } else if (type.equals(IPurchaseItem.PurchaseItemType.TVOD)) {
                    priceTvod = product.getPrice();
                } else if (type.equals(IPurchaseItem.PurchaseItemType.SVOD)) {
                    priceSvod = product.getPrice();
                }
            }
        }

        isInQueue = contentContext.contentInfo.inQueue;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();

        // Only prices that were found are sent: content with just an SVOD product priced 299 gets
        // price_svod 299 and no est or tvod key.
        if (priceEst != PRICE_EMPTY) {
            object.put("price_est", priceEst);
        }

        if (priceSvod != PRICE_EMPTY) {
            object.put("price_svod", priceSvod);
        }

        if (priceTvod != PRICE_EMPTY) {
            object.put("price_tvod", priceTvod);
        }

        object.put("page", "Content");
        object.put("isinqueue", isInQueue ? 1: 0);

        return object;
    }
}
