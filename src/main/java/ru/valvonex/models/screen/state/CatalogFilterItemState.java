package ru.valvonex.models.screen.state;

/**
 * CatalogFilterItemState as its object map (ru.valvonex.processor.CatalogFilterItemStateObjectMap) reads and writes it.
 */
public class CatalogFilterItemState extends ScreenState {
    public int filterId;
    public String iconStr;
    public int id;
    public boolean isChecked;
    public boolean isDisabled;
    public boolean isFocused;
    public String recomposeKey;
    public String title;
    public int viewType;
}
