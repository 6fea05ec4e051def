package ru.valvonex.models.metagenre;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.GenreIcons;

/**
 * MetaGenre as its object map (ru.valvonex.processor.MetaGenreObjectMap) reads and writes it.
 */
public class MetaGenre extends BaseValue {
    public MetaGenreImage[] background;
    public int[] genre_list;
    public GenreIcons icons;
    public int id;
    public String title;
}
