package ru.valvonex.models.screen.state;

/**
 * GenresHeaderState as its object map (ru.valvonex.processor.GenresHeaderStateObjectMap) reads and writes it.
 */
public class GenresHeaderState extends ScreenState {
    public boolean bulbVisible;
    public String subtitle;
    public String title;
}
