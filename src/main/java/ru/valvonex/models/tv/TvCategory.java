package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;

/**
 * TvCategory as its object map (ru.valvonex.processor.TvCategoryObjectMap) reads and writes it.
 */
public class TvCategory extends BaseValue {
    public String hru;
    public int id;
    public int priority;
    public String title;
}
