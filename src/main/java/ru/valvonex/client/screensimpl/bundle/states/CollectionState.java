/*
 * Header state for a collection. A null CollectionInfo gives a loading state in which every text
 * field is null.
 */
package ru.valvonex.client.screensimpl.bundle.states;

import android.text.TextUtils;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;

public class CollectionState extends ScreenState {

    @Value
    public String title;
    @Value
    public String about;
    @Value
    public String image;
    /**
     * No code here sets backgroundColor, so it stays 0.
     */
    @Value
    public int backgroundColor;
    @Value
    public boolean isLoading;

    public static CollectionState create(CollectionInfo collectionInfo) {
        return new CollectionState(collectionInfo);
    }

    private CollectionState(CollectionInfo collection) {
        if (collection != null) {
            title = collection.title;
            about = collection.abstract_field;
            // The image falls back in order: the collection's own image, then the poster path if a
            // poster exists and its path is non-empty, then null.
            image = collection.getImage() != null ? collection.getImage() : (collection.poster != null && !TextUtils.isEmpty(collection.poster.path)) ? collection.poster.path : null;
            isLoading = false;
        } else {
            isLoading = true;
        }
    }
}
