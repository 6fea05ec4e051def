package ru.valvonex.client.appcore.entity;

/**
 * Shows or hides a loader with a text message and reports whether it is visible.
 */
public interface UiKitLoaderController {

    void show(String text);

    void hide();

    boolean isShowing();
}
