/*
 * Describes one carousel item as a section item: its texts, image, buttons, the Action it carries
 * and a nested array of section items, so one item can hold others.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;

/**
 * BlocksCarouselItemState as its object map (ru.valvonex.processor.BlocksCarouselItemStateObjectMap) reads and writes it.
 */
public class BlocksCarouselItemState extends SectionItemScreenState {
    public Action action;
    public String captionImage;
    public int composition;
    public String extraButtonTitle;
    public String imageUrl;
    public boolean isLoading;
    public boolean isSingleButton;
    public SectionItemScreenState[] items;
    public String leftButtonTitle;
    public int size;
    public String subtitle;
    public String title;
}
