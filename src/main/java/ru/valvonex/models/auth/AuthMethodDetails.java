package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.IviPurchase;

/**
 * AuthMethodDetails as its object map (ru.valvonex.processor.AuthMethodDetailsObjectMap) reads and writes it.
 */
public class AuthMethodDetails extends BaseValue {
    public IviPurchase subscription;
    public ExternalTokenDetails token;
}
