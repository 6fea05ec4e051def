/*
 * Describes the filmcard_tap event: the content props plus one price key for each EST, TVOD and
 * SVOD product the content offers.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.model.value.Product;

public class GRootFilmCardTapData extends GRootContentData {

    /**
     * Sentinel meaning no product of that type was found; such prices are left out of the props.
     */
    private static final int PRICE_EMPTY = -1;

    public int priceEst = PRICE_EMPTY;
    public int priceTvod = PRICE_EMPTY;
    public int priceSvod = PRICE_EMPTY;

    public GRootFilmCardTapData(GrootContentContext contentContext) {
        super("filmcard_tap", contentContext);


        final Product[] products = contentContext.contentInfo.products;
        if (products != null) {
            // If several products share a type, the last one's price is kept; products of other
            // types are ignored.
            for (Product product : products) {
                IPurchaseItem.PurchaseItemType type = product.getType();
                if (type.equals(IPurchaseItem.PurchaseItemType.EST)) {
                    priceEst = product.getPrice();
                } else if (type.equals(IPurchaseItem.PurchaseItemType.TVOD)) {
                    priceTvod = product.getPrice();
                } else if (type.equals(IPurchaseItem.PurchaseItemType.SVOD)) {
                    priceSvod = product.getPrice();
                }
            }
        }
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject props = super.buildJSONProps();
        // Example: with one EST product priced 299 and no others, only price_est is added.
        if (priceEst != PRICE_EMPTY) {
            props.put("price_est", priceEst);
        }
        if (priceSvod != PRICE_EMPTY) {
            props.put("price_svod", priceSvod);
        }
        if (priceTvod != PRICE_EMPTY) {
            props.put("price_tvod", priceTvod);
        }

        return props;
    }
}
