package ru.valvonex.client.screensimpl.screenpopupconstructor.events;

/**
 * The navigation interactor closes the current screen (navigator.closeCurrentFragment) on it.
 */
public class CloseScreenAction {
    /** Также надо закрыть и предыдущий экран */
    public boolean closePrevious;
}
