package ru.valvonex.models.screen.state;

/**
 * CategoryItemState as its object map (ru.valvonex.processor.CategoryItemStateObjectMap) reads and writes it.
 */
public class CategoryItemState extends ScreenState {
    public String bigImageUrl;
    public boolean hasImage;
    public int id;
    public boolean isClickable;
    public boolean isStub;
    public int itemsCount;
    public String smallImageUrl;
    public String title;
    public int viewType;
}
