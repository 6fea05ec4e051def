package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardLocalizationLang as its object map (ru.valvonex.processor.ContentCardLocalizationLangObjectMap) reads and writes it.
 */
public class ContentCardLocalizationLang extends BaseValue {
    public int id;
    public String name;
    public String title;
}
