/*
 * A carousel item of a page block, as Block.items holds it: its title, subtitle lines, image and
 * action, with its type and version; every field is public and set directly.
 */
package ru.valvonex.models.pages;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Action;
import ru.valvonex.models.GrootParams;
import ru.valvonex.models.content.Image;

/**
 * BlocksCarouselItem as its object map (ru.valvonex.processor.BlocksCarouselItemObjectMap) reads and writes it.
 */
public class BlocksCarouselItem extends BaseValue {
    public Action action;
    public GrootParams groot_params;
    public int id;
    public Image image;
    public java.util.Map<String, String> request_params;
    public String[] subtitle;
    public String title;
    public BlocksCarouselItemType type;
    public int version;
}
