package ru.valvonex.models.screen.state;

/**
 * SuggestItemState as its object map (ru.valvonex.processor.SuggestItemStateObjectMap) reads and writes it.
 */
public class SuggestItemState extends ScreenState {
    public String iconName;
    public int id;
    public String query;
    public String subtitle;
    public String title;
}
