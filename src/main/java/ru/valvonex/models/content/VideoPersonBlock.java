package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VideoPersonBlock as its object map (ru.valvonex.processor.VideoPersonBlockObjectMap) reads and writes it.
 */
public class VideoPersonBlock extends BaseValue {
    public CardlistContent[] catalogue;
    public String description;
    public int id;
    public String title;
}
