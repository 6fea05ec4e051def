package ru.valvonex.models.groot.notification;

import ru.valvonex.models.groot.BaseGrootTrackData;

/**
 * Notification shown by the client. delivery_id is always "client", the same marker the click
 * event uses for an empty id.
 */
public final class NotificationsSendGrootData extends BaseGrootTrackData {

    public NotificationsSendGrootData(int messageTypeId, int ivi_id, int subsite) {
        super("notification_send", ivi_id, subsite);

        putPropsParam("message_type_id", messageTypeId);

        // Если показ уведомления клиентом , то deliveryId пустая и помечаем его этой строкой
        putPropsParam("delivery_id", "client");
        putPropsParam("delivery_type_id", 37);
    }
}
