package ru.valvonex.client.appcore.entity;

import io.reactivex.rxjava3.core.Observable;

public interface AdjustResizeController {
    void fragmentChanged(boolean needHideKeyboard, boolean isMainPlayer);

    void tabBarVisibility(boolean visibility);

    boolean isInMultiWindowMode();

    /**
     * The bottom padding (the keyboard's height in px) each layout publishes, for screens that
     * keep their content above the keyboard.
     */
    Observable<Integer> getPaddingBottomSubject();

    /**
     * Only declared here; no method of this interface takes or returns a ResizeEvent.
     */
    enum ResizeEvent {
        KEYBOARD_OPENED,
        NORMAL,
        FULL_SCREEN
    }
}
