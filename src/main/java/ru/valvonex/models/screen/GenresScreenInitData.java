/*
 * Screen input holding only the catalog info for a genres screen.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.processor.Value;

public class GenresScreenInitData extends ScreenInitData {
    @Value
    public CatalogInfo mCatalogInfo;
}
