package ru.valvonex.models.pages;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.GrootParams;
import ru.valvonex.models.SimpleImagePath;
import ru.valvonex.models.content.Branding;

/**
 * Block as its object map (ru.valvonex.processor.BlockObjectMap) reads and writes it.
 */
public class Block extends BaseValue {
    public Branding[] branding;
    public SimpleImagePath explanation_image;
    public java.util.HashMap<String, Object> groot_details;
    public GrootParams groot_params;
    public int id;
    public BlocksCarouselItem[] items;
    public int limit;
    public String logic_name;
    public java.util.Map<String, String> request_params;
    public String[] subtitle;
    public boolean subtitle_place_up;
    public String title;
    public BlockType type;
    public int version;
}
