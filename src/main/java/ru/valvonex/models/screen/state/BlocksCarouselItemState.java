package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;

/**
 * BlocksCarouselItemState as its object map (ru.valvonex.processor.BlocksCarouselItemStateObjectMap) reads and writes it.
 */
public class BlocksCarouselItemState extends ScreenState {
    public Action action;
    public String captionImage;
    public int composition;
    public String extraButtonTitle;
    public int id;
    public String imageUrl;
    public boolean isLoading;
    public boolean isSingleButton;
    public SectionItemScreenState[] items;
    public String leftButtonTitle;
    public String recomposeKey;
    public int size;
    public String subtitle;
    public String title;
    public int viewType;
}
