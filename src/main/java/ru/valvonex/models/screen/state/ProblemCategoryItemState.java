package ru.valvonex.models.screen.state;

/**
 * ProblemCategoryItemState as its object map (ru.valvonex.processor.ProblemCategoryItemStateObjectMap) reads and writes it.
 */
public class ProblemCategoryItemState extends ScreenState {
    public String iconStr;
    public int id;
    public boolean isLoading;
    public String title;
}
