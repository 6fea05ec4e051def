package ru.valvonex.models.screen.state;

/**
 * TitleImage as its object map (ru.valvonex.processor.TitleImageObjectMap) reads and writes it.
 */
public class TitleImage extends ScreenState {
    public int height;
    public String url;
    public int width;
}
