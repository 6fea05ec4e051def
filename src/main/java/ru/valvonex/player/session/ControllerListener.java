package ru.valvonex.player.session;

/**
 * The player service as the flow's controller listener: it shows the end screen when the content
 * finishes.
 */
public interface ControllerListener {

    void showEndScreen();
}
