package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentFormatsRequireSubscription as its object map (ru.valvonex.processor.ContentFormatsRequireSubscriptionObjectMap) reads and writes it.
 */
public class ContentFormatsRequireSubscription extends BaseValue {
    public String lang;
    public String langShortName;
    public String localizationTitle;
    public String selfname;
}
