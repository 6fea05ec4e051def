/*
 * Builds a notification analytics event under a name the caller passes in, with the delivery id,
 * message type, read flag and the action token when an action is given.
 */
package ru.valvonex.models.groot.notification;

import ru.valvonex.models.Action;
import ru.valvonex.models.groot.BaseGrootTrackData;

public final class NotificationsGrootData extends BaseGrootTrackData {
    public NotificationsGrootData(String event, int appVersion, int subsiteId, String deliverId, int messageTypeId, boolean read, Action action) {
        super(event,
                appVersion,
                subsiteId);

        putPropsParam("delivery_id", deliverId);
        // The delivery type id is the same constant for every event built here.
        putPropsParam("delivery_type_id", 54);
        putPropsParam("message_type_id", messageTypeId);
        putPropsParam("read", read);

        if (action != null){
            putPropsParam("action", action.Token);
        }
    }
}
