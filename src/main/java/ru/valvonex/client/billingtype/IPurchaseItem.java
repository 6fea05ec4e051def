package ru.valvonex.client.billingtype;

import android.os.Parcelable;

import org.json.JSONException;

/**
 * Basic interface for purchase items: Episode, Movie or Season
 */
public interface IPurchaseItem extends Parcelable {

    /**
     * @return Purchase item ID
     */
    int getId();

    /**
     * @return Purchase item title
     */
    String getName();

    /**
     * @return Purchase item price
     */
    int getPrice();

    /**
     * @return Product identifier, needed for in-app-purchase API
     */
    String getProductIdentifier();

    PurchaseItemType getType();

    /**
     * Payload is a keyword, will be sent back in response.
     *
     * @param postfixVariant can be any unique value.
     * @return payload, will be sent with request by Google
     * @throws JSONException if the payload can't be generated
     */
    String generatePayload(int postfixVariant) throws JSONException;

    /**
     * As far as this interface is common for all purchase items, some items may be virtual
     * With such flag we will not generate any Payment Possibility request.
     *
     * @return is item for purchase is valid, or virtual
     */
    boolean isValidPurchaseItem();

    /**
     * All purchase item types: TVOD, EST, SVOD
     */
    public enum PurchaseItemType {
        TVOD, EST, SVOD
    }

}
