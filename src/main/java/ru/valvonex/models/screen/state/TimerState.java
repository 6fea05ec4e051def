package ru.valvonex.models.screen.state;

/**
 * TimerState as its object map (ru.valvonex.processor.TimerStateObjectMap) reads and writes it.
 */
public class TimerState extends ScreenState {
    public boolean isTimerSet;
    public int time;
}
