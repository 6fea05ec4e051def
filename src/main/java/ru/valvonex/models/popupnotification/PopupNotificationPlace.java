package ru.valvonex.models.popupnotification;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * A place (screen type) where a popup notification may show.
 */
public class PopupNotificationPlace extends BaseValue {
    @Value
    public String ui_type;
}
