package ru.valvonex.models.landing;

import ru.valvonex.mapping.value.BaseValue;

/**
 * IconWidget as its object map (ru.valvonex.processor.IconWidgetObjectMap) reads and writes it.
 */
public class IconWidget extends BaseValue {
    public String icon_name;
    public String picture_name;
    public String subscription_badge_brand;
    public String subscription_badge_style;
    public IconWidgetType type;
}
