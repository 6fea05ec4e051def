package ru.valvonex.models.groot.notification;

import android.text.TextUtils;

import ru.valvonex.models.groot.BaseGrootTrackData;

/**
 * Notification click event. An empty delivery id or button name is replaced by a fixed marker, so
 * both props are always sent.
 */
public final class NotificationsClickGrootData extends BaseGrootTrackData {

    public NotificationsClickGrootData(int messageTypeId, CharSequence deliveryId, CharSequence buttonName, int ivi_id, int subsite) {
        super("notification_click", ivi_id, subsite);

        putPropsParam("message_type_id", messageTypeId);
        // Если обычный клик по уведомлению (без нажатия кнопок), то deliveryId пустая и помечаем его этой строкой
        putPropsParam("delivery_id", TextUtils.isEmpty(deliveryId) ? "client" : deliveryId);
        // The same fixed delivery_type_id is used by the send event.
        putPropsParam("delivery_type_id", 37);
        // Если обычный клик по уведомлению (без нажатия кнопок), то название кнопки - это слово "Direct"
        putPropsParam("button_name", TextUtils.isEmpty(buttonName)?"Direct":buttonName);
    }
}
