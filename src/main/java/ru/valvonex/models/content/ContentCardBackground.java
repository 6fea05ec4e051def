package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;

/**
 * ContentCardBackground as its object map (ru.valvonex.processor.ContentCardBackgroundObjectMap) reads and writes it.
 */
public class ContentCardBackground extends BaseValue {
    public int additional_data_id;
    public ContentCardBackgroundFile[] background_video;
    public SimpleImageUrl[] images;
    public Watermark watermark;
}
