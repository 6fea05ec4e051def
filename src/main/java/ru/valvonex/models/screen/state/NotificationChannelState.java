/*
 * State for one notification channel: a numeric id, plus title, type and state strings, set
 * together by the four-argument constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class NotificationChannelState extends ScreenState {
    @Value public int id;
    @Value public String title;
    @Value public String type;
    @Value public String state;

    public NotificationChannelState() {
    }

    public NotificationChannelState(final int id, final String title, final String type, final String state) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.state = state;
    }
}
