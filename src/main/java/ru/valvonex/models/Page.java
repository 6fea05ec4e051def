package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.pages.Block;

/**
 * Page as its object map (ru.valvonex.processor.PageObjectMap) reads and writes it.
 */
public class Page extends BaseValue {
    public Block[] blocks;
    public GrootParams groot_params;
    public int id;
    public PageTab[] tabs;
    public String title;
}
