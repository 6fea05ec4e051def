/*
 * Screen state for the search field's text, focus and selection.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * Стейт текста в строке поиска.
 *
 */
public class SearchQueryState extends ScreenState {
    @Value
    public boolean isFocused;
    @Value
    public int selection;

    @Value
    public String query;
    /**
     * Leaves query null, isFocused false and selection 0.
     */
    public SearchQueryState() {
    }


    public SearchQueryState(String query) {
        this.query = query;
    }

    public static SearchQueryState create(String query) {
        return new SearchQueryState(query);
    }

    /**
     * Returns an empty query rather than null.
     */
    public static SearchQueryState clear(){
        return new SearchQueryState("");
    }
}
