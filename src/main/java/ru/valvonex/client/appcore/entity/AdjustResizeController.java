package ru.valvonex.client.appcore.entity;

public interface AdjustResizeController {
    void fragmentChanged(boolean needHideKeyboard, boolean isMainPlayer);

    void tabBarVisibility(boolean visibility);

    boolean isInMultiWindowMode();

    /**
     * Only declared here; no method of this interface takes or returns a ResizeEvent.
     */
    enum ResizeEvent {
        KEYBOARD_OPENED,
        NORMAL,
        FULL_SCREEN
    }
}
