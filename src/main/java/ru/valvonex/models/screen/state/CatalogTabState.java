package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * One tab of the catalog screen: the page it shows and the string resource of its title.
 */
public class CatalogTabState extends ScreenState {
    @Value
    public int pageId;
    @Value
    public int titleId;

    public CatalogTabState() {
    }

    public CatalogTabState(int pageId, int titleId) {
        this.pageId = pageId;
        this.titleId = titleId;
    }
}
