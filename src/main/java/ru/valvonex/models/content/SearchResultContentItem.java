/*
 * Adapts a userlist content item to search results, reporting its inherited title as the title
 * text and carrying an extra description string.
 */
package ru.valvonex.models.content;

public class SearchResultContentItem extends UserlistContent implements ISearchResultItem {
    private String mDescription;

    @Override
    public final String getTitleText() {
        return this.title;
    }

    public final String getDescription() {
        return mDescription;
    }
}
