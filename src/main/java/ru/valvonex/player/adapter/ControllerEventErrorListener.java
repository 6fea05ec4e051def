package ru.valvonex.player.adapter;

/**
 * The event error listener a MediaAdapterController sets on its adapter. It carries the
 * controller, whose app data the adapter's error report (EventErrorReporter)
 * logs the error with while this is still the controller's current listener.
 */
public final class ControllerEventErrorListener implements OnEventErrorListener {
    public final MediaAdapterController controller;

    public ControllerEventErrorListener(final MediaAdapterController controller) {
        this.controller = controller;
    }
}
