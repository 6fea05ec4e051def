package ru.valvonex.models.screen.state;

/**
 * DescriptionState as its object map (ru.valvonex.processor.DescriptionStateObjectMap) reads and writes it.
 */
public class DescriptionState extends ScreenState {
    public String categoryTitle;
    public String description;
}
