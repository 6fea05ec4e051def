package ru.valvonex.models.screen.state;

/**
 * TimerState as its object map (ru.valvonex.processor.TimerStateObjectMap) reads and writes it.
 */
public class TimerState extends ScreenState {
    public boolean isTimerSet;
    public int time;

    public TimerState() {
    }

    /** time: the timer's minutes. */
    public TimerState(int time, boolean isTimerSet) {
        this.time = time;
        this.isTimerSet = isTimerSet;
    }
}
