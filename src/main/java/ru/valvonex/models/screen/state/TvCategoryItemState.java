package ru.valvonex.models.screen.state;

/**
 * TvCategoryItemState as its object map (ru.valvonex.processor.TvCategoryItemStateObjectMap) reads and writes it.
 */
public class TvCategoryItemState extends ScreenState {
    public int id;
    public String title;
}
