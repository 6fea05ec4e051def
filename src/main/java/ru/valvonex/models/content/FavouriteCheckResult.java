package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * FavouriteCheckResult as its object map (ru.valvonex.processor.FavouriteCheckResultObjectMap) reads and writes it.
 */
public class FavouriteCheckResult extends BaseValue {
    public String favourite_type;
    public int object_id;
    public String object_type;
}
