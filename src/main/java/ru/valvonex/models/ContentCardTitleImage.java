package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardTitleImage as its object map (ru.valvonex.processor.ContentCardTitleImageObjectMap) reads and writes it.
 */
public class ContentCardTitleImage extends BaseValue {
    public boolean hide_title_image_in_cc;
    public String url;
}
