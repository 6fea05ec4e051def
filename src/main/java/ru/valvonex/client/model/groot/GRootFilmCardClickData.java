/*
 * Describes the filmcard_click event: the content props plus the clicked button label and, for
 * EST, SVOD or TVOD products, a price key named after the paid type.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.utils.L;

public class GRootFilmCardClickData extends GRootContentData {


    private String buttonLabel;
    private int price;
    private String paidType;

    public GRootFilmCardClickData(GrootContentContext contentContext, Product product, String buttonLabel) {
        super("filmcard_click", contentContext);
        this.buttonLabel = buttonLabel;
        // Without a product, the price is 0 and the type token is AVOD.
        this.price = product == null ? 0 : product.product_price;
        this.paidType = product == null ? "AVOD" : product.getType().toString();
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject props = super.buildJSONProps();
        // Only the EST, SVOD and TVOD cases add a price key; any other type adds none, while
        // button_label is always added.
        switch (ContentUtils.ContentPaidType.fromToken(paidType)) {
            case EST:
                props.put("price_est", price);
                break;
            case SVOD:
                props.put("price_svod", price);
                break;

            case TVOD:
                props.put("price_tvod", price);
                break;
        }
        props.put("button_label", buttonLabel);
        L.dTag("GRootProps", props.toString());
        return props;
    }
}
