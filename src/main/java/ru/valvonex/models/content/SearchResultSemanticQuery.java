package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * SearchResultSemanticQuery as its object map (ru.valvonex.processor.SearchResultSemanticQueryObjectMap) reads and writes it.
 */
public class SearchResultSemanticQuery extends BaseValue {
    public String title;
}
