/*
 * Survey gallery state with a title, subtitle, collection items and a loaded flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class UnsubscribeSurveyGalleryState  extends ScreenState {

    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public boolean isLoaded;
    @Value
    public CollectionItemState[] items;

    public UnsubscribeSurveyGalleryState() {
    }

    /**
     * A null array leaves items null and isLoaded false, while any non-null array, even an empty
     * one, sets isLoaded true. Title and subtitle stay null.
     */
    public UnsubscribeSurveyGalleryState(CollectionItemState[] items) {
        if (items != null) {
            this.items = items;
            isLoaded = true;
        }
    }
}
