package ru.valvonex.models.notificationscontrol;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * One channel (push, e-mail, SMS...) of a notification topic and whether it is on; state and type
 * are kept as the API sends them.
 */
public class NotificationsControlChannelData extends BaseValue {
    @Value
    public int id;
    @Value
    public String state;
    @Value
    public String title;
    @Value
    public String type;
}
