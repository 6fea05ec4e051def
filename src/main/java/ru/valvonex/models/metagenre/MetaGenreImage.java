package ru.valvonex.models.metagenre;

import ru.valvonex.mapping.value.BaseValue;

/**
 * MetaGenreImage as its object map (ru.valvonex.processor.MetaGenreImageObjectMap) reads and writes it.
 */
public class MetaGenreImage extends BaseValue {
    public String content_format;
    public String url;
}
