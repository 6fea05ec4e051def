package ru.valvonex.models.screen;

/**
 * Base for all screen init data; isPopup (inherited) is false unless a popup subclass sets it.
 * It is the navigator's screen init data, so the screens opened with it take it as such.
 */
public class ScreenInitData extends ru.valvonex.models.screen.initdata.ScreenInitData {
}
