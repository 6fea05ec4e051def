package ru.valvonex.models.screen.initdata;

/**
 * AdultProfileInitData as its object map (ru.valvonex.processor.AdultProfileInitDataObjectMap) reads and writes it.
 */
public class AdultProfileInitData extends ScreenInitData {
    public int profilePos;
}
