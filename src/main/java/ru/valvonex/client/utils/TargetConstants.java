package ru.valvonex.client.utils;

/**
 * IS_TV is a compile-time constant, so branches on it are fixed at build time.
 */
public class TargetConstants {
    /*If true we are building for TV*/
    public static final boolean IS_TV = false;
}
