package ru.valvonex.models.screen.state;

/**
 * SuggestionItemState as its object map (ru.valvonex.processor.SuggestionItemStateObjectMap) reads and writes it.
 */
public class SuggestionItemState extends ScreenState {
    public int id;
    public String imageUrl;
    public boolean isChecked;
    public boolean isStub;
}
