/*
 * Screen input for search results: the query, whether it came from speech recognition, arrays of
 * content and person results, and a view passed along as the shared view.
 */
package ru.valvonex.models.screen;

import android.view.View;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.processor.Value;

public class SearchResultInitData extends ScreenInitData {
    @Value
    public String query;

    @Value
    public boolean isSpeechRecognized = false;
    @Value
    public CardlistContent[] contentItems;
    @Value
    public SearchResultPersonItem[] personItems;

    @Value
    public View sharedView;
}
