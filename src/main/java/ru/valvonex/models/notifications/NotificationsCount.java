package ru.valvonex.models.notifications;

import ru.valvonex.mapping.value.BaseValue;

/**
 * NotificationsCount as its object map (ru.valvonex.processor.NotificationsCountObjectMap) reads and writes it.
 */
public class NotificationsCount extends BaseValue {
    public int total;
    public int unread;
}
