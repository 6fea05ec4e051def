package ru.valvonex.screenonboardingupdate;

/**
 * Binding property ids of this module: the variables its bindings declare, numbered in name
 * order after _all.
 */
public class BR {
    public static final int state = 1;

    public static final int _all = 0;

}
