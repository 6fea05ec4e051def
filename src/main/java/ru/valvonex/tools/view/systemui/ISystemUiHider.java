package ru.valvonex.tools.view.systemui;

/**
 * Single operation: hide the system UI; implementations decide how.
 */
public interface ISystemUiHider {

    void hide();
}
