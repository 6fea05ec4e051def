package ru.valvonex.screenpreviewer;

/**
 * Binding property ids of this module: the example layouts' bindings notify their click listener
 * by it.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickListener = 1;
}
