/*
 * Base for popup inputs; its constructor marks every instance, subclasses included, as a popup.
 */
package ru.valvonex.models.screen;

public class PopupScreenInitData extends ScreenInitData {
    public PopupScreenInitData() {
        isPopup = true;
    }
}
