package ru.valvonex.client.utils;

/**
 * Questions about the build target.
 */
public class TargetUtils {

    /** Whether this build is the TV one (TargetConstants.IS_TV). */
    public static boolean isTv() {
        return TargetConstants.IS_TV;
    }
}
