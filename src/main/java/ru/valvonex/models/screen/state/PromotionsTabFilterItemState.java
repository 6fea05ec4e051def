package ru.valvonex.models.screen.state;

/**
 * PromotionsTabFilterItemState as its object map (ru.valvonex.processor.PromotionsTabFilterItemStateObjectMap) reads and writes it.
 */
public class PromotionsTabFilterItemState extends ScreenState {
    public int id;
    public boolean isChecked;
    public boolean isFilterAll;
    public boolean isLast;
    public String title;
}
