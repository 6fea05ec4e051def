/*
 * A user-list entry with its own poster images, from which getPosterUrl picks the url for a key.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class PurchasedCollection extends UserlistContent {
    @Value(jsonKey = "poster")
    public Image[] poster = null;

    @Override
    public final String getPosterUrl(final String key) {
        return IBackgroundHolder.getImageUrl(poster, key, null);
    }
}
