/*
 * svodbuy_click event with the svod price as given and a login flag read from UserController when
 * the properties are built.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.UserController;

public class GrootSvodBuyData extends GRootData {
    private final double price;

    public GrootSvodBuyData(final double price) {
        super("svodbuy_click");
        this.price = price;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();
        object.put("authorizeduser", UserController.getInstance().isAuthorized() ? 1 : 0);
        object.put("price_svod", price);
        return object;
    }
}
