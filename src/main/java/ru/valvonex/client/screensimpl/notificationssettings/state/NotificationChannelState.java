/*
 * Holds one notification channel row: its id, weight, title, type, and a string state that the two
 * helpers below read.
 */
package ru.valvonex.client.screensimpl.notificationssettings.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public final class NotificationChannelState extends ScreenState {
    public NotificationChannelState(int id, int weight, String title, String type, String state) {
        this.id = id;
        this.weight = weight;
        this.title = title;
        this.type = type;
        this.state = state;
    }

    @Value
    public int id;
    @Value
    public int weight;
    @Value
    public String title;
    @Value
    public String type;
    @Value
    public String state;

    /**
     * The channel is checked only when state is exactly the string "true"; any other non-null
     * value counts as unchecked.
     */
    public final boolean isStateChecked() {
        return state != null && state.equals("true");
    }

    /**
     * A null state marks the channel disabled, and a disabled channel also reads as unchecked.
     */
    public final boolean isDisabled() {
        return state == null;
    }
}
