/*
 * Model that reads an array of poster images from the "poster_originals" JSON key.
 */
package ru.valvonex.models.user;

import ru.valvonex.models.content.Image;
import ru.valvonex.processor.Value;

public class MultiPageLandingCollectionItem {
    @Value(jsonKey = "poster_originals")
    public Image[] poster_originals;
}
