package ru.valvonex.models.screen.state;

/**
 * SortDropdownState as its object map (ru.valvonex.processor.SortDropdownStateObjectMap) reads and writes it.
 */
public class SortDropdownState extends ScreenState {
    public boolean isDropdownShowing;
    public boolean isVisible;
    public String[] items;
    public int selectedPosition;
    public String title;
}
