package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardBackgroundFile as its object map (ru.valvonex.processor.ContentCardBackgroundFileObjectMap) reads and writes it.
 */
public class ContentCardBackgroundFile extends BaseValue {
    public String content_format;
    public boolean is_adaptive;
    public String url;
}
