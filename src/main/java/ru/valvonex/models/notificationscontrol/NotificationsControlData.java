package ru.valvonex.models.notificationscontrol;

import ru.valvonex.mapping.value.BaseValue;

/**
 * NotificationsControlData as its object map (ru.valvonex.processor.NotificationsControlDataObjectMap) reads and writes it.
 */
public class NotificationsControlData extends BaseValue {
    public NotificationsControlChannelData[] channel;
    public String description;
    public int id;
    public String title;
}
