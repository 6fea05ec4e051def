/*
 * Single no-argument callback fired for a promo change.
 */
package ru.valvonex.client.material.listeners;

public interface ChangePromoListener {

    void onChangePromo();

}
