package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CompilationWatchtime as its object map (ru.valvonex.processor.CompilationWatchtimeObjectMap) reads and writes it.
 */
public class CompilationWatchtime extends BaseValue {
    public int compilation;
    public String date;
    public int id;
    public int time;
}
