package ru.valvonex.models.screen.state;

/**
 * PropertyFilterItemState as its object map (ru.valvonex.processor.PropertyFilterItemStateObjectMap) reads and writes it.
 */
public class PropertyFilterItemState extends ScreenState {
    public String caption;
    public int id;
    public boolean isSelected;
    public int viewType;
}
