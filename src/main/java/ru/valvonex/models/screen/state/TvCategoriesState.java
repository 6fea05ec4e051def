package ru.valvonex.models.screen.state;

/**
 * TvCategoriesState as its object map (ru.valvonex.processor.TvCategoriesStateObjectMap) reads and writes it.
 */
public class TvCategoriesState extends ScreenState {
    public TvCategoryItemState[] categories;
    public int currentCategory;
}
