package ru.valvonex.models.screen.initdata;

/**
 * TargetStorageSelectionScreenInitData as its object map (ru.valvonex.processor.TargetStorageSelectionScreenInitDataObjectMap) reads and writes it.
 */
public class TargetStorageSelectionScreenInitData extends ScreenInitData {
    public int selectedPosition;
}
