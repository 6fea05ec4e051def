/*
 * Holds one process-wide id string in a volatile static field, so a write on one thread is seen by
 * reads on other threads.
 */
package ru.valvonex.tools;

public final class SecureIdProvider {

    public static volatile String sAndroidId;
}
