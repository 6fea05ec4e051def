package ru.valvonex.models.content;

public interface ISearchResultItem {
    /** The text a search hit shows as its title. */
    String getTitleText();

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
