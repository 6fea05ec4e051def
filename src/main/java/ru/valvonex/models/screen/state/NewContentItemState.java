package ru.valvonex.models.screen.state;

/**
 * NewContentItemState as its object map (ru.valvonex.processor.NewContentItemStateObjectMap) reads and writes it.
 */
public class NewContentItemState extends ScreenState {
    public String bigImageUrl;
    public int id;
    public String recomposeKey;
    public String smallImageUrl;
    public String title;
    public int viewType;
}
