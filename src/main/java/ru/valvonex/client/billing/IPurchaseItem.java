/*
 * Describes a purchasable item by id, store product id and price.
 */
package ru.valvonex.client.billing;

public interface IPurchaseItem {

    int getId();

    String getProductIdentifier();

    int getPrice();

    boolean isValidPurchaseItem();

}
