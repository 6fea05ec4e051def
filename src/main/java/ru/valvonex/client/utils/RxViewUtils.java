package ru.valvonex.client.utils;

public final class RxViewUtils {

    /**
     * Package-private, so instances come from this package, such as the generated factory.
     */
    RxViewUtils() {
    }
}
