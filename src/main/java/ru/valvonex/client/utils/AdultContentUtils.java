/*
 * Holds a process-wide mutable status for the adult-content age check, starting at NOT_CHECKED,
 * with ALREADY_18 as the only other defined value.
 */
package ru.valvonex.client.utils;

@SuppressWarnings("WeakerAccess")
public final class AdultContentUtils {

    public static final class Ero {
        public static int sEroCheckStatus = EroCheckStatus.NOT_CHECKED;
    }

    public static final class EroCheckStatus {
        public static final int NOT_CHECKED = 1;
        public static final int ALREADY_18 = 2;
    }
}
