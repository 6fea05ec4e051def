package ru.valvonex.models.screen.initdata;

/**
 * Init data of the screens shown as popups.
 */
public class PopupScreenInitData extends ScreenInitData {
    public PopupScreenInitData() {
        isPopup = true;
    }
}
