package ru.valvonex.models.screen.initdata;

/**
 * ParentalGateInitData as its object map (ru.valvonex.processor.ParentalGateInitDataObjectMap) reads and writes it.
 */
public class ParentalGateInitData extends ScreenInitData {
    /** The screen opened once the gate is passed. */
    public ScreenInitData nextScreenInitData;
}
