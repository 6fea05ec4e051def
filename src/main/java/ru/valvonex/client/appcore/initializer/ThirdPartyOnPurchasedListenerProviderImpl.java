/*
 * Empty implementation of the empty ThirdPartyOnPurchasedListenerProvider interface.
 */
package ru.valvonex.client.appcore.initializer;

public final class ThirdPartyOnPurchasedListenerProviderImpl implements ThirdPartyOnPurchasedListenerProvider {

}
