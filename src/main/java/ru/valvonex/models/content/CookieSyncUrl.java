package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CookieSyncUrl as its object map (ru.valvonex.processor.CookieSyncUrlObjectMap) reads and writes it.
 */
public class CookieSyncUrl extends BaseValue {
    public String title;
    public long ttlSeconds;
    public String url;
}
