/*
 * Carries the chosen search preset and its display title to a screen. The preset maps to catalog
 * filters through SearchPresetType.getCatalogInfo.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.screen.SearchPresetType;
import ru.valvonex.processor.Value;

public class SearchPresetInitData extends ScreenInitData{
    @Value
    public SearchPresetType presetType;
    @Value
    public String title;

    /**
     * Plain factory that checks neither argument for null.
     */
    public static SearchPresetInitData create(SearchPresetType presetType, String title) {
        SearchPresetInitData data = new SearchPresetInitData();
        data.presetType = presetType;
        data.title = title;
        return data;
    }
}
