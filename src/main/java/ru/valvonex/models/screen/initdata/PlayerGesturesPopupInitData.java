package ru.valvonex.models.screen.initdata;

/**
 * PlayerGesturesPopupInitData as its object map (ru.valvonex.processor.PlayerGesturesPopupInitDataObjectMap) reads and writes it.
 */
public class PlayerGesturesPopupInitData extends ScreenInitData {
    public String additionalDataType;
    public int trailerId;
}
