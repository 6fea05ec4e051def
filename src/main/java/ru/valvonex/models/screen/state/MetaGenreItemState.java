package ru.valvonex.models.screen.state;

/**
 * MetaGenreItemState as its object map (ru.valvonex.processor.MetaGenreItemStateObjectMap) reads and writes it.
 */
public class MetaGenreItemState extends ScreenState {
    public String icon;
    public int id;
    public String imageUrl;
    public boolean isChecked;
    public String title;
}
