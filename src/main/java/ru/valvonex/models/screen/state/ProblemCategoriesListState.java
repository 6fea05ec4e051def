package ru.valvonex.models.screen.state;

/**
 * ProblemCategoriesListState as its object map (ru.valvonex.processor.ProblemCategoriesListStateObjectMap) reads and writes it.
 */
public class ProblemCategoriesListState extends ScreenState {
    public boolean isLoading;
    public ProblemCategoryItemState[] items;
}
