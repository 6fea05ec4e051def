/*
 * Single-method callback; onClick receives a boolean hidden flag.
 */
package ru.valvonex.client.screensimpl.purchases;

public interface HiddenPurchasesClicked {
    void onClick(boolean hidden);

}
