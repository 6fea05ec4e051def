package ru.valvonex.models.screen.initdata;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * What a screen is opened with. hideNavigation hides the app's navigation while it shows;
 * isPopup is set by popup screens (PopupScreenInitData).
 */
public class ScreenInitData extends BaseValue {
    @Value
    public boolean hideNavigation;

    @Value
    public boolean isPopup;
}
