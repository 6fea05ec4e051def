/*
 * Holds a category's id and title, set either directly or by copying them from a TvCategory.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.tv.TvCategory;

/**
 * TvCategoryItemState as its object map (ru.valvonex.processor.TvCategoryItemStateObjectMap) reads and writes it.
 */
public class TvCategoryItemState extends ScreenState {
    public int id;
    public String title;

    public TvCategoryItemState() {
    }

    public TvCategoryItemState(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TvCategoryItemState(TvCategory category) {
        // A null category leaves id at 0 and title at null, the field defaults, instead of
        // throwing.
        if (category != null) {
            this.id = category.id;
            this.title = category.title;
        }
    }
}
