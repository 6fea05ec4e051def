package ru.valvonex.models.screen.state;

import ru.valvonex.models.tv.TvCategory;

/**
 * TvCategoriesState as its object map (ru.valvonex.processor.TvCategoriesStateObjectMap) reads and writes it.
 */
public class TvCategoriesState extends ScreenState {
    public TvCategoryItemState[] categories;
    public int currentCategory;

    public TvCategoriesState() {
    }

    public TvCategoriesState(int currentCategory, TvCategoryItemState[] categories) {
        this.currentCategory = currentCategory;
        this.categories = categories;
    }

    /** The categories as items, none of them selected (currentCategory -1). */
    public TvCategoriesState(TvCategory[] categories) {
        this.currentCategory = -1;
        if (categories != null) {
            this.categories = new TvCategoryItemState[categories.length];
            for (int i = 0; i < categories.length; i++) {
                this.categories[i] = new TvCategoryItemState(categories[i]);
            }
        }
    }
}
