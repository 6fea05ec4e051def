package ru.valvonex.models.screen.state;

/**
 * CatalogFilterScreenState as its object map (ru.valvonex.processor.CatalogFilterScreenStateObjectMap) reads and writes it.
 */
public class CatalogFilterScreenState extends ScreenState {
    public CatalogFilterBlockState[] blocks;
    public int checkedItemsCount;
    public String filterButtonTitle;
    public int filterType;
    public boolean hasCheckedItems;
    public boolean isNewFilters;
    public int mode;
    public CatalogItemState[] quickLinks;
}
