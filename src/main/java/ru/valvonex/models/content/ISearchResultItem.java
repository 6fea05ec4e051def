package ru.valvonex.models.content;

public interface ISearchResultItem {
    /**
     * The kinds a search hit can be; Person is one implementer.
     */
    enum ItemType {
        VIDEO,
        COMPILATION,
        PERSON,
        COLLECTION,
        SEMANTIC_QUERY,
    }
}
