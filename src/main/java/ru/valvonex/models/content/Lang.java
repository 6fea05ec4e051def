package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Lang as its object map (ru.valvonex.processor.LangObjectMap) reads and writes it.
 */
public class Lang extends BaseValue {
    public int id;
    public String name;
    public String selfName;
    public String title;
}
