/*
 * Purchase item for a subscription, filled either from keyed JSON fields through GrandValue or
 * from a Product whose type is svod, and exposed to billing code through the IPurchaseItem
 * methods. A subscriptionId of -1 marks an item that was never filled, and isValidPurchaseItem
 * rejects it. generatePayload packs the user id and the subscription id into a JSON string.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.utils.L;

public class Subscription extends GrandValue implements IPurchaseItem {

    public static final Parcelable.Creator<Subscription> CREATOR = getCreator(Subscription.class);

    public static final String USER_ID = "user_id";

    private static final String TITLE = "title";
    private static final String PRODUCT_IDENTIFIER = "product_identifier";
    private static final String SUBSCRIPTION_PRICE = "subscription_price";
    private static final String SUBSCRIPTION_ID = "subscription_id";

    @Value(key = TITLE)
    public String title = null;

    @Value(key = PRODUCT_IDENTIFIER)
    public String productIdentifier = null;

    @Value(key = SUBSCRIPTION_PRICE)
    public double subscriptionPrice = -1;

    @Value(key = SUBSCRIPTION_ID)
    public int subscriptionId = -1;


    public Subscription() { /* empty */ }

    /**
     * Throws IllegalArgumentException for any product_type other than svod, before any field is
     * copied.
     */
    public Subscription(Product product) {
        if (!product.product_type.equals("svod")) {
            throw new IllegalArgumentException("Cannot create Subscription: product_type isn't SVOD");
        }

        subscriptionId = product.subscription_id;
        productIdentifier = product.product_identifier;
        subscriptionPrice = product.subscription_price;
        title = product.product_title;
    }

    @Override
    public int getId() {
        return subscriptionId;
    }

    @Override
    public String getProductIdentifier() {
        return productIdentifier;
    }

    @Override
    public int getPrice() {
        // The cast truncates toward zero, so a price of 199.99 becomes 199 and the unset default
        // -1.0 becomes -1.
        return (int)subscriptionPrice;
    }

    @Override
    public boolean isValidPurchaseItem() {
        return subscriptionId != -1;
    }

    @Override
    public String generatePayload(int userId) throws JSONException {

        // For user 7 and subscription 12, the payload holds user_id 7 and subscription_id 12; the
        // subscription_id key reuses the same constant as the field mapping.
        JSONObject object = new JSONObject();
        object.put(USER_ID, userId);
        object.put(SUBSCRIPTION_ID, getId());
        String payload = object.toString();

        L.d("Payload for SVOD purchase: ", payload);

        return payload;
    }

    @Override
    public PurchaseItemType getType() {
        return PurchaseItemType.SVOD;
    }

    @Override
    public String getName() {
        return title;
    }
}
