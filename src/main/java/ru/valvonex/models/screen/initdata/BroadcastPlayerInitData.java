package ru.valvonex.models.screen.initdata;

/**
 * BroadcastPlayerInitData as its object map (ru.valvonex.processor.BroadcastPlayerInitDataObjectMap) reads and writes it.
 */
public class BroadcastPlayerInitData extends ScreenInitData {
    public int id;
    public String title;
}
