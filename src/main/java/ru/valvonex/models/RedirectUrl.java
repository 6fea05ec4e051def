package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RedirectUrl as its object map (ru.valvonex.processor.RedirectUrlObjectMap) reads and writes it.
 */
public class RedirectUrl extends BaseValue {
    public String redirect_url;
}
