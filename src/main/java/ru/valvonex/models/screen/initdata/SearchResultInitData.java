/*
 * Setup data for a search result screen, built either from content and person results or from a
 * recognized speech query alone. isSpeechRecognized tells the two cases apart.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.processor.Value;

public class SearchResultInitData extends ScreenInitData {
    @Value
    public CardlistContent[] contentItems;
    @Value
    public SearchResultPersonItem[] personItems;
    @Value
    public String query;
    @Value
    public boolean isSpeechRecognized = false;

    /**
     * Leaves isSpeechRecognized false and stores both arrays as given, by reference.
     */
    public static SearchResultInitData create(CardlistContent[] contentItems, SearchResultPersonItem[] personItems, String query) {
        SearchResultInitData data = new SearchResultInitData();
        data.contentItems = contentItems;
        data.personItems = personItems;
        data.query = query;
        return data;
    }

    /**
     * Sets both result arrays to null and isSpeechRecognized to true, so readers of contentItems
     * or personItems get null in this case and only the query text.
     */
    public static SearchResultInitData createFromSpeech(String query) {
        SearchResultInitData data = new SearchResultInitData();
        data.contentItems = null;
        data.personItems = null;
        data.query = query;
        data.isSpeechRecognized = true;
        return data;
    }
}
