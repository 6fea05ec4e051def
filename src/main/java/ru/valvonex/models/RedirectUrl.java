package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RedirectUrl as its object map (ru.valvonex.processor.RedirectUrlObjectMap) reads and writes it.
 */
public class RedirectUrl extends BaseValue {
    public String redirect_url;
    /** The payment system provider of the linked account; null when the answer names none. */
    public String ps_provider_key;

    public String getRedirectUrl() {
        return redirect_url;
    }

    public String getPsProviderKey() {
        return ps_provider_key;
    }
}
