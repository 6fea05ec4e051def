package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

/**
 * Base for all screen init data; isPopup is false unless a popup subclass sets it.
 */
public class ScreenInitData {
    @Value
    public boolean isPopup;
}
