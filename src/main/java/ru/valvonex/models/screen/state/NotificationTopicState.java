/*
 * Carries one topic's id, title, weight and description, plus email and SMS channel states, each
 * beside its own has-flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screensimpl.notificationssettings.state.NotificationChannelState;

import ru.valvonex.processor.Value;

public final class NotificationTopicState extends ScreenState {

    /**
     * The has-flags and channel fields are not set here; they stay false and null until assigned
     * directly.
     */
    public NotificationTopicState() {
    }

    /**
     * Sets only the four scalar fields, so both channel pairs keep their false and null defaults.
     */
    public NotificationTopicState(int id, String title, int weight, String description) {
        this.id = id;
        this.title = title;
        this.weight = weight;
        this.description = description;

    }

    @Value
    public int id;

    @Value
    public String title;

    @Value
    public int weight;

    @Value
    public String description;

    /**
     * Nothing here ties this flag to emailChannel being non-null, since each is assigned
     * separately.
     */
    @Value
    public boolean hasEmailChannel;

    @Value
    public NotificationChannelState emailChannel;

    @Value
    public boolean hasSmsChannel;

    @Value
    public NotificationChannelState smsChannel;
}
