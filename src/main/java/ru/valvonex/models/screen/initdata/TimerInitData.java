package ru.valvonex.models.screen.initdata;

import ru.valvonex.processor.Value;

/** The sleep timer popup; isPivi marks the popup opened from the player's own controls. */
public class TimerInitData extends ScreenInitData {

    @Value
    public boolean isPivi;

    public TimerInitData() {
    }

    public TimerInitData(boolean isPivi) {
        this.isPivi = isPivi;
    }
}
