/*
 * Holds the search-bar icon as a screen state, built empty or from a drawable through the
 * constructor or the create factory.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;
import android.graphics.drawable.Drawable;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * Стейт иконки в строке поиска.
 *
 */
public class SearchQueryIconState extends ScreenState {
    @Value
    public int iconRes;
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null and
     * iconRes zero.
     */
    public Drawable icon;
    public SearchQueryIconState() {
    }


    public SearchQueryIconState(Drawable drawable) {
        this.icon = drawable;
    }

    public static SearchQueryIconState create(Drawable drawable) {
        return new SearchQueryIconState(drawable);
    }
}
