/*
 * Keeps the catalog tab states together with the index of the current tab.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class CatalogTabsState extends ScreenState {
    @Value
    public CatalogTabState[] mCatalogTabStates;
    @Value
    public int currentTab;

    public CatalogTabsState() {
    }

    /**
     * Stores the array by reference, and currentTab as given with no bounds check against it.
     */
    public CatalogTabsState(CatalogTabState[] CatalogTabStates, int currentTab) {
        this.mCatalogTabStates = CatalogTabStates;
        this.currentTab = currentTab;
    }

}
