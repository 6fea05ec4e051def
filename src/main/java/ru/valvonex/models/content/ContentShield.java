/*
 * Describes a shield label for content as read from the server, with its texts, style, icon,
 * colour and the places it may appear.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class ContentShield extends BaseValue {
    @Value
    public int id;
    @Value
    public String type;
    @Value
    public String name;
    @Value
    public String short_name;
    @Value
    public String ds_style;
    @Value
    public String icon;
    @Value
    public ContentShieldPlace[] place;
    @Value
    public String color;

    public Integer match;
}
