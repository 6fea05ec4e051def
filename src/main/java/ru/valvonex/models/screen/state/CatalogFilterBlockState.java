package ru.valvonex.models.screen.state;

/**
 * CatalogFilterBlockState as its object map (ru.valvonex.processor.CatalogFilterBlockStateObjectMap) reads and writes it.
 */
public class CatalogFilterBlockState extends ScreenState {
    public int id;
    public CatalogFilterItemState[] items;
    public String recomposeKey;
    public String title;
    public int viewType;
}
