package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardSubtitle as its object map (ru.valvonex.processor.ContentCardSubtitleObjectMap) reads and writes it.
 */
public class ContentCardSubtitle extends BaseValue {
    public ContentCardLocalizationType subtitle_type;
}
