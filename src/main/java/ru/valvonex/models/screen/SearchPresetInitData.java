/*
 * Screen input holding only the id of a search preset.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class SearchPresetInitData extends ScreenInitData {
    @Value
    public int presetId;
}
