package ru.valvonex.models;

/**
 * Convenience class used as a container for all resources.
 */
@SuppressWarnings("all")
public final class R {

    /**
     * Hiding constructor in order to disallow instances.
     */
    private R() {
    }

}
