package ru.valvonex.models.billing.subscription;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PageElement as its object map (ru.valvonex.processor.PageElementObjectMap) reads and writes it.
 */
public class PageElement extends BaseValue {
    public ElementType element_type;
    public String text;
    public TextType text_type;
}
