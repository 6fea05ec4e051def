/*
 * Declares an empty interface with no methods for billing listeners.
 */
package ru.valvonex.billing;

public interface ThirdPartyOnPurchasedListener{
}
