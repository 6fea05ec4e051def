package ru.valvonex.client.appcore.initializer;

/**
 * Declares no methods; the purchaser module factory only resolves it from its provider.
 */
public interface ThirdPartyOnPurchasedListenerProvider {
    /**
     * Default implementation is in ThirdPartyOnPurchasedListenerProviderImpl
     */
}
