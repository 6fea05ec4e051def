package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

/**
 * The navigation interactor passes this to navigator.goBack.
 */
public class CloseScreenAction {
    /** Также надо закрыть и предыдущий экран */
    public boolean closePrevious;
}
