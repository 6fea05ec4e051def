/*
 * Screen input listing storage memory infos and the index of the selected one.
 */
package ru.valvonex.models.screen;

import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.processor.Value;

public class TargetStorageSelectionScreenInitData extends ScreenInitData {
    @Value
    public MemoryInfo[] memoryInfo;
    @Value
    public int selectedPosition;
}
