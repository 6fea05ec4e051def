/*
 * Holds one popup notification as read from JSON: each public field is filled from the key named
 * in its Value annotation, using the mapping that BaseValue and the processor package provide.
 * Besides the plain data, it offers two helpers over the buttons array that are meant to be used
 * in order: hasButtons as a guard, then getPrimaryButton as the read.
 */
package ru.valvonex.models.popupnotification;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class PopupNotification extends BaseValue {
    @Value(jsonKey = "notify_id")
    public int notifyId;
    @Value(jsonKey = "message_type")
    public int messageType;
    @Value(jsonKey = "communication_type")
    public String communicationType;
    @Value(jsonKey = "campaign_id")
    public String campaignId;
    @Value(jsonKey = "title")
    public String title;
    @Value(jsonKey = "text")
    public String text;
    @Value(jsonKey = "groot_identifier")
    public String grootIdentificator;
    /**
     * Button controls in their JSON order. The first entry is the one that getPrimaryButton
     * returns.
     */
    @Value(jsonKey = "buttons")
    public Control[] buttons;
    @Value(jsonKey = "read")
    public boolean read;
    @Value(jsonKey = "valid_until")
    public long validUntil;
    @Value(jsonKey = "id")
    public String id;
    @Value(jsonKey = "action")
    public Action action;
    @Value(jsonKey = "action_params")
    public ActionParams actionParams;
    @Value(jsonKey = "places")
    public PopupNotificationPlace[] places;
    @Value(jsonKey = "start_datetime")
    public long startDatetime;
    @Value(jsonKey = "icon")
    public PopupNotificationIcon icon;
    @Value(jsonKey = "delivery_type")
    public int deliveryType;

    //ВПК
    @Value(jsonKey = "body")
    public VpkBody body;

    @Value(jsonKey = "background_img")
    public SimpleImageUrl backgroundImage;

    /**
     * Returns true when ArrayUtils.isEmpty reports that buttons holds something. For example, two
     * parsed buttons give true and an empty array gives false.
     */
    public final boolean hasButtons() {
        return !ArrayUtils.isEmpty(buttons);
    }

    /**
     * Reads index 0 through ArrayUtils.get, so the result for an empty or absent array depends on
     * that helper. Call hasButtons first.
     */
    public final Control getPrimaryButton() {
        return ArrayUtils.get(0, buttons);
    }
}
