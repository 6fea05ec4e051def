package ru.valvonex.models.screen.state;

/**
 * DescriptionState as its object map (ru.valvonex.processor.DescriptionStateObjectMap) reads and writes it.
 */
public class DescriptionState extends ScreenState {
    public String categoryTitle;
    public String description;

    public DescriptionState() {
    }

    /** The saved description and the category it was written for (ReportProblemScreenPresenter). */
    public DescriptionState(String description, String categoryTitle) {
        this.description = description;
        this.categoryTitle = categoryTitle;
    }
}
