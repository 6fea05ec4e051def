package ru.valvonex.models.popupnotification;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * The icon of a popup notification, by its kit name with and without the size suffix.
 */
public class PopupNotificationIcon extends BaseValue {
    @Value
    public String name;
    @Value(jsonKey = "name_without_size")
    public String nameWithoutSize;
}
