package ru.valvonex.models.screen.state;

/**
 * BroadcastStartTimeState as its object map (ru.valvonex.processor.BroadcastStartTimeStateObjectMap) reads and writes it.
 */
public class BroadcastStartTimeState extends ScreenState {
    public String date;
    public String dayOfWeek;
    public String time;
}
